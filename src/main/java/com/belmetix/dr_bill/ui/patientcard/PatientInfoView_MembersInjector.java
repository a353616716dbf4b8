/*
 * Fills the four injectable fields of an already constructed PatientInfoView from Dagger
 * providers. injectMembers() takes one value from each provider and hands it to the matching
 * static inject method, which assigns the view's field directly. The static methods can also be
 * called on their own with values the caller already holds.
 */
package com.belmetix.dr_bill.ui.patientcard;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.ui.common.ImageLoader;
import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class does not create the view: the caller constructs PatientInfoView first and then passes
 * it in.
 */
public final class PatientInfoView_MembersInjector implements MembersInjector<PatientInfoView> {
  private final Provider<GetProfile> getProfileProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<StringProvider> stringProvider;

  public PatientInfoView_MembersInjector(Provider<GetProfile> getProfileProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<StringProvider> stringProvider) {
    this.getProfileProvider = getProfileProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<PatientInfoView> create(Provider<GetProfile> getProfileProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<StringProvider> stringProvider) {
    return new PatientInfoView_MembersInjector(getProfileProvider, dateTimeManagerProvider, imageLoaderProvider, stringProvider);
  }

  /**
   * Values are fetched from the providers again on every call, so injecting the same view twice
   * replaces each field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(PatientInfoView instance) {
    injectGetProfile(instance, getProfileProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectGetProfile(PatientInfoView instance, GetProfile getProfile) {
    // A plain field assignment with no null check, so the view's target fields must be visible
    // from this package.
    instance.getProfile = getProfile;
  }

  public static void injectDateTimeManager(PatientInfoView instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  public static void injectImageLoader(PatientInfoView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectStringProvider(PatientInfoView instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
