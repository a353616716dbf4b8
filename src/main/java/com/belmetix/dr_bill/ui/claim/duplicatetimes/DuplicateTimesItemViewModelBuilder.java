/*
 * Declares the chainable setters used to describe one row of the duplicate-times list before the
 * row is added to an Epoxy controller. Every method returns the builder, so calls can be joined in
 * one expression, and DuplicateTimesItemViewModel_ implements each of them. Besides the id
 * overloads and span override, a caller sets the row's record, its time listener and optional
 * bind, unbind and visibility callbacks.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link DuplicateTimesItemViewModel_} instances.
 */
public interface DuplicateTimesItemViewModelBuilder {
  /**
   * Each id overload forms the model's stable id from strings, numbers or both, which Epoxy uses
   * to match a row across list updates.
   */
  DuplicateTimesItemViewModelBuilder id(CharSequence key, long id);

  DuplicateTimesItemViewModelBuilder id(long id);

  DuplicateTimesItemViewModelBuilder id(long id1, long id2);

  DuplicateTimesItemViewModelBuilder id(CharSequence key);

  DuplicateTimesItemViewModelBuilder id(CharSequence key, CharSequence... keys);

  DuplicateTimesItemViewModelBuilder id(Number... ids);

  /**
   * Set a SpanSizeOverrideCallback to be used with this model.
   */
  DuplicateTimesItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * In DuplicateTimesItemViewModel_ this value is required before the model is added, and null is
   * rejected with an IllegalArgumentException.
   */
  DuplicateTimesItemViewModelBuilder record(DuplicateTimesPresenter.Content record);

  /**
   * May be left unset or set to null; the view then receives a null listener when bound.
   */
  DuplicateTimesItemViewModelBuilder timesListener(
      DuplicateTimesItemView.TimeListener timesListener);

  DuplicateTimesItemViewModelBuilder onBind(
      OnModelBoundListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> listener);

  DuplicateTimesItemViewModelBuilder onUnbind(
      OnModelUnboundListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> listener);

  DuplicateTimesItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> listener);

  DuplicateTimesItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> listener);
}
