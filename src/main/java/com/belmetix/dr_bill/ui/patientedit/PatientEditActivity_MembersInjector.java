/*
 * Fills the dependency fields of a PatientEditActivity that already exists, because the activity
 * is created outside this injector and cannot take these objects through its constructor. The
 * seven providers are stored when the injector is built. Each injectMembers call asks every
 * provider for a value and writes it into the matching activity field through the static inject
 * methods. Those static methods can also be called on their own to set a single field, with no
 * injector instance needed.
 */
package com.belmetix.dr_bill.ui.patientedit;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.ui.common.ImageLoader;
import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientEditActivity_MembersInjector
    implements MembersInjector<PatientEditActivity> {
  private final Provider<PatientEditPresenter> presenterProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Only stores the providers and calls none of them. A null provider is therefore accepted here
   * and only fails, with a NullPointerException, when injectMembers calls get on it.
   */
  public PatientEditActivity_MembersInjector(
      Provider<PatientEditPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<StringProvider> stringProvider) {
    this.presenterProvider = presenterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Static entry point that builds the same object as the constructor. It is typed as Dagger's
   * MembersInjector interface, so callers depend only on that contract and not on this class.
   */
  public static MembersInjector<PatientEditActivity> create(
      Provider<PatientEditPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<StringProvider> stringProvider) {
    return new PatientEditActivity_MembersInjector(presenterProvider,
        messageDisplayerProvider, loaderManagerProvider, dateTimeManagerProvider,
        imageLoaderProvider, keyboardManagerProvider, stringProvider);
  }

  /**
   * Calls get on each provider once per invocation, in field declaration order. Injecting two
   * activities therefore asks every provider twice, and whether they share objects depends on each
   * provider. If one get throws, the fields set before it keep their new values and the later ones
   * are left untouched. A null instance fails with a NullPointerException inside injectPresenter,
   * after presenterProvider.get() has already run.
   */
  @Override
  public void injectMembers(PatientEditActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Assigns straight to the activity's non-private field with no null check, so passing null
   * clears the presenter. The same pattern holds for every static inject method below.
   */
  public static void injectPresenter(PatientEditActivity instance,
      PatientEditPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessageDisplayer(PatientEditActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectLoaderManager(PatientEditActivity instance,
      LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectDateTimeManager(PatientEditActivity instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  public static void injectImageLoader(PatientEditActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectKeyboardManager(PatientEditActivity instance,
      KeyboardManager keyboardManager) {
    // Each static setter writes exactly one field, so a caller can replace one dependency without
    // touching the other six.
    instance.keyboardManager = keyboardManager;
  }

  public static void injectStringProvider(PatientEditActivity instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
