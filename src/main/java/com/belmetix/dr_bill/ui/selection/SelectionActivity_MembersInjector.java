package com.belmetix.dr_bill.ui.selection;

import android.os.Parcelable;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectionActivity_MembersInjector<I extends Parcelable> implements MembersInjector<SelectionActivity<I>> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  public SelectionActivity_MembersInjector(
      Provider<SearchUiSetup> searchUiSetupProvider, 
      Provider<KeyboardManager> keyboardManagerProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  /**
   * The item type is inferred at each call site, so a distinct item type yields a separately typed
   * injector over the same providers.
   */
  public static <I extends Parcelable> MembersInjector<SelectionActivity<I>> create(
      Provider<SearchUiSetup> searchUiSetupProvider, 
      Provider<KeyboardManager> keyboardManagerProvider) {
    return new SelectionActivity_MembersInjector<I>(
        searchUiSetupProvider, keyboardManagerProvider);
  }

  @Override
  public void injectMembers(SelectionActivity<I> instance) {
    injectSearchUiSetup(instance, searchUiSetupProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
  }

  public static <I extends Parcelable> void injectSearchUiSetup(
      SelectionActivity<I> instance, SearchUiSetup searchUiSetup) {
    instance.searchUiSetup = searchUiSetup;
  }

  public static <I extends Parcelable> void injectKeyboardManager(
      SelectionActivity<I> instance, KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }
}
