/*
 * Describes one full-width row of the duplicate-times list for Epoxy and moves its record and time
 * listener onto a DuplicateTimesItemView built in code. Callers set attributes through the builder
 * methods, then addTo checks that a record was given; at bind time the values are pushed to the
 * view and the optional callbacks fire. Every setter calls onMutation first so the base class can
 * detect changes made after the model was added. Equality, hashing and the partial rebind look
 * only at whether each attribute is null, not at its contents.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes;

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

public class DuplicateTimesItemViewModel_ extends EpoxyModel<DuplicateTimesItemView> implements GeneratedModel<DuplicateTimesItemView>, DuplicateTimesItemViewModelBuilder {
  private OnModelBoundListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> onModelBoundListener;
  private OnModelUnboundListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> onModelVisibilityChangedListener;


  /**
   * Bit 0 is set once record has been assigned; addTo reads it, and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private DuplicateTimesPresenter.Content record;

  /**
   * Starts as null, so a model with no listener set binds a null listener to the view.
   */
  private DuplicateTimesItemView.TimeListener timesListener = (DuplicateTimesItemView.TimeListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and debug validation run before the record check, so the exception below is
    // thrown after the model has already been passed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setRecord");
    }

  }

  @Override
  public DuplicateTimesItemView buildView(ViewGroup parent) {
    DuplicateTimesItemView v = new DuplicateTimesItemView(parent.getContext());
    // Rows fill the parent's width and wrap their content's height; getSpanSize below also makes
    // them span every grid column.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DuplicateTimesItemView object, final int position) {
    // Fails if any attribute was changed after addTo, which keeps the model's hash in line with
    // what the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void bind(DuplicateTimesItemView object) {
    super.bind(object);
    // The record is set before the listener, so the view gets its content before any callback
    // target.
    object.setRecord(record);
    object.setTimesListener(timesListener);
  }

  @Override
  public void bind(DuplicateTimesItemView object, EpoxyModel previousModel) {
    // A previous model of another type shares no state, so every attribute is bound from scratch.
    if (!(previousModel instanceof DuplicateTimesItemViewModel_)) {
      bind(object);
      return;
    }
    DuplicateTimesItemViewModel_ that = (DuplicateTimesItemViewModel_) previousModel;
    super.bind(object);
    // A value is sent again only when it changed between null and non-null: with an old record A
    // and a new record B, both non-null, setRecord is not called here.
    if ((record == null) != (that.record == null)) {
      object.setRecord(record);
    }
    if ((timesListener == null) != (that.timesListener == null)) {
      object.setTimesListener(timesListener);
    }
  }

  @Override
  public void handlePostBind(final DuplicateTimesItemView object, final int position) {
    // The bound listener runs before the check, so a listener that changes the model is reported
    // by the validation below.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DuplicateTimesItemViewModel_ onBind(OnModelBoundListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void unbind(DuplicateTimesItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the view's listener on unbind, so the view holds no callback while it waits to be
    // reused.
    object.setTimesListener((DuplicateTimesItemView.TimeListener) null);
  }

  @Override
  public DuplicateTimesItemViewModel_ onUnbind(OnModelUnboundListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DuplicateTimesItemView object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The user's callback runs before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DuplicateTimesItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DuplicateTimesItemView object) {
    if (onModelVisibilityChangedListener != null) {
      // Forwards the visible fractions and pixel sizes unchanged to the listener, then to the base
      // class.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DuplicateTimesItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DuplicateTimesItemViewModel_, DuplicateTimesItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ record(DuplicateTimesPresenter.Content record) {
    // A null record is rejected before the bit is set, so a failed call leaves the model still
    // missing its record.
    if (record == null) {
      throw new IllegalArgumentException("record cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.record = record;
    return this;
  }

  public DuplicateTimesPresenter.Content record() {
    return record;
  }

  @Override
  public DuplicateTimesItemViewModel_ timesListener(DuplicateTimesItemView.TimeListener timesListener) {
    onMutation();
    this.timesListener = timesListener;
    return this;
  }

  public DuplicateTimesItemView.TimeListener timesListener() {
    return timesListener;
  }

  @Override
  public DuplicateTimesItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ layout(int layoutRes) {
    // The view is created in buildView rather than inflated, so both layout entry points throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DuplicateTimesItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DuplicateTimesItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total count makes each row take the full width of a grid; for example, with 3
    // spans the row takes all 3.
    return totalSpanCount;
  }

  @Override
  public DuplicateTimesItemViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // Clearing the bits means a reused model must be given a record again before addTo accepts it.
    assignedAttributes.clear();
    record = null;
    timesListener = (DuplicateTimesItemView.TimeListener) null;
    // Base reset runs last, after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DuplicateTimesItemViewModel_)) {
      return false;
    }
    // The base comparison runs first; after that only null versus non-null is compared for each
    // field, so two models with the same base state but different non-null records are equal.
    if (!super.equals(o)) {
      return false;
    }
    DuplicateTimesItemViewModel_ that = (DuplicateTimesItemViewModel_) o;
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
    if ((record == null) != (that.record == null)) {
      return false;
    }
    if ((timesListener == null) != (that.timesListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each attribute adds 1 or 0 before the multiply, matching equals; with the base hash h and
    // only record set, the result is h·31⁶ + 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (record != null ? 1 : 0);
    result = 31 * result + (timesListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the record and listener through their own toString, followed by the base model's
    // text.
    return "DuplicateTimesItemViewModel_{" +
        "record_Content=" + record +
        ", timesListener_TimeListener=" + timesListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }
}
