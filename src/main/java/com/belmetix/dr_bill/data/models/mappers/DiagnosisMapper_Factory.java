/*
 * Supplies DiagnosisMapper instances for injection from a Gson provider and a
 * DiagnosisCategoryRepository provider. create() only stores the providers; each get() reads one
 * value from each and hands them to newInstance, which calls the constructor, so every call yields
 * a new mapper.
 */
package com.belmetix.dr_bill.data.models.mappers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosisMapper_Factory implements Factory<DiagnosisMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DiagnosisCategoryRepository> diagnosisCategoryRepositoryProvider;

  public DiagnosisMapper_Factory(
      Provider<Gson> gsonProvider,
      Provider<DiagnosisCategoryRepository> diagnosisCategoryRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.diagnosisCategoryRepositoryProvider = diagnosisCategoryRepositoryProvider;
  }

  @Override
  public DiagnosisMapper get() {
    return newInstance(gsonProvider.get(), diagnosisCategoryRepositoryProvider.get());
  }

  public static DiagnosisMapper_Factory create(
      Provider<Gson> gsonProvider,
      Provider<DiagnosisCategoryRepository> diagnosisCategoryRepositoryProvider) {
    return new DiagnosisMapper_Factory(gsonProvider, diagnosisCategoryRepositoryProvider);
  }

  /**
   * newInstance bypasses the providers, so code that already holds a Gson and a repository can
   * build a mapper directly.
   */
  public static DiagnosisMapper newInstance(
      Gson gson, DiagnosisCategoryRepository diagnosisCategoryRepository) {
    return new DiagnosisMapper(gson, diagnosisCategoryRepository);
  }
}
