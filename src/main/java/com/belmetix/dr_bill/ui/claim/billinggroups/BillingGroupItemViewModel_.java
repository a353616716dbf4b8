/*
 * Describes one full-width billing-group row for an Epoxy list and pushes its state into a
 * BillingGroupItemView. A controller sets the item, flags and listener through the chained setters
 * and then adds the model, and addTo insists that the item was set. The full bind copies every
 * value into the view, while the diff-aware bind copies only the values that differ from the
 * previous model, and handlePostBind finishes by calling updateChangedEnabled. equals and hashCode
 * compare the item by value but the listeners only by whether they are null, and this decides when
 * Epoxy treats two models as changed.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.BillingGroup;

import java.util.BitSet;

public class BillingGroupItemViewModel_ extends EpoxyModel<BillingGroupItemView> implements GeneratedModel<BillingGroupItemView>, BillingGroupItemViewModelBuilder {
  private OnModelBoundListener<BillingGroupItemViewModel_, BillingGroupItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BillingGroupItemViewModel_, BillingGroupItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BillingGroupItemViewModel_, BillingGroupItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BillingGroupItemViewModel_, BillingGroupItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes have been assigned; only bit 0 is used, set by item(),
   * cleared by reset() and checked by addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  private BillingGroup item_BillingGroup;
  /**
   * These defaults are what bind() passes to the view when the setters are never called, and
   * reset() restores the same values.
   */
  private boolean disableQuickSetButtonStartTime_Boolean = false;
  private boolean changesEnabled_Boolean = false;
  private BillingGroupItemPresenter.Listener listener_Listener = null;

  public BillingGroupItemViewModel_() {
  }

  /**
   * Throws IllegalStateException when item() was never called or reset() cleared it, after the
   * base class and debug validation have already registered the model.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  /**
   * Creates the view in code rather than from a layout resource, stretched to the parent's full
   * width and sized to its content in height.
   */
  @Override
  public BillingGroupItemView buildView(ViewGroup parent) {
    BillingGroupItemView view = new BillingGroupItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Runs before binding and fails if a setter changed the model after it was added; the onMutation
   * call in each setter is what lets this check see such changes.
   */
  @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final BillingGroupItemView view,
        final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * Full bind, used when there is no earlier model to diff against: every attribute is pushed to
   * the view, and the item is applied last, after the flags and the listener.
   */
  @Override
  public void bind(BillingGroupItemView view) {
    super.bind(view);
    view.disableQuickSetButtonStartTime(disableQuickSetButtonStartTime_Boolean);
    view.setListener(listener_Listener);
    view.setChangesEnabled(changesEnabled_Boolean);
    view.setItem(item_BillingGroup);
  }

  /**
   * Diff bind: falls back to the full bind when the previous model is of another type, otherwise
   * pushes each attribute only if it differs from the previous model's value.
   */
  @Override
  public void bind(BillingGroupItemView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof BillingGroupItemViewModel_)) {
      bind(view);
      return;
    }
    BillingGroupItemViewModel_ that = (BillingGroupItemViewModel_) previousModel;
    super.bind(view);
    if (disableQuickSetButtonStartTime_Boolean != that.disableQuickSetButtonStartTime_Boolean) {
      view.disableQuickSetButtonStartTime(disableQuickSetButtonStartTime_Boolean);
    }
    // Listeners are compared only by null-ness, so on this path replacing one non-null listener
    // with another leaves the view with the old one: going from A to B calls nothing, while going
    // from A to null calls setListener(null).
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
    if (changesEnabled_Boolean != that.changesEnabled_Boolean) {
      view.setChangesEnabled(changesEnabled_Boolean);
    }
    // The item is compared with equals, so an equal but distinct BillingGroup does not trigger
    // setItem.
    if (item_BillingGroup != null ? !item_BillingGroup.equals(that.item_BillingGroup) : that.item_BillingGroup != null) {
      view.setItem(item_BillingGroup);
    }
  }

  /**
   * After binding, the bound listener runs first, then the state check confirms that neither it
   * nor the bind altered the model, and finally the view's updateChangedEnabled is called.
   */
  @Override
  public void handlePostBind(final BillingGroupItemView view, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.updateChangedEnabled();
  }

  @Override
  public BillingGroupItemViewModel_ onBind(
      OnModelBoundListener<BillingGroupItemViewModel_, BillingGroupItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener is notified before the view's listener is cleared to null, so the
   * recycled view no longer holds this row's listener.
   */
  @Override
  public void unbind(BillingGroupItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
      view.setListener(null);
  }

  @Override
  public BillingGroupItemViewModel_ onUnbind(
      OnModelUnboundListener<BillingGroupItemViewModel_, BillingGroupItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener hears about the visibility state before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final BillingGroupItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public BillingGroupItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BillingGroupItemViewModel_, BillingGroupItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BillingGroupItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public BillingGroupItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BillingGroupItemViewModel_, BillingGroupItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException and marks bit 0 before onMutation and the
   * assignment, so addTo's check passes once this call succeeds.
   */
  @Override
  public BillingGroupItemViewModel_ item(BillingGroup item) {
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item_BillingGroup = item;
    return this;
  }

  public BillingGroup item() {
    return item_BillingGroup;
  }

  /**
   * The value reaches the view's disableQuickSetButtonStartTime only on the next bind; a view that
   * is already bound is not touched here.
   */
  @Override
  public BillingGroupItemViewModel_ disableQuickSetButtonStartTime(
      boolean disableQuickSetButtonStartTime) {
    onMutation();
    this.disableQuickSetButtonStartTime_Boolean = disableQuickSetButtonStartTime;
    return this;
  }

  public boolean disableQuickSetButtonStartTime() {
    return disableQuickSetButtonStartTime_Boolean;
  }

  @Override
  public BillingGroupItemViewModel_ changesEnabled(boolean changesEnabled) {
    onMutation();
    this.changesEnabled_Boolean = changesEnabled;
    return this;
  }

  public boolean changesEnabled() {
    return changesEnabled_Boolean;
  }

  @Override
  public BillingGroupItemViewModel_ listener(BillingGroupItemPresenter.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public BillingGroupItemPresenter.Listener listener() {
    return listener_Listener;
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this typed model, so chained calls keep
   * the concrete type.
   */
  @Override
  public BillingGroupItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BillingGroupItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BillingGroupItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BillingGroupItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BillingGroupItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BillingGroupItemViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  /**
   * Programmatic views have no layout resource, so this method and getDefaultLayout throw
   * UnsupportedOperationException instead of returning one.
   */
  @Override
  public BillingGroupItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BillingGroupItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public BillingGroupItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BillingGroupItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BillingGroupItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always spans the whole row in a grid: with a totalSpanCount of 3 this returns 3, whatever the
   * position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns every field to its default and clears the assigned bits, so item() must be called
   * again before the model can be added.
   */
  @Override
  public BillingGroupItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    item_BillingGroup = null;
    disableQuickSetButtonStartTime_Boolean = false;
    changesEnabled_Boolean = false;
    listener_Listener = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy uses this to decide whether a row changed. The listener fields count only by whether
   * they are null, the item uses BillingGroup.equals, and the flags are compared directly.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BillingGroupItemViewModel_)) return false;
    if (!super.equals(o)) return false;

    BillingGroupItemViewModel_ that = (BillingGroupItemViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
      return false;
    if (item_BillingGroup != null ? !item_BillingGroup.equals(that.item_BillingGroup) : that.item_BillingGroup != null) {
      return false;
    }
    if (disableQuickSetButtonStartTime_Boolean != that.disableQuickSetButtonStartTime_Boolean) {
      return false;
    }
    if (changesEnabled_Boolean != that.changesEnabled_Boolean) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 if set and 0 if null, and each field is folded in with
   * the multiply-by-31 step. For example, with every field false or null, the result is
   * super.hashCode() multiplied by 31 eight times.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item_BillingGroup != null ? item_BillingGroup.hashCode() : 0);
    result = 31 * result + (disableQuickSetButtonStartTime_Boolean ? 1 : 0);
    result = 31 * result + (changesEnabled_Boolean ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the item, the flags and the listener but none of the four callback listeners, followed
   * by the base class's own string.
   */
  @Override
  public String toString() {
    return "BillingGroupItemViewModel_{" +
        "item_BillingGroup=" + item_BillingGroup +
        ", disableQuickSetButtonStartTime_Boolean=" + disableQuickSetButtonStartTime_Boolean +
        ", changesEnabled_Boolean=" + changesEnabled_Boolean +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
