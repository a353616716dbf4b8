/*
 * Sets the six dependency fields of a ClaimActivity from providers that are captured once when the
 * injector is built. Each injectMembers call asks every provider for a value and hands it to the
 * static setter for the matching field. The setters can also be called one at a time to set a
 * single field without the rest. Whether two injections get the same object depends on how each
 * provider is bound.
 */
package com.belmetix.dr_bill.ui.claim;

import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MenuReadyCaller;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimActivity_MembersInjector implements MembersInjector<ClaimActivity> {
  /**
   * Each provider field is final and is read only inside injectMembers, so swapping a dependency
   * means building a new injector.
   */
  private final Provider<ClaimPresenter> presenterProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<MenuReadyCaller> menuReadyCallerProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ClaimFormHolder> claimFormHolderProvider;

  /**
   * Stores the six providers and calls none of them here.
   */
  public ClaimActivity_MembersInjector(
      Provider<ClaimPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<MenuReadyCaller> menuReadyCallerProvider,
      Provider<StringProvider> stringProvider,
      Provider<ClaimFormHolder> claimFormHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.menuReadyCallerProvider = menuReadyCallerProvider;
    this.stringProvider = stringProvider;
    this.claimFormHolderProvider = claimFormHolderProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface rather than this concrete class.
   */
  public static MembersInjector<ClaimActivity> create(
      Provider<ClaimPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<MenuReadyCaller> menuReadyCallerProvider,
      Provider<StringProvider> stringProvider,
      Provider<ClaimFormHolder> claimFormHolderProvider) {
    return new ClaimActivity_MembersInjector(
        presenterProvider,
        messageDisplayerProvider,
        loaderManagerProvider,
        menuReadyCallerProvider,
        stringProvider,
        claimFormHolderProvider);
  }

  /**
   * Every call asks each provider again, so injecting a second activity asks the providers afresh.
   */
  @Override
  public void injectMembers(ClaimActivity instance) {
    // Fields are set in a fixed order, presenter first; if one provider throws, the fields before
    // it stay set and the ones after it stay untouched.
    injectPresenter(instance, presenterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectMenuReadyCaller(instance, menuReadyCallerProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectClaimFormHolder(instance, claimFormHolderProvider.get());
  }

  /**
   * Writes the activity's field directly, so the field must not be private and must be visible
   * from this package; the same holds for the five setters below.
   */
  public static void injectPresenter(ClaimActivity instance, ClaimPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessageDisplayer(ClaimActivity instance, MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectLoaderManager(ClaimActivity instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectMenuReadyCaller(ClaimActivity instance, MenuReadyCaller menuReadyCaller) {
    instance.menuReadyCaller = menuReadyCaller;
  }

  public static void injectStringProvider(ClaimActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectClaimFormHolder(ClaimActivity instance, ClaimFormHolder claimFormHolder) {
    instance.claimFormHolder = claimFormHolder;
  }
}
