/*
 * Builds ReAuthenticationPresenter objects from six dependencies: login, logout, an error handler,
 * the authenticated-user lookup, the app lock and the pending-upload counter. The factory holds
 * one provider per dependency. get() resolves every provider in constructor order and passes the
 * results to newInstance, which calls the presenter constructor. create is a static shorthand for
 * the constructor, and newInstance lets code that already holds the dependencies build a presenter
 * without providers.
 */
package com.belmetix.dr_bill.ui.reauthentication;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads;
import com.belmetix.dr_bill.domain.GetAuthenticatedUser;
import com.belmetix.dr_bill.domain.auth.Login;
import com.belmetix.dr_bill.domain.auth.Logout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReAuthenticationPresenter_Factory implements Factory<ReAuthenticationPresenter> {
  private final Provider<Login> loginProvider;

  private final Provider<Logout> logoutProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

  private final Provider<AppLock> appLockProvider;

  private final Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider;

  /**
   * Providers are stored as given and not checked, so a null one only fails with a
   * NullPointerException when get() is called.
   */
  public ReAuthenticationPresenter_Factory(
      Provider<Login> loginProvider, 
      Provider<Logout> logoutProvider, 
      Provider<ErrorHandler> errorHandlerProvider, 
      Provider<GetAuthenticatedUser> getAuthenticatedUserProvider, 
      Provider<AppLock> appLockProvider, 
      Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider) {
    this.loginProvider = loginProvider;
    this.logoutProvider = logoutProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    this.appLockProvider = appLockProvider;
    this.getAmountItemsPendingUploadsProvider = getAmountItemsPendingUploadsProvider;
  }

  /**
   * Each call asks all six providers again, so whether two presenters share, say, the same Login
   * depends on how that provider was bound, not on this factory.
   */
  @Override
  public ReAuthenticationPresenter get() {
    return newInstance(
        loginProvider.get(),
        logoutProvider.get(),
        errorHandlerProvider.get(),
        getAuthenticatedUserProvider.get(),
        appLockProvider.get(),
        getAmountItemsPendingUploadsProvider.get());
  }

  public static ReAuthenticationPresenter_Factory create(
      Provider<Login> loginProvider, 
      Provider<Logout> logoutProvider, 
      Provider<ErrorHandler> errorHandlerProvider, 
      Provider<GetAuthenticatedUser> getAuthenticatedUserProvider, 
      Provider<AppLock> appLockProvider, 
      Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider) {
    return new ReAuthenticationPresenter_Factory(
        loginProvider,
        logoutProvider,
        errorHandlerProvider,
        getAuthenticatedUserProvider,
        appLockProvider,
        getAmountItemsPendingUploadsProvider);
  }

  /**
   * The argument order here must match the presenter constructor, since all six values are passed
   * through positionally.
   */
  public static ReAuthenticationPresenter newInstance(
      Login login,
      Logout logout,
      ErrorHandler errorHandler,
      GetAuthenticatedUser getAuthenticatedUser,
      AppLock appLock,
      GetAmountItemsPendingUploads getAmountItemsPendingUploads) {
    return new ReAuthenticationPresenter(
        login, logout, errorHandler, getAuthenticatedUser, appLock, getAmountItemsPendingUploads);
  }
}
