/*
 * Creates PhysiciansPresenter objects from two providers, a GetPhysicians and an ErrorHandler, and
 * resolves both on every get() call, so each call yields a new presenter. create stores the
 * providers, and newInstance builds a presenter from values already resolved.
 */
package com.belmetix.dr_bill.ui.claim.physicians;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.GetPhysicians;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysiciansPresenter_Factory implements Factory<PhysiciansPresenter> {
  private final Provider<GetPhysicians> getPhysiciansProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PhysiciansPresenter_Factory(Provider<GetPhysicians> getPhysiciansProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.getPhysiciansProvider = getPhysiciansProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PhysiciansPresenter get() {
    // There is no caching here, so any scoping of the presenter belongs to whatever holds this
    // factory.
    return newInstance(getPhysiciansProvider.get(), errorHandlerProvider.get());
  }

  public static PhysiciansPresenter_Factory create(Provider<GetPhysicians> getPhysiciansProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PhysiciansPresenter_Factory(getPhysiciansProvider, errorHandlerProvider);
  }

  public static PhysiciansPresenter newInstance(GetPhysicians getPhysicians,
      ErrorHandler errorHandler) {
    return new PhysiciansPresenter(getPhysicians, errorHandler);
  }
}
