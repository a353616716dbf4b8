/*
 * Assigns a FavouritesPreferences object to the newPreferences field of an existing
 * FavouritesMigration. The object comes from a Provider each time injectMembers runs, and the
 * static setter accepts one the caller already has.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FavouritesMigration_MembersInjector implements MembersInjector<FavouritesMigration> {
  private final Provider<FavouritesPreferences> newPreferencesProvider;

  public FavouritesMigration_MembersInjector(
      Provider<FavouritesPreferences> newPreferencesProvider) {
    this.newPreferencesProvider = newPreferencesProvider;
  }

  public static MembersInjector<FavouritesMigration> create(
      Provider<FavouritesPreferences> newPreferencesProvider) {
    return new FavouritesMigration_MembersInjector(newPreferencesProvider);
  }

  @Override
  public void injectMembers(FavouritesMigration instance) {
    // Each call asks the provider again, so whether repeated injections share one preferences
    // object depends on how that provider is scoped.
    injectNewPreferences(instance, newPreferencesProvider.get());
  }

  public static void injectNewPreferences(FavouritesMigration instance,
      FavouritesPreferences newPreferences) {
    instance.newPreferences = newPreferences;
  }
}
