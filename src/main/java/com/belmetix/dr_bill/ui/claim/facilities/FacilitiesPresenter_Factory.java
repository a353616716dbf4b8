/*
 * Creates FacilitiesPresenter objects for dependency injection. get() resolves GetFacilities and
 * FavouritesController from their providers at call time and passes them to newInstance, which
 * calls the presenter constructor. Static create only wraps the providers, so nothing is resolved
 * until get() runs.
 */
package com.belmetix.dr_bill.ui.claim.facilities;

import com.belmetix.dr_bill.domain.GetFacilities;
import com.belmetix.dr_bill.domain.favourites.FavouritesController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilitiesPresenter_Factory implements Factory<FacilitiesPresenter> {
  private final Provider<GetFacilities> getFacilitiesProvider;

  private final Provider<FavouritesController> favouritesControllerProvider;

  public FacilitiesPresenter_Factory(Provider<GetFacilities> getFacilitiesProvider,
      Provider<FavouritesController> favouritesControllerProvider) {
    this.getFacilitiesProvider = getFacilitiesProvider;
    this.favouritesControllerProvider = favouritesControllerProvider;
  }

  @Override
  public FacilitiesPresenter get() {
    // Nothing is cached here, so each get() call builds a new presenter from whatever the
    // providers return at that moment.
    return newInstance(getFacilitiesProvider.get(), favouritesControllerProvider.get());
  }

  public static FacilitiesPresenter_Factory create(Provider<GetFacilities> getFacilitiesProvider,
      Provider<FavouritesController> favouritesControllerProvider) {
    return new FacilitiesPresenter_Factory(getFacilitiesProvider, favouritesControllerProvider);
  }

  public static FacilitiesPresenter newInstance(GetFacilities getFacilities,
      FavouritesController favouritesController) {
    return new FacilitiesPresenter(getFacilities, favouritesController);
  }
}
