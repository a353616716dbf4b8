/*
 * Dagger members injector that fills the presenter, message displayer and analytics fields of a
 * PatientCardActivity. injectMembers gets one value from each provider and assigns the fields in
 * that order, presenter first. The static per-field methods let a caller set a single field
 * without the other providers. Because the fields are written directly, they must be visible to
 * this class in the same package.
 */
package com.belmetix.dr_bill.ui.patientcard;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientCardActivity_MembersInjector implements MembersInjector<PatientCardActivity> {
  private final Provider<PatientCardPresenter> presenterProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Each provider is stored as given and is not called until injectMembers, so building the
   * injector creates none of the dependencies.
   */
  public PatientCardActivity_MembersInjector(
      Provider<PatientCardPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PatientCardActivity> create(
      Provider<PatientCardPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<Analytics> analyticsProvider) {
    return new PatientCardActivity_MembersInjector(presenterProvider, messageDisplayerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PatientCardActivity instance) {
    // Each call to injectMembers fetches fresh values from the providers, so injecting the same
    // activity twice may replace its fields with new instances, depending on how the providers are
    // scoped.
    injectPresenter(instance, presenterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PatientCardActivity instance, PatientCardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessageDisplayer(PatientCardActivity instance, MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectAnalytics(PatientCardActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
