/*
 * Declares the chained setter API for one diagnosis row model, where every method returns the
 * builder so calls can be strung together. A caller gives the row an identity with one of the id
 * overloads, its data with item, and tap callbacks with clickListener and starClickListener.
 */
package com.belmetix.dr_bill.ui.claim.diagnoses;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Diagnosis;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DiagnosisItemViewModelBuilder {
  /**
   * The id overloads give the model the stable identity Epoxy uses to diff lists, built from
   * longs, strings or a mix of keys.
   */
  DiagnosisItemViewModelBuilder id(long id);

  DiagnosisItemViewModelBuilder id(long id1, long id2);

  DiagnosisItemViewModelBuilder id(CharSequence key);

  DiagnosisItemViewModelBuilder id(CharSequence key1, long id1);

  DiagnosisItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  DiagnosisItemViewModelBuilder id(Number... ids);

  /**
   * Lifecycle listeners receive the concrete model and view types, so they need no casts.
   */
  DiagnosisItemViewModelBuilder onBind(
      OnModelBoundListener<DiagnosisItemViewModel_, DiagnosisItemView> listener);

  DiagnosisItemViewModelBuilder onUnbind(
      OnModelUnboundListener<DiagnosisItemViewModel_, DiagnosisItemView> listener);

  DiagnosisItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DiagnosisItemViewModel_, DiagnosisItemView> listener);

  DiagnosisItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DiagnosisItemViewModel_, DiagnosisItemView> listener);

  DiagnosisItemViewModelBuilder item(ListItem<Diagnosis> item);

  /**
   * Function0<Unit> is a no-argument callback, so a Kotlin lambda can be passed in directly.
   */
  DiagnosisItemViewModelBuilder clickListener(Function0<Unit> clickListener);

  DiagnosisItemViewModelBuilder starClickListener(Function0<Unit> starClickListener);

  DiagnosisItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
