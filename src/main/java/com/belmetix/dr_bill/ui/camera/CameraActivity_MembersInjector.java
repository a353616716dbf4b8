/*
 * Sets the three injected fields of a CameraActivity. injectMembers takes one value from each
 * provider (image processor, loader manager, then error handler) and writes each through its
 * static setter. The fields have to be set this way before the activity uses them, since nothing
 * else in these files assigns them. Each static setter can also be called alone to set one field
 * directly.
 */
package com.belmetix.dr_bill.ui.camera;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.ui.common.LoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<CameraImageProcessor> cameraImageProcessorProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CameraActivity_MembersInjector(
      Provider<CameraImageProcessor> cameraImageProcessorProvider,
      Provider<LoaderManager> loaderManagerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.cameraImageProcessorProvider = cameraImageProcessorProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<CameraImageProcessor> cameraImageProcessorProvider,
      Provider<LoaderManager> loaderManagerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new CameraActivity_MembersInjector(cameraImageProcessorProvider, loaderManagerProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // Each provider is asked once per injectMembers call, and each value lands in its own field,
    // independent of the other two.
    injectCameraImageProcessor(instance, cameraImageProcessorProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The parameter is an Object and is cast here, so a value of any other type fails at this point
   * with a ClassCastException.
   */
  public static void injectCameraImageProcessor(CameraActivity instance,
      Object cameraImageProcessor) {
    instance.cameraImageProcessor = (CameraImageProcessor) cameraImageProcessor;
  }

  public static void injectLoaderManager(CameraActivity instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectErrorHandler(CameraActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
