/*
 * Builds BillingItemsPresenter instances from a GetBillingItems and a FavouritesController. create
 * and the constructor only store the two Providers. Each get() call asks both Providers for a
 * value and passes them to newInstance, which calls the presenter's constructor. Because of this,
 * every get() returns a new presenter, and any reuse has to come from whatever wraps this factory.
 */
package com.belmetix.dr_bill.ui.claim.billingitems;

import com.belmetix.dr_bill.domain.GetBillingItems;
import com.belmetix.dr_bill.domain.favourites.FavouritesController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingItemsPresenter_Factory implements Factory<BillingItemsPresenter> {
  private final Provider<GetBillingItems> getBillingItemsProvider;

  private final Provider<FavouritesController> favouritesControllerProvider;

  public BillingItemsPresenter_Factory(Provider<GetBillingItems> getBillingItemsProvider,
      Provider<FavouritesController> favouritesControllerProvider) {
    this.getBillingItemsProvider = getBillingItemsProvider;
    this.favouritesControllerProvider = favouritesControllerProvider;
  }

  @Override
  public BillingItemsPresenter get() {
    // getBillingItems is requested before favouritesController on each call.
    return newInstance(getBillingItemsProvider.get(),
        favouritesControllerProvider.get());
  }

  public static BillingItemsPresenter_Factory create(
      Provider<GetBillingItems> getBillingItemsProvider,
      Provider<FavouritesController> favouritesControllerProvider) {
    return new BillingItemsPresenter_Factory(getBillingItemsProvider, favouritesControllerProvider);
  }

  /**
   * Builds a presenter from ready values without any Provider, so it can be called directly.
   */
  public static BillingItemsPresenter newInstance(GetBillingItems getBillingItems,
      FavouritesController favouritesController) {
    return new BillingItemsPresenter(getBillingItems, favouritesController);
  }
}
