/*
 * Builds GroupsPresenter objects from seven dependencies: group use cases and an error handler,
 * each reached through its own provider. The constructor and create only keep the providers. get()
 * asks every provider for a value and passes the results to newInstance, which calls the
 * GroupsPresenter constructor in the same fixed order. Nothing is cached, so each get() yields a
 * new presenter.
 */
package com.belmetix.dr_bill.ui.groups;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.groups.AcceptGroupInvite;
import com.belmetix.dr_bill.domain.groups.CreateGroup;
import com.belmetix.dr_bill.domain.groups.DeleteGroup;
import com.belmetix.dr_bill.domain.groups.GetGroupInvitesPending;
import com.belmetix.dr_bill.domain.groups.GetGroups;
import com.belmetix.dr_bill.domain.groups.RejectGroupInvite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsPresenter_Factory implements Factory<GroupsPresenter> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when a presenter is
   * built.
   */
  private final Provider<GetGroups> getGroupsProvider;

  private final Provider<CreateGroup> createGroupProvider;

  private final Provider<DeleteGroup> deleteGroupProvider;

  private final Provider<GetGroupInvitesPending> getGroupInvitesPendingProvider;

  private final Provider<RejectGroupInvite> rejectGroupInviteProvider;

  private final Provider<AcceptGroupInvite> acceptGroupInviteProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GroupsPresenter_Factory(
      Provider<GetGroups> getGroupsProvider,
      Provider<CreateGroup> createGroupProvider,
      Provider<DeleteGroup> deleteGroupProvider,
      Provider<GetGroupInvitesPending> getGroupInvitesPendingProvider,
      Provider<RejectGroupInvite> rejectGroupInviteProvider,
      Provider<AcceptGroupInvite> acceptGroupInviteProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.getGroupsProvider = getGroupsProvider;
    this.createGroupProvider = createGroupProvider;
    this.deleteGroupProvider = deleteGroupProvider;
    this.getGroupInvitesPendingProvider = getGroupInvitesPendingProvider;
    this.rejectGroupInviteProvider = rejectGroupInviteProvider;
    this.acceptGroupInviteProvider = acceptGroupInviteProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GroupsPresenter get() {
    // Each provider is asked again on every call, so the new presenter gets whatever objects its
    // providers return at that moment.
    return newInstance(
        getGroupsProvider.get(),
        createGroupProvider.get(),
        deleteGroupProvider.get(),
        getGroupInvitesPendingProvider.get(),
        rejectGroupInviteProvider.get(),
        acceptGroupInviteProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static GroupsPresenter_Factory create(
      Provider<GetGroups> getGroupsProvider,
      Provider<CreateGroup> createGroupProvider,
      Provider<DeleteGroup> deleteGroupProvider,
      Provider<GetGroupInvitesPending> getGroupInvitesPendingProvider,
      Provider<RejectGroupInvite> rejectGroupInviteProvider,
      Provider<AcceptGroupInvite> acceptGroupInviteProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GroupsPresenter_Factory(
        getGroupsProvider,
        createGroupProvider,
        deleteGroupProvider,
        getGroupInvitesPendingProvider,
        rejectGroupInviteProvider,
        acceptGroupInviteProvider,
        errorHandlerProvider);
  }

  /**
   * Builds a presenter from ready values without any providers. The seven types all differ, so
   * passing the arguments in the wrong order would not compile.
   */
  public static GroupsPresenter newInstance(
      GetGroups getGroups,
      CreateGroup createGroup,
      DeleteGroup deleteGroup,
      GetGroupInvitesPending getGroupInvitesPending,
      RejectGroupInvite rejectGroupInvite,
      AcceptGroupInvite acceptGroupInvite,
      ErrorHandler errorHandler) {
    return new GroupsPresenter(
        getGroups,
        createGroup,
        deleteGroup,
        getGroupInvitesPending,
        rejectGroupInvite,
        acceptGroupInvite,
        errorHandler);
  }
}
