/*
 * Creates GroupInvitePresenter objects from a CreateGroupInvite and an ErrorHandler. The factory
 * holds a provider for each. get resolves both and forwards them to newInstance, which calls the
 * presenter constructor. create builds the factory from providers, and newInstance can be used
 * directly when both dependencies are already at hand.
 */
package com.belmetix.dr_bill.ui.groupinvite;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.groups.CreateGroupInvite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupInvitePresenter_Factory implements Factory<GroupInvitePresenter> {
  private final Provider<CreateGroupInvite> createGroupInviteProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GroupInvitePresenter_Factory(Provider<CreateGroupInvite> createGroupInviteProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.createGroupInviteProvider = createGroupInviteProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GroupInvitePresenter get() {
    // Both providers are queried again on each get call.
    return newInstance(createGroupInviteProvider.get(), errorHandlerProvider.get());
  }

  public static GroupInvitePresenter_Factory create(
      Provider<CreateGroupInvite> createGroupInviteProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GroupInvitePresenter_Factory(createGroupInviteProvider, errorHandlerProvider);
  }

  public static GroupInvitePresenter newInstance(CreateGroupInvite createGroupInvite,
      ErrorHandler errorHandler) {
    return new GroupInvitePresenter(createGroupInvite, errorHandler);
  }
}
