/*
 * Creates RootedDevicePresenter instances from a logout use case, an error handler and an
 * authentication manager. get() asks each of the three stored providers for a value in that order
 * and passes them to newInstance, which calls the presenter constructor. create wraps the
 * constructor so callers can build the factory from providers alone.
 */
package com.belmetix.dr_bill.ui.rooteddevice;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.auth.Logout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootedDevicePresenter_Factory implements Factory<RootedDevicePresenter> {
  private final Provider<Logout> logoutProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  public RootedDevicePresenter_Factory(
      Provider<Logout> logoutProvider, 
      Provider<ErrorHandler> errorHandlerProvider, 
      Provider<AuthenticationManager> authManagerProvider) {
    this.logoutProvider = logoutProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * A new presenter is built on every call, and this factory keeps no instance between calls, even
   * when the providers return shared dependencies.
   */
  @Override
  public RootedDevicePresenter get() {
    return newInstance(
        logoutProvider.get(), errorHandlerProvider.get(), authManagerProvider.get());
  }

  public static RootedDevicePresenter_Factory create(
      Provider<Logout> logoutProvider, 
      Provider<ErrorHandler> errorHandlerProvider, 
      Provider<AuthenticationManager> authManagerProvider) {
    return new RootedDevicePresenter_Factory(
        logoutProvider, errorHandlerProvider, authManagerProvider);
  }

  public static RootedDevicePresenter newInstance(
      Logout logout,
      ErrorHandler errorHandler,
      AuthenticationManager authManager) {
    return new RootedDevicePresenter(logout, errorHandler, authManager);
  }
}
