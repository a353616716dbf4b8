/*
 * Builds LoginPresenter instances from five dependencies: device security helper, authentication
 * manager, feature manager, Login use case and error handler. Each comes from a provider stored at
 * construction. get() resolves all five providers in that order and passes the results to the
 * presenter's constructor through newInstance. newInstance can also be called directly with
 * ready-made objects.
 */
package com.belmetix.dr_bill.ui.login;

import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.auth.Login;
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * The providers are held rather than their values, so nothing is resolved until get() is called.
   */
  private final javax.inject.Provider<DeviceSecurityHelper> deviceSecurityHelperProvider;

  private final javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;

  private final javax.inject.Provider<FeatureManager> featureManagerProvider;

  /**
   * The Login dependency reaches the constructor as its loginUseCase argument.
   */
  private final javax.inject.Provider<Login> loginProvider;

  private final javax.inject.Provider<ErrorHandler> errorHandlerProvider;

  public LoginPresenter_Factory(
      javax.inject.Provider<DeviceSecurityHelper> deviceSecurityHelperProvider,
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider,
      javax.inject.Provider<FeatureManager> featureManagerProvider,
      javax.inject.Provider<Login> loginProvider,
      javax.inject.Provider<ErrorHandler> errorHandlerProvider) {
    this.deviceSecurityHelperProvider = deviceSecurityHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.loginProvider = loginProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Every call builds a new presenter and calls get() once on each of the five providers.
   */
  @Override
  public LoginPresenter get() {
    // The arguments are passed in the constructor's parameter order, and swapping two of them
    // would not compile only where their types differ.
    return newInstance(
        deviceSecurityHelperProvider.get(),
        authenticationManagerProvider.get(),
        featureManagerProvider.get(),
        loginProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Calling create only stores the providers and resolves none of them.
   */
  public static LoginPresenter_Factory create(
      javax.inject.Provider<DeviceSecurityHelper> deviceSecurityHelperProvider,
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider,
      javax.inject.Provider<FeatureManager> featureManagerProvider,
      javax.inject.Provider<Login> loginProvider,
      javax.inject.Provider<ErrorHandler> errorHandlerProvider) {
    return new LoginPresenter_Factory(
        deviceSecurityHelperProvider,
        authenticationManagerProvider,
        featureManagerProvider,
        loginProvider,
        errorHandlerProvider);
  }

  /**
   * Proxies {@link LoginPresenter#LoginPresenter(DeviceSecurityHelper, AuthenticationManager,
   * FeatureManager, Login, ErrorHandler)}.
   */
  public static LoginPresenter newInstance(
      DeviceSecurityHelper deviceSecurityHelper,
      AuthenticationManager authenticationManager,
      FeatureManager featureManager,
      Login loginUseCase,
      ErrorHandler errorHandler) {
    // The constructor receives exactly these five objects in this order, with nothing added.
    return new LoginPresenter(
        deviceSecurityHelper,
        authenticationManager,
        featureManager,
        loginUseCase,
        errorHandler);
  }
}
