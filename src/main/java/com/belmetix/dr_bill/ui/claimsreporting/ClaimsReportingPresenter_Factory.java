/*
 * Builds ClaimsReportingPresenter instances for Dagger. It holds providers for the claims report
 * service, the profile use case and the encounter mapper. get pulls one value from each and passes
 * them in that order to newInstance, which calls the presenter's constructor. get queries the
 * providers and constructs a new presenter on every call, so this factory caches nothing itself.
 */
package com.belmetix.dr_bill.ui.claimsreporting;

import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.claims.ClaimsReportService;
import com.belmetix.dr_bill.domain.claims.EncounterMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimsReportingPresenter_Factory implements Factory<ClaimsReportingPresenter> {
  private final Provider<ClaimsReportService> claimsReportServiceProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<EncounterMapper> encounterMapperProvider;

  public ClaimsReportingPresenter_Factory(
      Provider<ClaimsReportService> claimsReportServiceProvider,
      Provider<GetProfile> getProfileProvider,
      Provider<EncounterMapper> encounterMapperProvider) {
    this.claimsReportServiceProvider = claimsReportServiceProvider;
    this.getProfileProvider = getProfileProvider;
    this.encounterMapperProvider = encounterMapperProvider;
  }

  @Override
  public ClaimsReportingPresenter get() {
    return newInstance(
        claimsReportServiceProvider.get(),
        getProfileProvider.get(),
        encounterMapperProvider.get());
  }

  public static ClaimsReportingPresenter_Factory create(
      Provider<ClaimsReportService> claimsReportServiceProvider,
      Provider<GetProfile> getProfileProvider,
      Provider<EncounterMapper> encounterMapperProvider) {
    return new ClaimsReportingPresenter_Factory(
        claimsReportServiceProvider, getProfileProvider, encounterMapperProvider);
  }

  /**
   * This method is static, so code that already holds concrete dependencies can build a presenter
   * without providers. Its argument order must match the presenter constructor's parameters.
   */
  public static ClaimsReportingPresenter newInstance(
      ClaimsReportService claimsReportService,
      GetProfile getProfile,
      EncounterMapper encounterMapper) {
    return new ClaimsReportingPresenter(claimsReportService, getProfile, encounterMapper);
  }
}
