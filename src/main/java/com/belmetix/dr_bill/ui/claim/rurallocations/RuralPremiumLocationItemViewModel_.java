/*
 * An Epoxy model that builds a RuralPremiumLocationItemView in code and pushes its item and click
 * listener onto that view when it is bound. It forwards bind, unbind and visibility callbacks to
 * optional listeners. Every setter calls onMutation before changing state, so Epoxy can report a
 * model changed after it was added to a controller; handlePreBind and handlePostBind run that
 * check. equals and hashCode compare the item by value but each listener only by whether it is
 * null, which is what Epoxy's diffing sees when deciding whether a row changed.
 */
package com.belmetix.dr_bill.ui.claim.rurallocations;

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
import com.belmetix.dr_bill.data.database.RuralPremiumLocation;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

public class RuralPremiumLocationItemViewModel_ extends EpoxyModel<RuralPremiumLocationItemView>
    implements GeneratedModel<RuralPremiumLocationItemView>, RuralPremiumLocationItemViewModelBuilder {
  private OnModelBoundListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that item(...) was called; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private ListItem<RuralPremiumLocation> item;
  /**
   * Null means the row takes no clicks; unbind also puts null on the view.
   */
  private View.OnClickListener clickListener = null;


  /**
   * The item check runs after the model has been handed to the controller, so a missing item
   * surfaces as an IllegalStateException from this call.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  /**
   * The view fills the parent's width and wraps its content's height; no layout resource is
   * involved, which is why the layout methods below throw.
   */
  @Override
  public RuralPremiumLocationItemView buildView(ViewGroup parent) {
    RuralPremiumLocationItemView v = new RuralPremiumLocationItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RuralPremiumLocationItemView viewToBind, final int position) {
    // Throws if a setter changed the model between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * Full bind: the click listener is set before the item, on every call.
   */
  @Override
  public void bind(RuralPremiumLocationItemView view) {
    super.bind(view);
    view.setClickListener(clickListener);
    view.setItem(item);
  }

  /**
   * Partial bind used when the view last showed another model of this type: only the fields that
   * differ are pushed again.
   */
  @Override
  public void bind(RuralPremiumLocationItemView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof RuralPremiumLocationItemViewModel_)) {
      bind(view);
      return;
    }
    RuralPremiumLocationItemViewModel_ that = (RuralPremiumLocationItemViewModel_) previousModel;
    super.bind(view);
    // The click listener is compared only by null-ness, so it is re-set only when it goes from
    // absent to present or back.
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    // The item is compared with equals; if both items are equal, setItem is skipped and the view
    // keeps its current content.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      view.setItem(item);
    }
  }

  /**
   * The bound listener runs before the check, so a listener that calls a setter on this model
   * makes that check throw.
   */
  @Override
  public void handlePostBind(RuralPremiumLocationItemView view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public RuralPremiumLocationItemViewModel_ onBind(
      OnModelBoundListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clearing the click listener keeps a recycled view from calling this model's handler once it
   * shows another row.
   */
  @Override
  public void unbind(RuralPremiumLocationItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setClickListener((View.OnClickListener) null);
  }

  public RuralPremiumLocationItemViewModel_ onUnbind(
      OnModelUnboundListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener sees each visibility state before Epoxy's own handling in super.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, RuralPremiumLocationItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public RuralPremiumLocationItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RuralPremiumLocationItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  public RuralPremiumLocationItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Marks bit 0 before onMutation, so a set item counts for addTo even if the mutation check
   * throws later.
   */
  public RuralPremiumLocationItemViewModel_ item(ListItem<RuralPremiumLocation> item) {
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  public ListItem<RuralPremiumLocation> item() {
    return item;
  }

  /**
   * A null argument clears the listener instead of wrapping null.
   */
  public RuralPremiumLocationItemViewModel_ clickListener(
      OnModelClickListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public RuralPremiumLocationItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  /**
   * The view comes from buildView, so a layout resource cannot be chosen.
   */
  @Override
  public RuralPremiumLocationItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public RuralPremiumLocationItemViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RuralPremiumLocationItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * After reset the item bit is clear, so addTo throws again until item(...) is called.
   */
  public RuralPremiumLocationItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    item = null;
    clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models holding different non-null listeners still compare equal if the item and the super
   * fields match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RuralPremiumLocationItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RuralPremiumLocationItemViewModel_ that = (RuralPremiumLocationItemViewModel_) o;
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

  /**
   * Each listener adds 1 or 0 before the multiply, so with only an item set, the four leading
   * listeners contribute 0 and the click listener adds 0 at the end; models that differ only in
   * which listener they hold get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RuralPremiumLocationItemViewModel_{" +
        "item_ListItem=" + item +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * The row always spans the whole grid: with 3 spans per row it returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
