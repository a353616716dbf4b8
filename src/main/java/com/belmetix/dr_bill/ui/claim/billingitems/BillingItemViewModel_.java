/*
 * Describes one full-width row in an Epoxy list that shows a ListItem<BillingItem> in a
 * BillingItemView built in code. Each setter calls onMutation before storing its value, and
 * setting item also marks bit 0 of a BitSet, which addTo checks before accepting the model. A full
 * bind pushes all three values into the view. A bind against a previous model of this type updates
 * only the values whose null state or equality changed. equals and hashCode use the item's own
 * equality but compare listeners only by whether they are null, and unbind clears the two click
 * callbacks from the view.
 */
package com.belmetix.dr_bill.ui.claim.billingitems;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.BillingItem;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BillingItemViewModel_ extends EpoxyModel<BillingItemView> implements
    GeneratedModel<BillingItemView>, BillingItemViewModelBuilder {
  private OnModelBoundListener<BillingItemViewModel_, BillingItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BillingItemViewModel_, BillingItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BillingItemViewModel_, BillingItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BillingItemViewModel_, BillingItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that item was set; it is the only bit addTo checks, and reset clears it so item
   * must be set again.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private ListItem<BillingItem> item;

  private Function0<Unit> clickListener;

  private Function0<Unit> starClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-item check runs after the model has been added, so a model without an item
    // still fails with an IllegalStateException naming setItem.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public BillingItemView buildView(ViewGroup parent) {
    // The view is created from the parent's context, not inflated, which is why layout() and
    // getDefaultLayout() throw.
    BillingItemView v = new BillingItemView(parent.getContext());
    // Full width with content height; getSpanSize also returns the total span count, so the row
    // fills a whole grid row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BillingItemView object,
      final int position) {
    // Fails if a setter changed the model after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(BillingItemView object) {
    super.bind(object);
    // On a full bind, all three values are pushed in this order, including nulls.
    object.setStarClickListener(starClickListener);
    object.setClickListener(clickListener);
    object.setItem(item);
  }

  @Override
  public void bind(BillingItemView object, EpoxyModel model) {
    // A previous model of another type gives nothing to compare, so the full bind is used.
    if (!(model instanceof BillingItemViewModel_)) {
      bind(object);
      return;
    }
    BillingItemViewModel_ that = (BillingItemViewModel_) model;
    super.bind(object);
    // A listener is re-set only when it changes between null and non-null. Replacing one non-null
    // lambda with another leaves the view's listener as set by the earlier bind, which matches
    // equals comparing listeners by presence.
    if ((starClickListener == null) != (that.starClickListener == null)) {
      object.setStarClickListener(starClickListener);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe comparison: setItem runs when exactly one item is null or equals returns false;
    // two equal items skip it.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      object.setItem(item);
    }
  }

  @Override
  public void handlePostBind(final BillingItemView object, int position) {
    // The bound listener fires after the view is set up, and the validation then checks that the
    // listener did not change the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BillingItemViewModel_ onBind(
      OnModelBoundListener<BillingItemViewModel_, BillingItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BillingItemView object) {
    super.unbind(object);
    // The unbound listener runs before the callbacks are cleared, so it still sees the view as
    // bound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The click callbacks are set to null so the recycled view no longer calls this model's
    // lambdas; the item itself is left on the view.
    object.setClickListener(null);
    object.setStarClickListener(null);
  }

  @Override
  public BillingItemViewModel_ onUnbind(
      OnModelUnboundListener<BillingItemViewModel_, BillingItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BillingItemView object) {
    // The model's listener is called before the base class handles the same state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BillingItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BillingItemViewModel_, BillingItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BillingItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BillingItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BillingItemViewModel_, BillingItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BillingItemViewModel_ item(ListItem<BillingItem> item) {
    // Rejecting null means that once bit 0 is set, item stays non-null until reset.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes.set(0);
    // onMutation runs before the write so the base class sees the change before the field is
    // updated.
    onMutation();
    this.item = item;
    return this;
  }

  public ListItem<BillingItem> item() {
    return item;
  }

  @Override
  public BillingItemViewModel_ clickListener(Function0<Unit> clickListener) {
    // No null check here, unlike item: passing null clears the callback and is not treated as
    // missing.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public BillingItemViewModel_ starClickListener(Function0<Unit> starClickListener) {
    onMutation();
    this.starClickListener = starClickListener;
    return this;
  }

  public Function0<Unit> starClickListener() {
    return starClickListener;
  }

  @Override
  public BillingItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BillingItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BillingItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BillingItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BillingItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public BillingItemViewModel_ id(CharSequence key1, CharSequence... ids) {
    super.id(key1, ids);
    return this;
  }

  @Override
  public BillingItemViewModel_ layout(int layoutRes) {
    // Always throws, because this row has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BillingItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BillingItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BillingItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BillingItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Also always throws, so any code path that asks this model for a layout resource fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned because there is no layout id to report, and getDefaultLayout would
    // throw.
    return 0;
  }

  /**
   * @param totalSpanCount Total span count of the Epoxy recyclerView this is used in
   * @param position The position of the item in the list.
   * @param itemCount Total number of items in the list
   * @return The full span count, so the item spans the whole row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // For example, in a 3-span grid this returns 3 for every position and item count.
    return totalSpanCount;
  }

  @Override
  public BillingItemViewModel_ reset() {
    // Clears every listener, value and the required-attribute bit before the base class resets its
    // own state, so item must be set again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    item = null;
    clickListener = null;
    starClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BillingItemViewModel_)) {
      return false;
    }
    // The base class state is compared before this model's own fields.
    if (!super.equals(o)) return false;
    BillingItemViewModel_ that = (BillingItemViewModel_) o;
    // Listeners count only by presence: two models with different non-null listeners are equal.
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
    // The item is the only value compared by its own equals.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((starClickListener == null) != (that.starClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and the item adds its hash. With every field null,
    // each step just multiplies the base hash by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (starClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the item is printed, followed by the base class's text.
    return "BillingItemViewModel_{"
        + "item_ListItem=" + item
        + "}"
        + super.toString();
  }
}
