/*
 * Fills four fields of an existing MainActivity from Dagger providers: a presenter, analytics, a
 * message displayer and a menu-ready caller. The constructor or create stores one Provider per
 * field. injectMembers then asks each provider for a value in turn and hands it to a static setter
 * that writes the field directly. The static setters can also be called alone to set a single
 * field without going through any provider. Because the fields are assigned directly from this
 * class, they must not be private in MainActivity.
 */
package com.belmetix.dr_bill.ui.main;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.ui.common.MenuReadyCaller;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches a value at that
   * moment; whether that value is new or shared depends on the provider.
   */
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<MenuReadyCaller> menuReadyCallerProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<MenuReadyCaller> menuReadyCallerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.menuReadyCallerProvider = menuReadyCallerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<MenuReadyCaller> menuReadyCallerProvider) {
    return new MainActivity_MembersInjector(presenterProvider, analyticsProvider, messageDisplayerProvider, menuReadyCallerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled in this fixed order, presenter first and menu-ready caller last, so any
    // side effects of a provider's get() happen in that order.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectMenuReadyCaller(instance, menuReadyCallerProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMessageDisplayer(MainActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectMenuReadyCaller(MainActivity instance,
      MenuReadyCaller menuReadyCaller) {
    instance.menuReadyCaller = menuReadyCaller;
  }
}
