/*
 * Supplies GroupsAdapter instances and fetches a LayoutInflater from its provider each time get()
 * is called.
 */
package com.belmetix.dr_bill.ui.groups;

import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsAdapter_Factory implements Factory<GroupsAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public GroupsAdapter_Factory(Provider<LayoutInflater> layoutInflaterProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public GroupsAdapter get() {
    // Each get() builds a new adapter; nothing is cached here.
    return newInstance(layoutInflaterProvider.get());
  }

  public static GroupsAdapter_Factory create(Provider<LayoutInflater> layoutInflaterProvider) {
    return new GroupsAdapter_Factory(layoutInflaterProvider);
  }

  /**
   * Builds an adapter directly from an inflater, with no provider involved.
   */
  public static GroupsAdapter newInstance(LayoutInflater layoutInflater) {
    return new GroupsAdapter(layoutInflater);
  }
}
