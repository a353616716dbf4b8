/*
 * Gives a DeleteEncountersMigration its JSON file loader, Gson instance and
 * NatureOfInjuryRepository after the object is constructed. The providers are held without being
 * used until injectMembers. That method resolves each provider on every call and hands the result
 * to its static setter, which writes the matching field.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DeleteEncountersMigration_MembersInjector implements MembersInjector<DeleteEncountersMigration> {
  private final Provider<JsonFileLoader> jsonFileLoaderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NatureOfInjuryRepository> repositoryProvider;

  public DeleteEncountersMigration_MembersInjector(
      Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider,
      Provider<NatureOfInjuryRepository> repositoryProvider) {
    // Providers are stored as given with no null check, so a null provider only fails when
    // injectMembers calls get on it.
    this.jsonFileLoaderProvider = jsonFileLoaderProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DeleteEncountersMigration> create(
      Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider,
      Provider<NatureOfInjuryRepository> repositoryProvider) {
    return new DeleteEncountersMigration_MembersInjector(jsonFileLoaderProvider, gsonProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DeleteEncountersMigration instance) {
    // Order is loader, Gson, repository. An exception from one provider leaves the fields after it
    // unset.
    injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    injectGson(instance, gsonProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectJsonFileLoader(DeleteEncountersMigration instance,
      JsonFileLoader jsonFileLoader) {
    instance.jsonFileLoader = jsonFileLoader;
  }

  public static void injectGson(DeleteEncountersMigration instance, Gson gson) {
    // Direct assignment means gson must stay a non-private field of DeleteEncountersMigration.
    instance.gson = gson;
  }

  public static void injectRepository(DeleteEncountersMigration instance,
      NatureOfInjuryRepository repository) {
    instance.repository = repository;
  }
}
