/*
 * Epoxy list model for one facility row. It holds a required ListItem<Facility>, a row click
 * listener, a star click listener and up to four lifecycle listeners, and it builds its
 * FacilityItemView in code instead of from a layout resource. bind copies the fields onto the
 * view, and the two-argument bind updates only what differs from the previous model. equals and
 * hashCode compare the item by value and every listener only by whether it is set, and Epoxy uses
 * them to decide whether a row changed. Every setter calls onMutation first, so a change made
 * after the model was added can be caught.
 */
package com.belmetix.dr_bill.ui.claim.facilities;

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
import com.belmetix.dr_bill.data.models.Facility;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

public class FacilityItemViewModel_ extends EpoxyModel<FacilityItemView> implements GeneratedModel<FacilityItemView>, FacilityItemViewModelBuilder {
  /**
   * Stores one listener of each kind. Calling a setter again replaces the previous listener.
   */
  private OnModelBoundListener<FacilityItemViewModel_, FacilityItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FacilityItemViewModel_, FacilityItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FacilityItemViewModel_, FacilityItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FacilityItemViewModel_, FacilityItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether item(...) was called. It is the only bit set or checked here, and 3 is
   * just the initial size hint for the BitSet.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private ListItem<Facility> item_ListItem;
  /**
   * Both setter forms end up here as a plain View.OnClickListener, because OnModelClickListener
   * values are wrapped in WrappedEpoxyModelClickListener.
   */
  private View.OnClickListener clickListener_OnClickListener;

  private View.OnClickListener starClickListener_OnClickListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // This check runs after the model is handed to the controller. For example, calling id("x")
    // and then addTo without item(...) throws IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public FacilityItemView buildView(ViewGroup parent) {
    FacilityItemView view = new FacilityItemView(parent.getContext());
    // The view fills the parent's width and wraps its content height. No layout resource is
    // involved, which is why layout() and getDefaultLayout() throw.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FacilityItemView object,
      final int position) {
    // Fails if any attribute changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(FacilityItemView object) {
    super.bind(object);
    // Sets both listeners before the item, so the view has its handlers before it shows the data.
    object.setStarClickListener(starClickListener_OnClickListener);
    object.setClickListener(clickListener_OnClickListener);
    object.setItem(item_ListItem);
  }

  @Override
  public void bind(FacilityItemView object, EpoxyModel previousModel) {
    // If the previous model is of another type, nothing can be compared, so the full bind runs.
    if (!(previousModel instanceof FacilityItemViewModel_)) {
      bind(object);
      return;
    }
    FacilityItemViewModel_ that = (FacilityItemViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by null-ness. If both the old and new star listeners are
    // non-null, setStarClickListener is not called and the view keeps the old one. The same rule
    // applies to the click listener below.
    if ((starClickListener_OnClickListener == null) != (that.starClickListener_OnClickListener == null)) {
      object.setStarClickListener(starClickListener_OnClickListener);
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe equals check. The item is pushed to the view only when it differs from the
    // previous model's item.
    if (item_ListItem != null ? !item_ListItem.equals(that.item_ListItem) : that.item_ListItem != null) {
      object.setItem(item_ListItem);
    }
  }

  @Override
  public void handlePostBind(final FacilityItemView object, final int position) {
    // The bound listener runs after bind. The validation that follows then checks that neither
    // bind nor the listener mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FacilityItemViewModel_ onBind(OnModelBoundListener<FacilityItemViewModel_, FacilityItemView> listener_epoxyGeneratedModel) {
    // onMutation runs before the field changes, so EpoxyModel's mutation check can reject edits to
    // a model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(FacilityItemView object) {
    super.unbind(object);
    // The unbind listener fires first. Then both click handlers are cleared from the view so a
    // recycled view does not keep this row's handlers. The item itself is left on the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
    object.setStarClickListener(null);
  }

  @Override
  public FacilityItemViewModel_ onUnbind(OnModelUnboundListener<FacilityItemViewModel_, FacilityItemView> listener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FacilityItemView object) {
    // The registered listener is told before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FacilityItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FacilityItemViewModel_, FacilityItemView> listener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FacilityItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FacilityItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FacilityItemViewModel_, FacilityItemView> listener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener_epoxyGeneratedModel;
    return this;
  }

  public FacilityItemViewModel_ item(final ListItem<Facility> item) {
    // A null item is rejected before bit 0 is set, so a failed call leaves the model unchanged and
    // addTo still fails.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item_ListItem = item;
    return this;
  }

  public ListItem<Facility> item() {
    return item_ListItem;
  }

  public FacilityItemViewModel_ clickListener(
      OnModelClickListener<FacilityItemViewModel_, FacilityItemView> clickListener) {
    onMutation();
    // Passing null clears the listener. A non-null listener is wrapped so it can be stored as a
    // View.OnClickListener.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public FacilityItemViewModel_ clickListener(
      View.OnClickListener clickListener) {
    onMutation();
    // A plain View.OnClickListener is stored as is, with no wrapping.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  public FacilityItemViewModel_ starClickListener(
      OnModelClickListener<FacilityItemViewModel_, FacilityItemView> starClickListener) {
    onMutation();
    // Same null-or-wrap rule as clickListener, applied to the star view's handler.
    if (starClickListener == null) {
      this.starClickListener_OnClickListener = null;
    } else {
      this.starClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(starClickListener);
    }
    return this;
  }

  public FacilityItemViewModel_ starClickListener(
      View.OnClickListener starClickListener) {
    onMutation();
    this.starClickListener_OnClickListener = starClickListener;
    return this;
  }

  public View.OnClickListener starClickListener() {
    return starClickListener_OnClickListener;
  }

  @Override
  public FacilityItemViewModel_ id(long id) {
    // Every id overload delegates to EpoxyModel and returns this as FacilityItemViewModel_, so
    // chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public FacilityItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FacilityItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FacilityItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FacilityItemViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public FacilityItemViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public FacilityItemViewModel_ layout(int layoutRes) {
    // Always throws, because this model's view is built in buildView and never inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FacilityItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates to EpoxyModel only to keep the concrete return type for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FacilityItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FacilityItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FacilityItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(): no layout resource exists for this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FacilityItemViewModel_ reset() {
    // Clears every listener, the item and the required-item bit. After reset, addTo throws again
    // until item(...) is called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    item_ListItem = null;
    // Both click listeners are cleared in one chained assignment.
    starClickListener_OnClickListener = clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks identity, then type, then super.equals. After that each lifecycle and click listener
    // is compared only by presence, and the item by equals.
    if (o == this) {
      return true;
    }
    if (!(o instanceof FacilityItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FacilityItemViewModel_ that = (FacilityItemViewModel_) o;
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
    if (item_ListItem != null ? !item_ListItem.equals(that.item_ListItem) : that.item_ListItem != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if ((starClickListener_OnClickListener == null) != (that.starClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, and the item adds its own
    // hashCode. Two models that differ only in which non-null click listener they hold therefore
    // hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item_ListItem != null ? item_ListItem.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (starClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The output includes the item and both click listeners but leaves out the four lifecycle
    // listeners, then appends the base class's text.
    return "FacilityItemViewModel_{" +
        "item_ListItem=" + item_ListItem +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        ", starClickListener_OnClickListener=" + starClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a 3-column grid the row uses all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a value tied to a layout resource, since this model has none.
    return 0;
  }
}
