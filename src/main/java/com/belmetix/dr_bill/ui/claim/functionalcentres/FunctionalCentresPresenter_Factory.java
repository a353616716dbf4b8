/*
 * Builds FunctionalCentresPresenter instances. get fetches a GetFunctionalCentres from the stored
 * provider and passes it to newInstance, which calls the presenter constructor. create only wraps
 * the provider.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres;

import com.belmetix.dr_bill.domain.GetFunctionalCentres;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunctionalCentresPresenter_Factory implements Factory<FunctionalCentresPresenter> {
  private final Provider<GetFunctionalCentres> getFunctionalCentresProvider;

  public FunctionalCentresPresenter_Factory(
      Provider<GetFunctionalCentres> getFunctionalCentresProvider) {
    this.getFunctionalCentresProvider = getFunctionalCentresProvider;
  }

  @Override
  public FunctionalCentresPresenter get() {
    // A new presenter is made on every get call, because nothing is cached in this factory.
    return newInstance(getFunctionalCentresProvider.get());
  }

  public static FunctionalCentresPresenter_Factory create(
      Provider<GetFunctionalCentres> getFunctionalCentresProvider) {
    return new FunctionalCentresPresenter_Factory(getFunctionalCentresProvider);
  }

  public static FunctionalCentresPresenter newInstance(GetFunctionalCentres getFunctionalCentres) {
    return new FunctionalCentresPresenter(getFunctionalCentres);
  }
}
