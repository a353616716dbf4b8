/*
 * Injects a DiagnosesActivity by pulling each dependency from its stored provider. The search UI
 * setup and keyboard manager are written through SelectionActivity_MembersInjector's static
 * setters, which accept this activity. The diagnosis presenter is written by this class's own
 * setter.
 */
package com.belmetix.dr_bill.ui.claim.diagnoses;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosesActivity_MembersInjector implements MembersInjector<DiagnosesActivity> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<DiagnosesPresenter> diagnosisPresenterProvider;

  public DiagnosesActivity_MembersInjector(Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<DiagnosesPresenter> diagnosisPresenterProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.diagnosisPresenterProvider = diagnosisPresenterProvider;
  }

  public static MembersInjector<DiagnosesActivity> create(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<DiagnosesPresenter> diagnosisPresenterProvider) {
    return new DiagnosesActivity_MembersInjector(searchUiSetupProvider, keyboardManagerProvider, diagnosisPresenterProvider);
  }

  /**
   * The two shared fields are set before the presenter, and each provider's get() runs exactly
   * once per call.
   */
  @Override
  public void injectMembers(DiagnosesActivity instance) {
    SelectionActivity_MembersInjector.injectSearchUiSetup(instance, searchUiSetupProvider.get());
    SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectDiagnosisPresenter(instance, diagnosisPresenterProvider.get());
  }

  /**
   * Stores the presenter as given, null included, without consulting any provider, so a caller can
   * set this one field independently.
   */
  public static void injectDiagnosisPresenter(DiagnosesActivity instance,
      DiagnosesPresenter diagnosisPresenter) {
    instance.diagnosisPresenter = diagnosisPresenter;
  }
}
