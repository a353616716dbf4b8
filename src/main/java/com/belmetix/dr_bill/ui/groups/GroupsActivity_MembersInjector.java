/*
 * Fills the five @Inject fields of GroupsActivity from providers. The constructor and create only
 * store the providers. injectMembers calls get() on each provider once per injection and writes
 * the results straight into the activity's package-private fields. The static inject methods each
 * set a single field, so a caller can fill fields one at a time.
 */
package com.belmetix.dr_bill.ui.groups;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsActivity_MembersInjector implements MembersInjector<GroupsActivity> {
  /**
   * One provider per injected field; whether get() returns a shared object or a new one depends on
   * how that provider is bound.
   */
  private final Provider<GroupsPresenter> presenterProvider;

  private final Provider<GroupsAdapter> groupsAdapterProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public GroupsActivity_MembersInjector(
      Provider<GroupsPresenter> presenterProvider,
      Provider<GroupsAdapter> groupsAdapterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.groupsAdapterProvider = groupsAdapterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GroupsActivity> create(
      Provider<GroupsPresenter> presenterProvider,
      Provider<GroupsAdapter> groupsAdapterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new GroupsActivity_MembersInjector(
        presenterProvider,
        groupsAdapterProvider,
        messageDisplayerProvider,
        loaderManagerProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(GroupsActivity instance) {
    // Fields are set in declaration order. A second call to injectMembers asks every provider
    // again and overwrites all five fields.
    injectPresenter(instance, presenterProvider.get());
    injectGroupsAdapter(instance, groupsAdapterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, which is why presenter and the other injected fields in
   * GroupsActivity cannot be private.
   */
  public static void injectPresenter(GroupsActivity instance, GroupsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGroupsAdapter(GroupsActivity instance, GroupsAdapter groupsAdapter) {
    instance.groupsAdapter = groupsAdapter;
  }

  public static void injectMessageDisplayer(
      GroupsActivity instance, MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectLoaderManager(GroupsActivity instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectAnalytics(GroupsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
