/*
 * Supplies RecordMapper instances for injection from eight providers: service location, physician
 * and billing item repositories, a DateTimeManager, the timezone and province-kind mappers, a
 * MoneyFormatter and an ErrorHandler. The constructor, or create(), which forwards to it, only
 * stores the providers. Each get() queries all eight once, in constructor parameter order, and
 * passes the results to newInstance. Every call therefore yields a new RecordMapper built from
 * whatever the providers return at that moment.
 */
package com.belmetix.dr_bill.data.models.mappers;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.PhysicianRepository;
import com.belmetix.dr_bill.data.database.ServiceLocationRepository;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordMapper_Factory implements Factory<RecordMapper> {
  private final Provider<ServiceLocationRepository> serviceLocationRepositoryProvider;

  private final Provider<PhysicianRepository> physicianRepositoryProvider;

  private final Provider<BillingItemRepository> billingItemRepositoryProvider;

  /**
   * Named dtf, and passed to the constructor's dtf parameter, but it supplies a DateTimeManager.
   */
  private final Provider<DateTimeManager> dtfProvider;

  /**
   * A RailsTimezoneMapper_Factory can fill this slot, since a Dagger Factory is a Provider;
   * through it each get() here would receive a new RailsTimezoneMapper.
   */
  private final Provider<RailsTimezoneMapper> railsTimezoneMapperProvider;

  /**
   * Likewise, RecordProvinceKindMapper_Factory.create() fits here and returns one shared factory
   * instance.
   */
  private final Provider<RecordProvinceKindMapper> recordProvinceKindMapperProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Storing the providers calls none of them, so no repository, formatter or handler is created
   * until get().
   */
  public RecordMapper_Factory(
      Provider<ServiceLocationRepository> serviceLocationRepositoryProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider,
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<DateTimeManager> dtfProvider,
      Provider<RailsTimezoneMapper> railsTimezoneMapperProvider,
      Provider<RecordProvinceKindMapper> recordProvinceKindMapperProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.serviceLocationRepositoryProvider = serviceLocationRepositoryProvider;
    this.physicianRepositoryProvider = physicianRepositoryProvider;
    this.billingItemRepositoryProvider = billingItemRepositoryProvider;
    this.dtfProvider = dtfProvider;
    this.railsTimezoneMapperProvider = railsTimezoneMapperProvider;
    this.recordProvinceKindMapperProvider = recordProvinceKindMapperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RecordMapper get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers before it
    // have already been queried and no RecordMapper is built.
    return newInstance(
        serviceLocationRepositoryProvider.get(),
        physicianRepositoryProvider.get(),
        billingItemRepositoryProvider.get(),
        dtfProvider.get(),
        railsTimezoneMapperProvider.get(),
        recordProvinceKindMapperProvider.get(),
        moneyFormatterProvider.get(),
        errorHandlerProvider.get());
  }

  public static RecordMapper_Factory create(
      Provider<ServiceLocationRepository> serviceLocationRepositoryProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider,
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<DateTimeManager> dtfProvider,
      Provider<RailsTimezoneMapper> railsTimezoneMapperProvider,
      Provider<RecordProvinceKindMapper> recordProvinceKindMapperProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new RecordMapper_Factory(
        serviceLocationRepositoryProvider,
        physicianRepositoryProvider,
        billingItemRepositoryProvider,
        dtfProvider,
        railsTimezoneMapperProvider,
        recordProvinceKindMapperProvider,
        moneyFormatterProvider,
        errorHandlerProvider);
  }

  public static RecordMapper newInstance(
      ServiceLocationRepository serviceLocationRepository,
      PhysicianRepository physicianRepository,
      BillingItemRepository billingItemRepository,
      DateTimeManager dtf,
      RailsTimezoneMapper railsTimezoneMapper,
      RecordProvinceKindMapper recordProvinceKindMapper,
      MoneyFormatter moneyFormatter,
      ErrorHandler errorHandler) {
    // All eight parameters have distinct types, so a reordered argument list fails to compile
    // instead of mixing up dependencies.
    return new RecordMapper(
        serviceLocationRepository,
        physicianRepository,
        billingItemRepository,
        dtf,
        railsTimezoneMapper,
        recordProvinceKindMapper,
        moneyFormatter,
        errorHandler);
  }
}
