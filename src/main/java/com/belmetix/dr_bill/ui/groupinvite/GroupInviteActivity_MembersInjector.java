/*
 * Supplies a GroupInviteActivity with its presenter, LoaderManager and MessageDisplayer. The
 * injector stores one Provider per field. injectMembers resolves them in turn and passes each
 * result to a static setter that writes the field, and those setters can also be used alone to set
 * one dependency.
 */
package com.belmetix.dr_bill.ui.groupinvite;

import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInviteActivity_MembersInjector implements MembersInjector<GroupInviteActivity> {
  private final Provider<GroupInvitePresenter> presenterProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  public GroupInviteActivity_MembersInjector(Provider<GroupInvitePresenter> presenterProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    this.presenterProvider = presenterProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<GroupInviteActivity> create(
      Provider<GroupInvitePresenter> presenterProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    return new GroupInviteActivity_MembersInjector(presenterProvider, loaderManagerProvider, messageDisplayerProvider);
  }

  @Override
  public void injectMembers(GroupInviteActivity instance) {
    // The activity's onCreate starts the presenter right after injection, and its loader and error
    // callbacks use the other two fields. All three must therefore be filled in by this call.
    injectPresenter(instance, presenterProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  public static void injectPresenter(GroupInviteActivity instance,
      GroupInvitePresenter presenter) {
    // The field is assigned directly, so the activity keeps these fields package-visible rather
    // than private.
    instance.presenter = presenter;
  }

  public static void injectLoaderManager(GroupInviteActivity instance,
      LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectMessageDisplayer(GroupInviteActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
