/*
 * Builds DiagnosesPresenter instances. get() pulls a GetDiagnoses and a FavouritesController from
 * the stored providers and passes them to newInstance, which calls the presenter constructor. Each
 * get() therefore creates a new presenter, and only the dependencies' own bindings decide whether
 * they are shared.
 */
package com.belmetix.dr_bill.ui.claim.diagnoses;

import com.belmetix.dr_bill.domain.GetDiagnoses;
import com.belmetix.dr_bill.domain.favourites.FavouritesController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosesPresenter_Factory implements Factory<DiagnosesPresenter> {
  private final Provider<GetDiagnoses> getDiagnosesProvider;

  private final Provider<FavouritesController> favouritesControllerProvider;

  public DiagnosesPresenter_Factory(Provider<GetDiagnoses> getDiagnosesProvider,
      Provider<FavouritesController> favouritesControllerProvider) {
    this.getDiagnosesProvider = getDiagnosesProvider;
    this.favouritesControllerProvider = favouritesControllerProvider;
  }

  @Override
  public DiagnosesPresenter get() {
    return newInstance(getDiagnosesProvider.get(), favouritesControllerProvider.get());
  }

  public static DiagnosesPresenter_Factory create(Provider<GetDiagnoses> getDiagnosesProvider,
      Provider<FavouritesController> favouritesControllerProvider) {
    return new DiagnosesPresenter_Factory(getDiagnosesProvider, favouritesControllerProvider);
  }

  /**
   * Performs the same constructor call as get() but takes the dependencies directly, so a caller
   * without providers can build a presenter the same way.
   */
  public static DiagnosesPresenter newInstance(GetDiagnoses getDiagnoses,
      FavouritesController favouritesController) {
    return new DiagnosesPresenter(getDiagnoses, favouritesController);
  }
}
