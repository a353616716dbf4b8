/*
 * An Epoxy model for one EndTimeItemView row: it holds an end-time string, a String click callback
 * and optional lifecycle and visibility listeners, builds the view in code, and pushes its values
 * onto that view on bind. Setters call onMutation before writing, and handlePreBind and
 * handlePostBind check that the model did not change after it was added. endTime must be set
 * before addTo, which bit 0 of assignedAttributes tracks. equals and hashCode compare endTime by
 * value but listeners only by null-ness, and the two-argument bind rebinds along the same lines.
 */
package com.belmetix.dr_bill.ui.common.fields.timeentry;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EndTimeItemViewModel_ extends EpoxyModel<EndTimeItemView>
    implements GeneratedModel<EndTimeItemView>, EndTimeItemViewModelBuilder {
  private OnModelBoundListener<EndTimeItemViewModel_, EndTimeItemView> onModelBoundListener;

  private OnModelUnboundListener<EndTimeItemViewModel_, EndTimeItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<EndTimeItemViewModel_, EndTimeItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<EndTimeItemViewModel_, EndTimeItemView> onModelVisibilityChangedListener;

  /**
   * Bit 0 is set by endTime, checked in addTo and cleared by reset.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private String endTime;

  /**
   * Null means no click handler; unbind also clears the listener on the view.
   */
  private Function1<? super String, Unit> timeClickedListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Order: base addTo, then debug validation, then the check that endTime (bit 0) was set; a
    // model built without endTime throws IllegalStateException here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setEndTime");
    }
  }

  @Override
  public EndTimeItemView buildView(ViewGroup parent) {
    // The view is created in code with the parent's context; it wraps its content in width and
    // matches the parent in height, using margin-capable layout params.
    EndTimeItemView endTimeItemView = new EndTimeItemView(parent.getContext());
    endTimeItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return endTimeItemView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EndTimeItemView object,
      final int position) {
    // Enforces the rule that a model is not changed once it has been added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EndTimeItemView object) {
    // Full bind pushes both fields unconditionally; the listener passed on may be null.
    super.bind(object);
    object.setEndTime(endTime);
    object.setTimeClickedListener(timeClickedListener);
  }

  @Override
  public void bind(EndTimeItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof EndTimeItemViewModel_)) {
      bind(object);
      return;
    }
    EndTimeItemViewModel_ that = (EndTimeItemViewModel_) previousModel;
    super.bind(object);
    // Rebinds endTime when its value differs and the listener when its null-ness differs. This
    // matches equals and hashCode.
    if ((endTime != null ? !endTime.equals(that.endTime) : that.endTime != null)) {
      object.setEndTime(endTime);
    }
    // Example: if the old listener was null and the new one is not, the view gets the new one; if
    // both are non-null but different, the view keeps the one it already has.
    if ((timeClickedListener == null) != (that.timeClickedListener == null)) {
      object.setTimeClickedListener(timeClickedListener);
    }
  }

  @Override
  public void handlePostBind(EndTimeItemView object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener receives this model, the view and the adapter position; the check that
      // follows catches changes made during bind.
      onModelBoundListener.onModelBound(EndTimeItemViewModel_.this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EndTimeItemViewModel_ onBind(
      OnModelBoundListener<EndTimeItemViewModel_, EndTimeItemView> listener) {
    // Every setter here calls onMutation before assigning, so the base class can reject changes to
    // a model that has already been added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(EndTimeItemView object) {
    // Order: base unbind, then the unbind listener, then the view's click listener is cleared so
    // the recycled view keeps no reference to this model's callback.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(EndTimeItemViewModel_.this, object);
    }
    object.setTimeClickedListener(null);
  }

  @Override
  public EndTimeItemViewModel_ onUnbind(
      OnModelUnboundListener<EndTimeItemViewModel_, EndTimeItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EndTimeItemView object) {
    // The listener runs before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(EndTimeItemViewModel_.this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EndTimeItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EndTimeItemViewModel_, EndTimeItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EndTimeItemView object) {
    // Same order as above: listener first, then the base class.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(EndTimeItemViewModel_.this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EndTimeItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EndTimeItemViewModel_, EndTimeItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EndTimeItemViewModel_ endTime(String endTime) {
    // Because null is rejected, endTime stays non-null from the moment bit 0 is set until reset.
    if (endTime == null) {
      throw new IllegalArgumentException("endTime cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.endTime = endTime;
    return this;
  }

  public String endTime() {
    return endTime;
  }

  @Override
  public EndTimeItemViewModel_ timeClickedListener(
      Function1<? super String, Unit> timeClickedListener) {
    onMutation();
    this.timeClickedListener = timeClickedListener;
    return this;
  }

  public Function1<? super String, Unit> timeClickedListener() {
    return timeClickedListener;
  }

  @Override
  public EndTimeItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EndTimeItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EndTimeItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EndTimeItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EndTimeItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EndTimeItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EndTimeItemViewModel_ layout(int layoutRes) {
    // Views are built in buildView, so any layout resource is refused with
    // UnsupportedOperationException; getDefaultLayout does the same.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EndTimeItemViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EndTimeItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EndTimeItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EndTimeItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EndTimeItemViewModel_ reset() {
    // Returns every field to its initial state. Clearing the bit means endTime must be set again
    // before the next addTo, and then the base class resets its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    endTime = null;
    timeClickedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EndTimeItemViewModel_)) return false;
    // super.equals runs first and covers the base class state before this class's fields are
    // compared.
    if (!super.equals(o)) return false;

    EndTimeItemViewModel_ that = (EndTimeItemViewModel_) o;

    // Listeners count only by presence, so two models with different non-null bound listeners are
    // still equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // endTime is compared by value, so a changed time makes the models unequal.
    if ((endTime != null ? !endTime.equals(that.endTime) : that.endTime != null)) {
      return false;
    }
    if ((timeClickedListener == null) != (that.timeClickedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener flag adds 0 or 1 after a multiply by 31, and endTime adds its string hash,
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
    result = 31 * result + (timeClickedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only endTime is printed, followed by the base class description.
    return "EndTimeItemViewModel_{"
        + "endTime_String=" + endTime
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with a span count of 3, it returns 3 for every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 regardless of the model's state.
    return 0;
  }
}
