/*
 * Builds DashboardPresenter instances for Dagger. get asks the GetAllPatientIssues and
 * ErrorHandler providers for one value each and passes both to the presenter's constructor through
 * newInstance. create only wraps the two providers, so no dependency is resolved until get is
 * called.
 */
package com.belmetix.dr_bill.ui.dashboard;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  private final Provider<GetAllPatientIssues> getAllPatientIssuesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DashboardPresenter_Factory(Provider<GetAllPatientIssues> getAllPatientIssuesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.getAllPatientIssuesProvider = getAllPatientIssuesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DashboardPresenter get() {
    // Each get call builds a new presenter, because this factory does not cache one. Any sharing
    // of the dependencies comes from the providers.
    return newInstance(getAllPatientIssuesProvider.get(), errorHandlerProvider.get());
  }

  public static DashboardPresenter_Factory create(
      Provider<GetAllPatientIssues> getAllPatientIssuesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DashboardPresenter_Factory(getAllPatientIssuesProvider, errorHandlerProvider);
  }

  public static DashboardPresenter newInstance(GetAllPatientIssues getAllPatientIssues,
      ErrorHandler errorHandler) {
    return new DashboardPresenter(getAllPatientIssues, errorHandler);
  }
}
