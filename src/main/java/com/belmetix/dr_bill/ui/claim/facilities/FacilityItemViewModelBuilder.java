package com.belmetix.dr_bill.ui.claim.facilities;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Facility;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

/**
 * Chainable setters for one facility row in an Epoxy list. item is required: adding the model to a
 * controller without it throws IllegalStateException. The OnModelClickListener overloads also hand
 * the model and the bound view to the callback. The View.OnClickListener overloads are stored as
 * given. Passing null to either kind clears the listener.
 */
public interface FacilityItemViewModelBuilder {
  /**
   * <br><b>Required</b> - A value is required for this attribute.
   *
   * @param item the facility to show
   * @return this builder for chaining purposes
   */
  FacilityItemViewModelBuilder item(ListItem<Facility> item);

  /**
   * @param clickListener a click listener for an item in the list
   * @return this builder for chaining purposes
   */
  FacilityItemViewModelBuilder clickListener(OnModelClickListener<FacilityItemViewModel_, FacilityItemView> clickListener);

  /**
   * @param clickListener a click listener for an item in the list
   * @return this builder for chaining purposes
   */
  FacilityItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * @param starClickListener a click listener to handle clicking on the star view to
   * select a favourite
   * @return this builder for chaining purposes
   */
  FacilityItemViewModelBuilder starClickListener(OnModelClickListener<FacilityItemViewModel_, FacilityItemView> starClickListener);

  /**
   * @param starClickListener a click listener to handle clicking on the star view to
   * select a favourite
   * @return this builder for chaining purposes
   */
  FacilityItemViewModelBuilder starClickListener(View.OnClickListener starClickListener);

  /**
   * The key and the number together form one id. Two rows that share both collide, and ids must be
   * unique within a controller's models.
   */
  FacilityItemViewModelBuilder id(CharSequence key, long id);

  /**
   * The text key is turned into a long id, so different keys can still collide in principle.
   */
  FacilityItemViewModelBuilder id(CharSequence key);

  /**
   * A stable numeric id per facility lets diffing match rows across rebuilds instead of treating
   * them as new.
   */
  FacilityItemViewModelBuilder id(long id);

  /**
   * @param key The IDs for the EpoxyModel, every ID must be unique.
   */
  FacilityItemViewModelBuilder id(CharSequence key,
                                  CharSequence... otherKeys);

  /**
   * @param id1 The IDs for the EpoxyModel, every ID must be unique.
   */
  FacilityItemViewModelBuilder id(long id1, long id2);

  /**
   * @param ids The IDs for the EpoxyModel, every ID must be unique.
   */
  FacilityItemViewModelBuilder id(Number... ids);

  /**
   * Add a listener to be called when this EpoxyModel is bound to a view.
   * Only one listener is allowed, so calling this again will replace the previous one.
   */
  FacilityItemViewModelBuilder onBind(OnModelBoundListener<FacilityItemViewModel_, FacilityItemView> onBind);

  /**
   * Add a listener to be called when this EpoxyModel is unbound from a view.
   * Only one listener is allowed, so calling this again will replace the previous one.
   */
  FacilityItemViewModelBuilder onUnbind(OnModelUnboundListener<FacilityItemViewModel_, FacilityItemView> onUnbind);

  /**
   * Add a listener to be called whenever this EpoxyModel's visibility state changes.
   * Only one listener is allowed, so calling this again will replace the previous one.
   *
   * @param onVisibilityStateChanged will be called with the new visibility state along with
   *                                 the view that is bound.
   */
  FacilityItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FacilityItemViewModel_, FacilityItemView> onVisibilityStateChanged);

  /**
   * Add a listener to be called whenever this EpoxyModel's visibility is changed.
   * Only one listener is allowed, so calling this again will replace the previous one.
   *
   * @param onVisibilityChanged will be called with the bound view and its visible
   *                            percentages and sizes.
   */
  FacilityItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FacilityItemViewModel_, FacilityItemView> onVisibilityChanged);

  /**
   * Override the default span size for this model in a GridLayoutManager.
   *
   * @param spanSizeOverride a callback returning the number of spans the model should take up.
   */
  FacilityItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
