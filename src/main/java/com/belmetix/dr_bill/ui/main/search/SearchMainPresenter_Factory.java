/*
 * Creates SearchMainPresenter for Dagger from a provider of SearchPatients. On each call, get()
 * asks the provider for a value and passes it to newInstance, which calls the constructor, so
 * every get() yields a new presenter.
 */
package com.belmetix.dr_bill.ui.main.search;

import com.belmetix.dr_bill.domain.patients.SearchPatients;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMainPresenter_Factory implements Factory<SearchMainPresenter> {
  private final Provider<SearchPatients> searchPatientsProvider;

  public SearchMainPresenter_Factory(Provider<SearchPatients> searchPatientsProvider) {
    this.searchPatientsProvider = searchPatientsProvider;
  }

  @Override
  public SearchMainPresenter get() {
    return newInstance(searchPatientsProvider.get());
  }

  public static SearchMainPresenter_Factory create(
      Provider<SearchPatients> searchPatientsProvider) {
    return new SearchMainPresenter_Factory(searchPatientsProvider);
  }

  /**
   * Builds a presenter from a SearchPatients the caller already holds, without using the provider.
   */
  public static SearchMainPresenter newInstance(SearchPatients searchPatients) {
    return new SearchMainPresenter(searchPatients);
  }
}
