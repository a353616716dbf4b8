/*
 * Declares the chainable setters that configure one patient search-result row in an Epoxy list;
 * PatientResultItemViewModel_ implements them. Each method returns the builder, so calls chain, as
 * in item(patient).clickListener(onClick).id(someId). Besides the row's patient and its click
 * callback, the builder exposes Epoxy's bind, unbind and visibility listeners, the id overloads
 * that give the row its identity in the list, and a span-size override.
 */
package com.belmetix.dr_bill.ui.main.search;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Patient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PatientResultItemViewModelBuilder {

  /**
   * Required attribute: the implementing model rejects null and throws when it is added to a
   * controller without one.
   */
  PatientResultItemViewModelBuilder item(Patient item);

  PatientResultItemViewModelBuilder clickListener(
      Function0<Unit> clickListener);

  PatientResultItemViewModelBuilder onBind(
      OnModelBoundListener<PatientResultItemViewModel_, PatientResultItemView> listener);

  PatientResultItemViewModelBuilder onUnbind(
      OnModelUnboundListener<PatientResultItemViewModel_, PatientResultItemView> listener);

  PatientResultItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PatientResultItemViewModel_, PatientResultItemView> listener);

  PatientResultItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PatientResultItemViewModel_, PatientResultItemView> listener);

  PatientResultItemViewModelBuilder id(long id);

  PatientResultItemViewModelBuilder id(long id1, long id2);

  PatientResultItemViewModelBuilder id(CharSequence key);

  PatientResultItemViewModelBuilder id(CharSequence key1, long id2);

  PatientResultItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  PatientResultItemViewModelBuilder id(Number... ids);

  PatientResultItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

}
