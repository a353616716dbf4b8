/*
 * Supplies a NatureOfInjuryMigration with three collaborators after it is constructed: a JSON file
 * loader, a Gson instance and a NatureOfInjuryRepository. Only injectMembers uses the stored
 * providers. It resolves each one per call and delegates to a static setter that writes the
 * matching package-visible field.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NatureOfInjuryMigration_MembersInjector implements MembersInjector<NatureOfInjuryMigration> {
  private final Provider<JsonFileLoader> jsonFileLoaderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NatureOfInjuryRepository> repositoryProvider;

  public NatureOfInjuryMigration_MembersInjector(
      Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider,
      Provider<NatureOfInjuryRepository> repositoryProvider) {
    this.jsonFileLoaderProvider = jsonFileLoaderProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NatureOfInjuryMigration> create(
      Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider,
      Provider<NatureOfInjuryRepository> repositoryProvider) {
    return new NatureOfInjuryMigration_MembersInjector(jsonFileLoaderProvider, gsonProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NatureOfInjuryMigration instance) {
    // Injection order is loader, Gson, repository. A provider that throws stops the sequence,
    // leaving the remaining fields as they were.
    injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    injectGson(instance, gsonProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectJsonFileLoader(NatureOfInjuryMigration instance,
      JsonFileLoader jsonFileLoader) {
    instance.jsonFileLoader = jsonFileLoader;
  }

  public static void injectGson(NatureOfInjuryMigration instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRepository(NatureOfInjuryMigration instance,
      NatureOfInjuryRepository repository) {
    // The setters can also be called one by one to fill a single field without going through the
    // providers.
    instance.repository = repository;
  }
}
