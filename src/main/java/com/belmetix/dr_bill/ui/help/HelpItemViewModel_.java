/*
 * Epoxy model that shows one Help.Item in a HelpItemView built in code. The item is required:
 * item() sets bit 0 of a one-bit BitSet, and addTo throws if that bit is unset, so item() must be
 * called before the model is added to a controller. Binding runs handlePreBind, then bind (either
 * full or compared against the previous model), then handlePostBind, which fires the optional
 * bound listener. Unbind and visibility events are also passed on to optional listeners. Each
 * setter calls onMutation first, and equals/hashCode compare the item by value but the listeners
 * only by whether they are set.
 */
package com.belmetix.dr_bill.ui.help;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.help.Help;

import java.util.BitSet;

public class HelpItemViewModel_ extends com.airbnb.epoxy.EpoxyModel<HelpItemView> implements
    GeneratedModel<HelpItemView>, HelpItemViewModelBuilder {
  private com.airbnb.epoxy.OnModelBoundListener<HelpItemViewModel_, HelpItemView> onModelBoundListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<HelpItemViewModel_, HelpItemView> onModelUnboundListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<HelpItemViewModel_, HelpItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<HelpItemViewModel_, HelpItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether item() has been called; reset() clears it and addTo checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The single bound attribute; it is null until item() is called, and again after reset().
   */
  private Help.Item item_Item;

  @Override
  @SuppressWarnings({"unchecked", "PMD.UseSparseArrays"})
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-item check runs after the base add and the debug validation, so it throws only
    // for a model whose item was never set or was cleared by reset().
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public HelpItemView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, which is why layout() and getDefaultLayout()
    // throw; it fills the parent's width and wraps its content height.
    HelpItemView v = new HelpItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpItemView object,
      final int position) {
    // Compares the model with its state as captured when it was added, and fails with this message
    // if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final HelpItemView object) {
    super.bind(object);
    object.setItem(item_Item);
  }

  /**
   * Binds against the previously bound model, only updating the item when it has changed.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final HelpItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so a full bind sets the
    // item unconditionally.
    if (!(previousModel instanceof HelpItemViewModel_)) {
      bind(object);
      return;
    }
    HelpItemViewModel_ that = (HelpItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality check: setItem is skipped when both items are null or equal. For
    // example, if the previous item was A and the current item equals A, there is no call; if the
    // current item is B, setItem(B) is called.
    if ((item_Item != null ? !item_Item.equals(that.item_Item)
        : that.item_Item != null)) {
      object.setItem(item_Item);
    }
  }

  @Override
  public void handlePostBind(final HelpItemView object, int position) {
    // The bound listener fires after binding, and the state check then runs again so that a
    // listener which mutates the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpItemViewModel_ onBind(OnModelBoundListener<HelpItemViewModel_, HelpItemView> listener) {
    // onMutation comes before every assignment so that Epoxy can reject a change to a model that
    // is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpItemView object) {
    // The base unbind runs before the listener, whereas the visibility callbacks below call their
    // listener before the base method.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpItemViewModel_ onUnbind(OnModelUnboundListener<HelpItemViewModel_, HelpItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HelpItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpItemViewModel_, HelpItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HelpItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HelpItemViewModel_, HelpItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpItemViewModel_ item(Help.Item item) {
    // A null item is rejected before the assigned bit is set or any other state changes, so a
    // failed call leaves the model as it was.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    // Marks the required attribute as supplied; addTo relies on this bit, not on item_Item being
    // non-null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item_Item = item;
    return this;
  }

  public Help.Item item() {
    // Returns null before item() is called and after reset().
    return item_Item;
  }

  @Override
  public HelpItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HelpItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpItemViewModel_ layout(int layoutRes) {
    // An explicit layout is refused because buildView constructs the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HelpItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always spans the full row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The result does not depend on position or item count: with totalSpanCount 4, every position
    // gets 4.
    return totalSpanCount;
  }

  @Override
  public HelpItemViewModel_ reset() {
    // Clears the listeners, the assigned bit and the item before the base reset, so addTo will
    // throw again until item() is called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    item_Item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HelpItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpItemViewModel_ that = (HelpItemViewModel_) o;
    // Listeners count only by whether each is set, not by identity, so replacing one listener with
    // another does not by itself make two models unequal.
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
    if ((item_Item != null ? !item_Item.equals(that.item_Item)
        : that.item_Item != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and the item adds its own hash, folded with the
    // multiplier 31, so models that are equal hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item_Item != null ? item_Item.hashCode() : 0);
    return result;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "HelpItemViewModel_{"
        + "item_Item=" + item_Item
        + "}"
        + super.toString();
  }
}
