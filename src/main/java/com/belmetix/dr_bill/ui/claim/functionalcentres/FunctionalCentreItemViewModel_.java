/*
 * Describes one functional centre row in an Epoxy list: a required ListItem and an optional click
 * listener, shown in a FunctionalCentreItemView built in code. The setters record the values and
 * call onMutation. addTo rejects a model without an item, and bind pushes the values onto the
 * view. equals and hashCode compare item by value but listeners only by whether they are set.
 * Those two methods decide when a row is rebound, and the add-time checks use them to spot later
 * changes. bind with a previous model re-sets only the fields whose comparison differs.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres;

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
import com.belmetix.dr_bill.data.models.FunctionalCentre;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

/**
 * A ui for a Functional Centre choice.
 */
public class FunctionalCentreItemViewModel_ extends EpoxyModel<FunctionalCentreItemView> implements GeneratedModel<FunctionalCentreItemView>, FunctionalCentreItemViewModelBuilder {
  private OnModelBoundListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes were given. Bit 0 marks item: it is set in item(), cleared in
   * reset() and checked in addTo.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private ListItem<FunctionalCentre> item;
  private View.OnClickListener clickListener = null;


  @Override
  public FunctionalCentreItemView buildView(ViewGroup parent) {
    FunctionalCentreItemView v = new FunctionalCentreItemView(parent.getContext());
    // Full parent width and content height, so each row spans the list.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The check runs after the model is added. A model given only an id(...) still throws here
    // because item was never set.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FunctionalCentreItemView object, final int position) {
    // Fails the bind if a setter changed this model after addTo, judged against the state recorded
    // when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(FunctionalCentreItemView object) {
    super.bind(object);
    // A full bind pushes both fields every time, including a null listener, which clears any
    // listener left on a reused view.
    object.setClickListener(clickListener);
    object.setItem(item);
  }

  @Override
  public void bind(FunctionalCentreItemView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so it falls back to
    // the full bind.
    if (!(previousModel instanceof FunctionalCentreItemViewModel_)) {
      bind(object);
      return;
    }
    FunctionalCentreItemViewModel_ that = (FunctionalCentreItemViewModel_) previousModel;
    super.bind(object);
    // Only a change between set and unset pushes the listener. Two different non-null listeners
    // compare the same here, as they do in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // The item is compared null-safely with equals. If both items are null, or they are equal,
    // setItem is skipped.
    if ((item != null ? !item.equals(that.item) : that.item != null)) {
      object.setItem(item);
    }
  }

  @Override
  public void handlePostBind(final FunctionalCentreItemView object, int position) {
    // The bound listener runs before the post-bind check. A listener that calls a setter therefore
    // triggers the "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FunctionalCentreItemViewModel_ onBind(
      OnModelBoundListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> listener) {
    // Each setter calls onMutation before storing its value, so the base model sees every change,
    // including one made after addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FunctionalCentreItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The unbound listener runs first. The view's click listener is then cleared so a recycled
    // view no longer reaches this model's listener.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public FunctionalCentreItemViewModel_ onUnbind(
      OnModelUnboundListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      FunctionalCentreItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is told before the base class handles the state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FunctionalCentreItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FunctionalCentreItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FunctionalCentreItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ item(ListItem<FunctionalCentre> item) {
    // Null is rejected, so bit 0 is set only for a real item. Only reset() clears it again.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  public ListItem<FunctionalCentre> item() {
    return item;
  }

  @Override
  public FunctionalCentreItemViewModel_ clickListener(
      OnModelClickListener<FunctionalCentreItemViewModel_, FunctionalCentreItemView> clickListener) {
    onMutation();
    // The model-aware listener is wrapped to fit the View.OnClickListener field that bind hands to
    // the view. Null clears it.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public FunctionalCentreItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ layout(int arg0) {
    // Views come from buildView, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FunctionalCentreItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FunctionalCentreItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout(int): there is no layout resource for this row.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FunctionalCentreItemViewModel_ reset() {
    // Every field of this class is cleared, including assignedAttributes. item must therefore be
    // set again before the next addTo.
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

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FunctionalCentreItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    FunctionalCentreItemViewModel_ that = (FunctionalCentreItemViewModel_) o;
    // Listeners count only by being present or absent. Swapping one non-null listener for another
    // leaves the models equal, so no rebind follows.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((item != null ? !item.equals(that.item) : that.item != null)) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener term adds 1 if set and 0 if not. The hash therefore moves only when a listener
    // appears or disappears, never when it is swapped, which keeps it consistent with equals.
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
    return "FunctionalCentreItemViewModel_{" +
        "item_ListItem=" + item +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes the full span count, e.g. 3 in a three-column grid, so it always fills a whole
    // row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns the constant 0 for every instance; no layout id is involved.
    return 0;
  }
}
