package com.belmetix.dr_bill.ui.claim.functionalcentres;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.FunctionalCentre;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

/**
 * A ui for a Functional Centre choice.
 */
public interface FunctionalCentreItemViewModelBuilder {
  /**
   * @param item ListItem<FunctionalCentre>
   */
  FunctionalCentreItemViewModelBuilder item(ListItem<FunctionalCentre> item);

  FunctionalCentreItemViewModelBuilder clickListener(
      OnModelClickListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> clickListener);

  FunctionalCentreItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Set an id to use for this model.
   * <p>
   * This id needs to be stable across all models in your list to enable
   * things like view state to be restored correctly when the list is rebound.
   *
   * @see #id(CharSequence)
   */
  FunctionalCentreItemViewModelBuilder id(long id);

  /**
   * Set an id to use for this model, built from two numeric ids.
   *
   * @see #id(long)
   */
  FunctionalCentreItemViewModelBuilder id(long id1, long id2);

  /**
   * Set an id to use for this model.
   * <p>
   * This id needs to be stable across all models in your list to enable
   * things like view state to be restored correctly when the list is rebound.
   *
   * @see #id(long)
   */
  FunctionalCentreItemViewModelBuilder id(CharSequence key);

  /**
   * Set an id to use for this model, built from a key and a secondary numeric key.
   *
   * @see #id(long)
   * @see #id(CharSequence)
   */
  FunctionalCentreItemViewModelBuilder id(CharSequence key, long secondaryKey);

  /**
   * Set an id to use for this model. The id will be based on the combined keys
   * passed in.
   *
   * @see #id(long)
   * @see #id(CharSequence)
   */
  FunctionalCentreItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set an id to use for this model. The id will be based on the combined numbers
   * passed in.
   *
   * @see #id(long)
   * @see #id(CharSequence)
   */
  FunctionalCentreItemViewModelBuilder id(Number... key);

  /**
   * Defines the default span size for this model.
   *
   * @param callback A callback for computing the span size of this model
   */
  FunctionalCentreItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Register a listener to be called when this model is bound to a view
   */
  FunctionalCentreItemViewModelBuilder onBind(OnModelBoundListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> listener);

  /**
   * Register a listener to be called when this model is unbound from a view
   */
  FunctionalCentreItemViewModelBuilder onUnbind(OnModelUnboundListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> listener);

  /**
   * Register a listener to be called whenever the visibility of this models data in relation
   * to the recyclerview changes. This is useful for analyzing how much of your model is seeable by
   * the user.
   */
  FunctionalCentreItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> listener);

  /**
   * Register a listener to be called whenever the visibility state of this model changes.
   */
  FunctionalCentreItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> listener);
}
