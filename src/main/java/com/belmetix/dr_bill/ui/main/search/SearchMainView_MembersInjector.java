/*
 * Fills the presenter and analytics fields of an existing SearchMainView from two Dagger
 * providers. injectMembers reads the presenter provider first and analytics second, and hands each
 * value to a static setter that assigns the field directly, so those fields must not be private in
 * SearchMainView.
 */
package com.belmetix.dr_bill.ui.main.search;

import com.belmetix.dr_bill.common.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMainView_MembersInjector implements MembersInjector<SearchMainView> {
  private final Provider<SearchMainPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SearchMainView_MembersInjector(Provider<SearchMainPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SearchMainView> create(
      Provider<SearchMainPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new SearchMainView_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SearchMainView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Can be called alone to set only the presenter, leaving analytics and both providers untouched.
   */
  public static void injectPresenter(SearchMainView instance, SearchMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(SearchMainView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
