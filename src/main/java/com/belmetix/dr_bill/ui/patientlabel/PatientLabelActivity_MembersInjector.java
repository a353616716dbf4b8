/*
 * Sets the six dependency fields of an already constructed PatientLabelActivity, which has no
 * presenter field here. The profile lookup and patient saving use cases are stored on the activity
 * itself, next to the message, analytics, image and error handling helpers. One provider is kept
 * per field, and each injectMembers call reads a value from each provider in turn. It stores that
 * value through a static per-field setter, which other code can also call alone.
 */
package com.belmetix.dr_bill.ui.patientlabel;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.patients.SavePatient;
import com.belmetix.dr_bill.ui.common.ImageLoader;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientLabelActivity_MembersInjector
    implements MembersInjector<PatientLabelActivity> {
  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<SavePatient> savePatientProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Keeps the providers without calling them, so a missing binding or null provider only shows up
   * once injectMembers runs.
   */
  public PatientLabelActivity_MembersInjector(
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GetProfile> getProfileProvider,
      Provider<SavePatient> savePatientProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.analyticsProvider = analyticsProvider;
    this.getProfileProvider = getProfileProvider;
    this.savePatientProvider = savePatientProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Builds the same injector as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<PatientLabelActivity> create(
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GetProfile> getProfileProvider,
      Provider<SavePatient> savePatientProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PatientLabelActivity_MembersInjector(messageDisplayerProvider,
        analyticsProvider, getProfileProvider, savePatientProvider,
        imageLoaderProvider, errorHandlerProvider);
  }

  /**
   * Six get calls per invocation, in declaration order. An exception from any provider stops the
   * sequence, leaving earlier fields set and later ones unchanged. A null instance throws a
   * NullPointerException only after messageDisplayerProvider.get() has run.
   */
  @Override
  public void injectMembers(PatientLabelActivity instance) {
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGetProfile(instance, getProfileProvider.get());
    injectSavePatient(instance, savePatientProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectMessageDisplayer(PatientLabelActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectAnalytics(PatientLabelActivity instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * GetProfile goes directly onto the activity here, unlike the patient edit screen, where it is a
   * constructor argument of PatientEditPresenter.
   */
  public static void injectGetProfile(PatientLabelActivity instance,
      GetProfile getProfile) {
    instance.getProfile = getProfile;
  }

  /**
   * Like GetProfile, SavePatient is a field of this activity, so a new instance is only seen here
   * after injection.
   */
  public static void injectSavePatient(PatientLabelActivity instance,
      SavePatient savePatient) {
    instance.savePatient = savePatient;
  }

  public static void injectImageLoader(PatientLabelActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Plain field write with no check; null is stored as given.
   */
  public static void injectErrorHandler(PatientLabelActivity instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
