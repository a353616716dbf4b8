/*
 * Supplies ServiceLocationRepository objects to Dagger through one shared factory object; each get
 * call builds a new repository, since its constructor needs no dependencies.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ServiceLocationRepository_Factory implements Factory<ServiceLocationRepository> {
  @Override
  public ServiceLocationRepository get() {
    return newInstance();
  }

  public static ServiceLocationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceLocationRepository newInstance() {
    return new ServiceLocationRepository();
  }

  /**
   * The holder class puts off creating the shared factory until create first reads INSTANCE, and
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ServiceLocationRepository_Factory INSTANCE = new ServiceLocationRepository_Factory();
  }
}
