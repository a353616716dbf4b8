/*
 * Describes one full-width list row that shows a `ListItem<AreaOfInjury>` and can carry a click
 * handler, for use in an Epoxy list. Callers configure it through fluent setters, each of which
 * calls `onMutation` first, and then add it to an `EpoxyController`, which fails if no item was
 * set. `bind` copies the click listener and then the item onto an `AreaOfInjuryItemView`. The
 * two-argument `bind` pushes only what differs from the previous model. `equals` and `hashCode`
 * compare the item by value and each listener only by whether it is present, so models that differ
 * only in listener instance count as equal.
 */
package com.belmetix.dr_bill.ui.claim.areasofinjury;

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
import com.belmetix.dr_bill.data.models.AreaOfInjury;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

public class AreaOfInjuryItemViewModel_ extends com.airbnb.epoxy.EpoxyModel<AreaOfInjuryItemView>
    implements GeneratedModel<AreaOfInjuryItemView>, AreaOfInjuryItemViewModelBuilder {
  private OnModelBoundListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that `item(...)` was called; `addTo` checks it and `reset` clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private ListItem<AreaOfInjury> item;
  private View.OnClickListener clickListener;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state as added, so the later pre-bind and post-bind checks can detect
    // changes made after this point.
    addWithDebugValidation(controller);
    // The item is the one required attribute, so adding a model without it throws
    // `IllegalStateException`.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public AreaOfInjuryItemView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated from a layout resource, which is why
    // `layout(int)` and `getDefaultLayout` throw.
    AreaOfInjuryItemView v = new AreaOfInjuryItemView(parent.getContext());
    // `MarginLayoutParams` with `MATCH_PARENT` width and `WRAP_CONTENT` height makes the row span
    // the list and size to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AreaOfInjuryItemView object,
      final int position) {
    // Throws if setters were called between `addTo` and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AreaOfInjuryItemView object) {
    super.bind(object);
    // The click listener is set before the item on every full bind.
    object.setClickListener(clickListener);
    object.setItem(item);
  }

  @Override
  public void bind(AreaOfInjuryItemView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so all attributes
    // are bound.
    if (!(previousModel instanceof AreaOfInjuryItemViewModel_)) {
      bind(object);
      return;
    }
    AreaOfInjuryItemViewModel_ that = (AreaOfInjuryItemViewModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null reaches the view, matching `equals`, which also
    // compares listeners by presence alone. A swap from one non-null listener to another is not
    // re-applied here.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // `setItem` runs only when the items differ by `equals`, or exactly one of them is null; an
    // equal item leaves the view untouched.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      object.setItem(item);
    }
  }

  @Override
  public void handlePostBind(final AreaOfInjuryItemView object, final int position) {
    // The user's bound callback runs after the view is populated, and the check that follows
    // throws if that callback mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AreaOfInjuryItemViewModel_ onBind(
      OnModelBoundListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> listener) {
    // Calls `onMutation` before storing the listener, so Epoxy can reject edits to a model that
    // has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AreaOfInjuryItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the click handler so a recycled view holds no handler from this model; the item is
    // left on the view.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public AreaOfInjuryItemViewModel_ onUnbind(
      OnModelUnboundListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final AreaOfInjuryItemView object) {
    // The user callback is notified before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AreaOfInjuryItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final AreaOfInjuryItemView object) {
    // As with the visibility-state callback, the user listener runs before the base
    // implementation.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AreaOfInjuryItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ item(ListItem<AreaOfInjury> item) {
    // A null item is rejected before bit 0 is set, so a failed call still leaves the item
    // unassigned and `addTo` will throw.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  public ListItem<AreaOfInjury> item() {
    return item;
  }

  @Override
  public AreaOfInjuryItemViewModel_ clickListener(
      OnModelClickListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // Wraps the model-aware listener as a plain `View.OnClickListener`, so the view needs only
      // one listener type, while the callback can still receive the model.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // A null value here clears the listener, just as the wrapped overload does.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public AreaOfInjuryItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ layout(int layoutRes) {
    // Layout resources conflict with the code-built view, so this setter always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AreaOfInjuryItemViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AreaOfInjuryItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AreaOfInjuryItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bitset makes the item required again before the model can be re-added.
    assignedAttributes_epoxyGeneratedModel.clear();
    item = null;
    clickListener = null;
    // Subclass state is cleared before the base class resets its own.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AreaOfInjuryItemViewModel_)) return false;
    // The base `equals` compares the base model's attributes; only after it passes are this
    // model's fields compared.
    if (!super.equals(o)) return false;
    AreaOfInjuryItemViewModel_ that = (AreaOfInjuryItemViewModel_) o;
    // The four callback listeners are compared only by presence, so two models with different
    // non-null listeners are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The item is the only attribute compared by value; this is the same test the diffing `bind`
    // uses to decide whether to call `setItem`.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring the presence-only comparison in `equals`, so equal
    // models hash equally.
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
    return "AreaOfInjuryItemViewModel_{" +
        "item_ListItem=" + item +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes each row take a whole line in a grid, for example all 3
    // spans when there are 3 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A constant view type of 0 stands in for a layout id, because this model has no layout
    // resource.
    return 0;
  }
}
