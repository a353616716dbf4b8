/*
 * Supplies ShowOnTelehealthCalculatorButton to dagger from four providers: FeatureManager, the
 * GetProfile use case, Schedulers and ErrorHandler. Each get() resolves them in that order and
 * passes them through newInstance to the ShowOnTelehealthCalculatorButton constructor; here the
 * schedulers sit third rather than first. create() wraps the providers, and newInstance() builds
 * from values already in hand.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowOnTelehealthCalculatorButton_Factory implements Factory<ShowOnTelehealthCalculatorButton> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * ErrorHandler appears only in this factory among the ones here, and it reaches the built object
   * as the fourth constructor argument.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ShowOnTelehealthCalculatorButton_Factory(
      Provider<FeatureManager> featureManagerProvider, Provider<GetProfile> getProfileProvider,
      Provider<Schedulers> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.getProfileProvider = getProfileProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * A new object is built on each call. An exception from one provider stops the call before later
   * providers, such as the error handler's, are asked.
   */
  @Override
  public ShowOnTelehealthCalculatorButton get() {
    return newInstance(featureManagerProvider.get(), getProfileProvider.get(), schedulersProvider.get(), errorHandlerProvider.get());
  }

  public static ShowOnTelehealthCalculatorButton_Factory create(
      Provider<FeatureManager> featureManagerProvider, Provider<GetProfile> getProfileProvider,
      Provider<Schedulers> schedulersProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ShowOnTelehealthCalculatorButton_Factory(featureManagerProvider, getProfileProvider, schedulersProvider, errorHandlerProvider);
  }

  public static ShowOnTelehealthCalculatorButton newInstance(FeatureManager featureManager,
      GetProfile getProfile, Schedulers schedulers, ErrorHandler errorHandler) {
    return new ShowOnTelehealthCalculatorButton(featureManager, getProfile, schedulers, errorHandler);
  }
}
