/*
 * Assembles the OkHttpClient by collecting six dependencies from providers and handing them, in a
 * fixed argument order, to ApplicationModule.okHttpClient(). The constructor and create() only
 * store the module and the providers, so no dependency is resolved until get() runs; at that point
 * each provider is queried once for that call. The static okHttpClient() helper performs the
 * module call and the null check, so it can also be used directly with arguments already in hand.
 * Each get() asks every provider again and calls the module again, and this class keeps no client.
 */
package com.belmetix.dr_bill.common.di;

import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.common.NetworkSecurity;
import com.belmetix.dr_bill.data.api.AuthInterceptor;
import com.belmetix.dr_bill.data.api.UnauthorizedInterceptor;
import com.belmetix.dr_bill.data.api.mock.MockServerInterceptor;
import com.belmetix.dr_bill.domain.AppEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  /**
   * Supplies the mode passed first to the module; all providers are held unresolved so building
   * this factory does not create any interceptor or security object.
   */
  private final Provider<AndroidApplication.Mode> appModeProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider;

  private final Provider<MockServerInterceptor> mockServerInterceptorProvider;

  private final Provider<NetworkSecurity> networkSecurityProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  public ApplicationModule_OkHttpClientFactory(ApplicationModule module,
      Provider<AndroidApplication.Mode> appModeProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider,
      Provider<MockServerInterceptor> mockServerInterceptorProvider,
      Provider<NetworkSecurity> networkSecurityProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.module = module;
    this.appModeProvider = appModeProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
    this.mockServerInterceptorProvider = mockServerInterceptorProvider;
    this.networkSecurityProvider = networkSecurityProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are evaluated left to right, matching the module method's parameter order; if any
    // provider throws, the call stops before the module is reached.
    return okHttpClient(module, appModeProvider.get(), authInterceptorProvider.get(), unauthorizedInterceptorProvider.get(), mockServerInterceptorProvider.get(), networkSecurityProvider.get(), appEnvironmentProvider.get());
  }

  public static ApplicationModule_OkHttpClientFactory create(ApplicationModule module,
      Provider<AndroidApplication.Mode> appModeProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider,
      Provider<MockServerInterceptor> mockServerInterceptorProvider,
      Provider<NetworkSecurity> networkSecurityProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new ApplicationModule_OkHttpClientFactory(module, appModeProvider, authInterceptorProvider, unauthorizedInterceptorProvider, mockServerInterceptorProvider, networkSecurityProvider, appEnvironmentProvider);
  }

  public static OkHttpClient okHttpClient(ApplicationModule instance,
      AndroidApplication.Mode appMode, AuthInterceptor authInterceptor,
      UnauthorizedInterceptor unauthorizedInterceptor,
      MockServerInterceptor mockServerInterceptor, NetworkSecurity networkSecurity,
      AppEnvironment appEnvironment) {
    // A null client from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(appMode, authInterceptor, unauthorizedInterceptor, mockServerInterceptor, networkSecurity, appEnvironment));
  }
}
