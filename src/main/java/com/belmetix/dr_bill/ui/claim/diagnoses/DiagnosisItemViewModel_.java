/*
 * Epoxy model for one diagnosis row. A controller adds it with a required item and optional click
 * and star callbacks, buildView creates a full-width DiagnosisItemView in code, and bind pushes
 * the stored values onto that view. When a view last showed another model of this class, the
 * two-argument bind updates only what differs. Every setter calls onMutation before changing a
 * field, and equals and hashCode judge the listeners only by whether they are null.
 */
package com.belmetix.dr_bill.ui.claim.diagnoses;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Diagnosis;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! *
 */
public class DiagnosisItemViewModel_ extends EpoxyModel<DiagnosisItemView> implements GeneratedModel<DiagnosisItemView>, DiagnosisItemViewModelBuilder {
  /**
   * Optional lifecycle listeners, where null means no callback; equals and hashCode look only at
   * whether each one is set.
   */
  private OnModelBoundListener<DiagnosisItemViewModel_, DiagnosisItemView> onModelBoundListener;

  private OnModelUnboundListener<DiagnosisItemViewModel_, DiagnosisItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<DiagnosisItemViewModel_, DiagnosisItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<DiagnosisItemViewModel_, DiagnosisItemView> onModelVisibilityChangedListener;

  /**
   * Bit 0 records that item has been set, and addTo throws while it is still clear.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private ListItem<Diagnosis> item;

  /**
   * Both callbacks default to null, the same value unbind writes back to the view.
   */
  private Function0<Unit> clickListener = null;

  private Function0<Unit> starClickListener = null;

  /**
   * The required-item check runs after the model has been handed to the controller, and an unset
   * item raises IllegalStateException.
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
   * The view is built in code rather than inflated from a layout, taking the parent's full width
   * and its own content height.
   */
  @Override
  public DiagnosisItemView buildView(ViewGroup parent) {
    DiagnosisItemView v = new DiagnosisItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Before binding, checks that the model has not changed since it was added, and reports any edit
   * made in between with this message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DiagnosisItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Applies both callbacks and then the item, passing a null callback through as null.
   */
  @Override
  public void bind(DiagnosisItemView object) {
    super.bind(object);
    object.setStarClickListener(starClickListener);
    object.setClickListener(clickListener);
    object.setItem(item);
  }

  /**
   * Falls back to a full bind when the earlier model is of another type. Otherwise each callback
   * is re-set only when exactly one side is null: an old null clickListener and a new non-null one
   * triggers setClickListener, while two non-null callbacks count as the same.
   */
  @Override
  public void bind(DiagnosisItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DiagnosisItemViewModel_)) {
      bind(object);
      return;
    }
    DiagnosisItemViewModel_ that = (DiagnosisItemViewModel_) previousModel;
    super.bind(object);
    if ((starClickListener == null) != (that.starClickListener == null)) {
      object.setStarClickListener(starClickListener);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // The item is compared with equals, so an equal but distinct ListItem skips setItem, and a
    // null on either side never calls equals on null.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      object.setItem(item);
    }
  }

  /**
   * The bound listener runs before the state check, so an edit the listener makes to this model
   * during binding is caught as well.
   */
  @Override
  public void handlePostBind(final DiagnosisItemView object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field changes, as it does in every setter here.
   */
  @Override
  public DiagnosisItemViewModel_ onBind(
      OnModelBoundListener<DiagnosisItemViewModel_, DiagnosisItemView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * After the unbound listener runs, both callbacks are cleared from the view so a recycled view
   * no longer holds this model's lambdas; the item is left on the view.
   */
  @Override
  public void unbind(DiagnosisItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
    object.setStarClickListener(null);
  }

  @Override
  public DiagnosisItemViewModel_ onUnbind(
      OnModelUnboundListener<DiagnosisItemViewModel_, DiagnosisItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * The listener sees the event before the base class handles it, and the same order holds for
   * onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final DiagnosisItemView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DiagnosisItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DiagnosisItemViewModel_, DiagnosisItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final DiagnosisItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DiagnosisItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DiagnosisItemViewModel_, DiagnosisItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Null is rejected first, so a set bit 0 always means a real item is stored.
   */
  @Override
  public DiagnosisItemViewModel_ item(ListItem<Diagnosis> item) {
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  public ListItem<Diagnosis> item() {
    return item;
  }

  @Override
  public DiagnosisItemViewModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public DiagnosisItemViewModel_ starClickListener(Function0<Unit> starClickListener) {
    onMutation();
    this.starClickListener = starClickListener;
    return this;
  }

  public Function0<Unit> starClickListener() {
    return starClickListener;
  }

  @Override
  public DiagnosisItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiagnosisItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiagnosisItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiagnosisItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiagnosisItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DiagnosisItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Any layout resource is refused because views come only from buildView; getDefaultLayout below
   * throws for the same reason.
   */
  @Override
  public DiagnosisItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DiagnosisItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DiagnosisItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiagnosisItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiagnosisItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every listener, the item bit and all values, so addTo throws again until item is set
   * once more.
   */
  @Override
  public DiagnosisItemViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    item = null;
    clickListener = null;
    starClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Always fills the whole row: with a totalSpanCount of 3, the span is 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Two models are equal when the base fields match, the items are equal, and each listener is
   * either null in both or set in both; the lambdas themselves are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiagnosisItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    DiagnosisItemViewModel_ that = (DiagnosisItemViewModel_) o;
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

  /**
   * Mirrors equals: each listener adds 1 or 0, so models that differ only in which non-null
   * callback they hold get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (starClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints only the item, followed by the base model's text.
   */
  @Override
  public String toString() {
    return "DiagnosisItemViewModel_{"
        + "item_ListItem=" + item
        + "}"
        + super.toString();
  }
}
