/*
 * Declares the chainable setters for one fee-modifier list row, and FeeModifierItemViewModel_
 * implements each one by returning itself. A caller sets an id, the required ListItem of
 * AbFeeModifier, an optional click listener and optional bind, unbind and visibility callbacks,
 * all before the model is added to a controller.
 */
package com.belmetix.dr_bill.ui.claim.feemodifiers;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.AbFeeModifier;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

/**
 * Generated model builder
 */
public interface FeeModifierItemViewModelBuilder {
  /**
   * The id overloads feed Epoxy's stable item id, which the list uses to match rows between
   * rebuilds when it diffs them.
   */
  FeeModifierItemViewModelBuilder id(Number... ids);

  FeeModifierItemViewModelBuilder id(long id);

  FeeModifierItemViewModelBuilder id(CharSequence key);

  FeeModifierItemViewModelBuilder id(long id1, long id2);

  FeeModifierItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FeeModifierItemViewModelBuilder id(CharSequence key, long id);

  /**
   * Required: the implementation rejects null here and throws in addTo if this was never called.
   */
  FeeModifierItemViewModelBuilder item(ListItem<AbFeeModifier> item);

  FeeModifierItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Takes a listener that also receives the model and view; the implementation wraps it into a
   * plain View.OnClickListener.
   */
  FeeModifierItemViewModelBuilder clickListener(OnModelClickListener<FeeModifierItemViewModel_, FeeModifierItemView> clickListener);

  FeeModifierItemViewModelBuilder onBind(OnModelBoundListener<FeeModifierItemViewModel_, FeeModifierItemView> listener);

  FeeModifierItemViewModelBuilder onUnbind(OnModelUnboundListener<FeeModifierItemViewModel_, FeeModifierItemView> listener);

  FeeModifierItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FeeModifierItemViewModel_, FeeModifierItemView> listener);

  FeeModifierItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FeeModifierItemViewModel_, FeeModifierItemView> listener);

  FeeModifierItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
