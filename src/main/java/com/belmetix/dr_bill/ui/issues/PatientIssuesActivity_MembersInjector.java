/*
 * Sets the three injected fields of PatientIssuesActivity: presenter, adapter and message
 * displayer. Their providers are stored when the injector is built. Each injectMembers call asks
 * every provider for a value, in the order presenter, adapter, message displayer, and assigns it
 * straight to the field. The static inject methods set one field on their own without a provider.
 */
package com.belmetix.dr_bill.ui.issues;

import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

public final class PatientIssuesActivity_MembersInjector implements MembersInjector<PatientIssuesActivity> {
  private final javax.inject.Provider<PatientIssuesPresenter> presenterProvider;

  private final javax.inject.Provider<PatientIssuesAdapter> adapterProvider;

  private final javax.inject.Provider<MessageDisplayer> messageDisplayerProvider;

  public PatientIssuesActivity_MembersInjector(
      javax.inject.Provider<PatientIssuesPresenter> presenterProvider,
      javax.inject.Provider<PatientIssuesAdapter> adapterProvider,
      javax.inject.Provider<MessageDisplayer> messageDisplayerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<PatientIssuesActivity> create(
      javax.inject.Provider<PatientIssuesPresenter> presenterProvider,
      javax.inject.Provider<PatientIssuesAdapter> adapterProvider,
      javax.inject.Provider<MessageDisplayer> messageDisplayerProvider) {
    return new PatientIssuesActivity_MembersInjector(
        presenterProvider, adapterProvider, messageDisplayerProvider);
  }

  @Override
  public void injectMembers(PatientIssuesActivity instance) {
    // A get() call is made on each injection, so whether two activities share an object is up to
    // the provider behind it.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  public static void injectPresenter(
      PatientIssuesActivity instance, PatientIssuesPresenter presenter) {
    // A direct assignment works only because the activity's fields are package-private and this
    // class is in the same package.
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      PatientIssuesActivity instance, PatientIssuesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMessageDisplayer(
      PatientIssuesActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
