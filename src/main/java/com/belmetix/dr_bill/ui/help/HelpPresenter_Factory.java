/*
 * Dagger factory for HelpPresenter that holds providers for the help-content use case, the
 * active-province lookup and the error handler. The constructor and create() only store these
 * providers, so nothing is resolved until get() is called. Each get() pulls one value from each
 * provider and passes the three values, in that order, through newInstance to the HelpPresenter
 * constructor.
 */
package com.belmetix.dr_bill.ui.help;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.GetHelpContent;
import com.belmetix.dr_bill.domain.settings.GetActiveProvince;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<GetHelpContent> getHelpContentProvider;
  private final Provider<GetActiveProvince> getActiveProvinceProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public HelpPresenter_Factory(Provider<GetHelpContent> getHelpContentProvider,
      Provider<GetActiveProvince> getActiveProvinceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.getHelpContentProvider = getHelpContentProvider;
    this.getActiveProvinceProvider = getActiveProvinceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HelpPresenter get() {
    // A new HelpPresenter is built on every call; whether its dependencies are shared between
    // presenters depends on the providers that were passed in.
    return newInstance(getHelpContentProvider.get(), getActiveProvinceProvider.get(), errorHandlerProvider.get());
  }

  public static HelpPresenter_Factory create(Provider<GetHelpContent> getHelpContentProvider,
      Provider<GetActiveProvince> getActiveProvinceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new HelpPresenter_Factory(getHelpContentProvider, getActiveProvinceProvider, errorHandlerProvider);
  }

  public static HelpPresenter newInstance(GetHelpContent getHelpContent,
      GetActiveProvince getActiveProvince, ErrorHandler errorHandler) {
    return new HelpPresenter(getHelpContent, getActiveProvince, errorHandler);
  }
}
