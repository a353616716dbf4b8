/*
 * Builds PatientIssuesAdapter instances, taking the LayoutInflater from a provider that is held at
 * construction.
 */
package com.belmetix.dr_bill.ui.issues;

import android.view.LayoutInflater;

import dagger.internal.Factory;

public final class PatientIssuesAdapter_Factory implements Factory<PatientIssuesAdapter> {
  private final javax.inject.Provider<LayoutInflater> layoutInflaterProvider;

  public PatientIssuesAdapter_Factory(
      javax.inject.Provider<LayoutInflater> layoutInflaterProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public PatientIssuesAdapter get() {
    // Each get() call builds a new adapter with the inflater the provider returns at that moment.
    return newInstance(layoutInflaterProvider.get());
  }

  public static PatientIssuesAdapter_Factory create(
      javax.inject.Provider<LayoutInflater> layoutInflaterProvider) {
    return new PatientIssuesAdapter_Factory(layoutInflaterProvider);
  }

  /** Proxies {@link PatientIssuesAdapter#PatientIssuesAdapter(LayoutInflater)}. */
  public static PatientIssuesAdapter newInstance(LayoutInflater layoutInflater) {
    // The adapter can be built straight from an inflater here, with no provider.
    return new PatientIssuesAdapter(layoutInflater);
  }
}
