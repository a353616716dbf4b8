/*
 * Describes one fee-modifier row for an Epoxy list: it builds a FeeModifierItemView in code, holds
 * the row's ListItem and click listener, and pushes both onto the view when bound. A controller
 * adds the model through addTo, which refuses a model whose item was never set. Epoxy then calls
 * handlePreBind, bind and handlePostBind, and later unbind; the validation steps around binding
 * catch any setter called after adding, because every setter calls onMutation first. equals and
 * hashCode compare the item by value but compare listeners only by whether they are present, and
 * this drives both Epoxy's diffing and the partial bind(view, previousModel).
 */
package com.belmetix.dr_bill.ui.claim.feemodifiers;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.belmetix.dr_bill.data.models.AbFeeModifier;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

/**
 * Generated model class
 */
public class FeeModifierItemViewModel_ extends EpoxyModel<FeeModifierItemView> implements GeneratedModel<FeeModifierItemView>, FeeModifierItemViewModelBuilder {
  private OnModelBoundListener<FeeModifierItemViewModel_, FeeModifierItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeeModifierItemViewModel_, FeeModifierItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FeeModifierItemViewModel_, FeeModifierItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FeeModifierItemViewModel_, FeeModifierItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether item(...) has been called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private ListItem<AbFeeModifier> item;
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is added, so a model without an item fails while the list is
    // being built, with a message naming setItem, rather than later at bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public FeeModifierItemView buildView(ViewGroup parent) {
    FeeModifierItemView v = new FeeModifierItemView(parent.getContext());
    // Full width with height wrapping the content; margin-capable params let the parent apply
    // margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FeeModifierItemView object, int position) {
    // Epoxy's debug validation compares the model with the state it recorded in addTo; any setter
    // called since then makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(FeeModifierItemView view) {
    super.bind(view);
    // A full bind sets both properties every time, while the overload below sets only what
    // changed.
    view.setClickListener(clickListener);
    view.setItem(item);
  }

  @Override
  public void bind(FeeModifierItemView view, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so it falls back to a full
    // bind.
    if (!(previousModel instanceof FeeModifierItemViewModel_)) {
      bind(view);
      return;
    }
    FeeModifierItemViewModel_ that = (FeeModifierItemViewModel_) previousModel;
    super.bind(view);
    // Only a change between null and non-null reaches the view, so swapping one non-null listener
    // for another is not reapplied here, which matches how equals treats listeners.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    // Uses ListItem.equals, so the view gets setItem only when the row's data differs, for example
    // when the previous item was null and this one is not.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      view.setItem(item);
    }
  }

  @Override
  public void handlePostBind(FeeModifierItemView object, int position) {
    // The bound callback runs after bind, and the validation that follows catches setters that it
    // or bind called on this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeeModifierItemViewModel_ onBind(OnModelBoundListener<FeeModifierItemViewModel_, FeeModifierItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeeModifierItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the view's click listener so a recycled view stops calling this row's listener; the
    // item stays on the view.
    view.setClickListener((View.OnClickListener) null);
  }

  @Override
  public FeeModifierItemViewModel_ onUnbind(OnModelUnboundListener<FeeModifierItemViewModel_, FeeModifierItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FeeModifierItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user callback runs before the superclass handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public FeeModifierItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FeeModifierItemViewModel_, FeeModifierItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FeeModifierItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public FeeModifierItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FeeModifierItemViewModel_, FeeModifierItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public FeeModifierItemViewModel_ item(ListItem<AbFeeModifier> item) {
    // Rejects null, marks bit 0 as assigned, then calls onMutation before storing the value, so a
    // change made after adding is detected.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  public ListItem<AbFeeModifier> item() {
    return item;
  }

  public FeeModifierItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public FeeModifierItemViewModel_ clickListener(OnModelClickListener<FeeModifierItemViewModel_, FeeModifierItemView> clickListener) {
    onMutation();
    // A null model listener clears the click listener; otherwise it is wrapped so the view
    // receives a plain View.OnClickListener that forwards to the model-aware one.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
    this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this as the concrete type, so a chain
   * keeps access to item and clickListener.
   */
  @Override
  public FeeModifierItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource is never accepted.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FeeModifierItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeeModifierItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout exists because buildView supplies the view; if this is called anyway, it throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FeeModifierItemViewModel_ reset() {
    // Returns the model to its unset state; clearing bit 0 means addTo again requires an item.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.item = null;
    this.clickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  /**
   * Two models that differ only in which non-null listener they hold are equal, so Epoxy treats
   * the row as unchanged.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeeModifierItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeeModifierItemViewModel_ that = (FeeModifierItemViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and the item adds its own hash, so equal models
    // always hash equally; with only an item set, each listener step multiplies by 31 and adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints the item and the listener's own toString, followed by the base model's description.
    return "FeeModifierItemViewModel_{" +
        "item_ListItem=" + item +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans every column of a grid; with a totalSpanCount of 3 it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
