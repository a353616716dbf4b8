/*
 * Builds AlbertaDataBootstrap objects for Dagger from six providers: Schedulers, FeatureManager,
 * GetProfile, AbFacilityRepository, the Android AssetManager and FileHelper. The constructor or
 * create only stores the providers. Each get resolves all six and passes them through newInstance
 * to the AlbertaDataBootstrap constructor. The GetProfile, AbFacilityRepository and FileHelper
 * objects come from whatever those providers are bound to; this factory does not build them.
 */
package com.belmetix.dr_bill.domain.sync;

import android.content.res.AssetManager;

import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.FileHelper;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.AbFacilityRepository;
import com.belmetix.dr_bill.domain.GetProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbertaDataBootstrap_Factory implements Factory<AlbertaDataBootstrap> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<AbFacilityRepository> abFacilityRepositoryProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Only stores the providers and calls none of them, so a missing or failing dependency shows up
   * at the first get call, not here.
   */
  public AlbertaDataBootstrap_Factory(Provider<Schedulers> schedulersProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<GetProfile> getProfileProvider,
      Provider<AbFacilityRepository> abFacilityRepositoryProvider,
      Provider<AssetManager> assetManagerProvider, Provider<FileHelper> fileHelperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.getProfileProvider = getProfileProvider;
    this.abFacilityRepositoryProvider = abFacilityRepositoryProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public AlbertaDataBootstrap get() {
    // Resolves the six providers from left to right on every call and builds a new object each
    // time. For example, three get calls make three AlbertaDataBootstrap objects and 18 provider
    // calls in total.
    return newInstance(schedulersProvider.get(), featureManagerProvider.get(), getProfileProvider.get(), abFacilityRepositoryProvider.get(), assetManagerProvider.get(), fileHelperProvider.get());
  }

  public static AlbertaDataBootstrap_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<GetProfile> getProfileProvider,
      Provider<AbFacilityRepository> abFacilityRepositoryProvider,
      Provider<AssetManager> assetManagerProvider, Provider<FileHelper> fileHelperProvider) {
    return new AlbertaDataBootstrap_Factory(schedulersProvider, featureManagerProvider, getProfileProvider, abFacilityRepositoryProvider, assetManagerProvider, fileHelperProvider);
  }

  /**
   * Builds an AlbertaDataBootstrap from objects the caller already holds, with no providers
   * involved. The parameter order must stay the same as the AlbertaDataBootstrap constructor's.
   */
  public static AlbertaDataBootstrap newInstance(Schedulers schedulers,
      FeatureManager featureManager, GetProfile getProfile,
      AbFacilityRepository abFacilityRepository, AssetManager assetManager, FileHelper fileHelper) {
    return new AlbertaDataBootstrap(schedulers, featureManager, getProfile, abFacilityRepository, assetManager, fileHelper);
  }
}
