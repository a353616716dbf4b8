/*
 * Declares the fluent setters for a list item model that shows one Record in a RecyclerView
 * through the Epoxy library. Every setter returns the builder, so calls can be chained, and the
 * concrete model class implements these methods. Callers pick an id, attach the record plus
 * optional click, duplicate, bind, unbind and visibility callbacks, and then add the model to an
 * EpoxyController. The record must be set before the model is added.
 */
package com.belmetix.dr_bill.ui.patientcard;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Record;

@SuppressWarnings("unused")
public interface EncounterRecordItemViewModelBuilder {
  /**
   * The id overloads all feed Epoxy's own id handling, so numbers, strings or a string plus a
   * number can act as the stable id that Epoxy uses to match items between builds.
   */
  EncounterRecordItemViewModelBuilder id(long id);

  EncounterRecordItemViewModelBuilder id(Number... ids);

  EncounterRecordItemViewModelBuilder id(long id, long id2);

  EncounterRecordItemViewModelBuilder id(CharSequence id);

  EncounterRecordItemViewModelBuilder id(CharSequence id, long id2);

  EncounterRecordItemViewModelBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Lifecycle callbacks receive the concrete model and the bound view, so a listener can read the
   * model's record while it is attached.
   */
  EncounterRecordItemViewModelBuilder onBind(OnModelBoundListener<EncounterRecordItemViewModel_, EncounterRecordItemView> listener);

  EncounterRecordItemViewModelBuilder onUnbind(OnModelUnboundListener<EncounterRecordItemViewModel_, EncounterRecordItemView> listener);

  EncounterRecordItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EncounterRecordItemViewModel_, EncounterRecordItemView> listener);

  EncounterRecordItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EncounterRecordItemViewModel_, EncounterRecordItemView> listener);

  /**
   * Required: the implementing model rejects null here and refuses to be added to a controller
   * until this has been called.
   */
  EncounterRecordItemViewModelBuilder record(Record record);

  EncounterRecordItemViewModelBuilder duplicateEnabed(boolean duplicateEnabed);

  /**
   * Both overloads fill the same slot, so whichever call comes last wins; the Epoxy form is
   * wrapped so it also gets the model and view on click.
   */
  EncounterRecordItemViewModelBuilder clickListener(OnModelClickListener<EncounterRecordItemViewModel_, EncounterRecordItemView> clickListener);

  EncounterRecordItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  EncounterRecordItemViewModelBuilder duplicateListener(OnModelClickListener<EncounterRecordItemViewModel_, EncounterRecordItemView> duplicateListener);

  EncounterRecordItemViewModelBuilder duplicateListener(View.OnClickListener duplicateListener);

  EncounterRecordItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
