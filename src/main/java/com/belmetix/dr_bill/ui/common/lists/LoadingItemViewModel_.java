/*
 * An Epoxy model that shows a LoadingItemView built in code and carries no data of its own. It
 * creates the view at full width with content height, and it spans every column of a grid. Bind,
 * unbind and visibility events go to optional listeners. Each listener setter calls onMutation
 * before storing, and handlePreBind and handlePostBind check that the model was not changed after
 * it was added or during bind. Equality and hash code look only at whether each listener is set,
 * so replacing one non-null listener with another is not seen as a change when diffing.
 */
package com.belmetix.dr_bill.ui.common.lists;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Implements the builder interface and narrows each setter's return type to this class, so chained
 * calls keep the concrete model type.
 */
public class LoadingItemViewModel_ extends EpoxyModel<LoadingItemView> implements GeneratedModel<LoadingItemView>, LoadingItemViewModelBuilder {
  /**
   * Each of the four listener fields is optional, with null meaning no callback. Each is set
   * through its matching setter and cleared by reset.
   */
  private OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the superclass adds the model, this records it for debug validation, so that a later
    // change to the model can be reported.
    addWithDebugValidation(controller);
  }

  @Override
  public LoadingItemView buildView(ViewGroup parent) {
    LoadingItemView v = new LoadingItemView(parent.getContext());
    // MarginLayoutParams with MATCH_PARENT width and WRAP_CONTENT height make the view fill the
    // parent's width and size its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingItemView object,
      final int position) {
    // Runs before binding and fails if the model's state differs from the state it had when added
    // to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(LoadingItemView object) {
    super.bind(object);
  }

  @Override
  public void bind(LoadingItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare with, so a full bind runs. With no
    // fields to diff, the same-type path also ends in a plain super.bind.
    if (!(previousModel instanceof LoadingItemViewModel_)) {
      bind(object);
      return;
    }
    LoadingItemViewModel_ that = (LoadingItemViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final LoadingItemView object, int position) {
    // The listener runs before the validation, so any change the listener makes to the model is
    // also caught as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoadingItemViewModel_ onBind(
      OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> listener) {
    // onMutation is called before the field is written, so a change made after the model was added
    // can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingItemView object) {
    // The superclass unbinds first, and the listener is told only after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingItemViewModel_ onUnbind(
      OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingItemView object) {
    // The listener hears the new visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoadingItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, LoadingItemView object) {
    // Both percentages and pixel sizes are passed to the listener as they arrive, and then the
    // superclass gets the same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public LoadingItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LoadingItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingItemViewModel_ layout(int layoutRes) {
    // This model has no layout resource because its view comes from buildView, so setting a layout
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoadingItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public LoadingItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the loading row take a full row in any grid. For
    // example, with 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout for a view built in code, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoadingItemViewModel_ reset() {
    // All four listeners are cleared before the superclass reset, so a reused model starts with no
    // callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingItemViewModel_ that = (LoadingItemViewModel_) o;
    // Listeners are compared only by whether they are null. Two models whose bind listeners are
    // different non-null objects still count as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which matches equals. With super hash h and only
    // the bind listener set, the result is 923521·h + 29791, which is 31⁴·h + 31³.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no attributes to print.
    return "LoadingItemViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed view type is returned instead of one taken from a layout, because this model's
    // layout getters throw.
    return 0;
  }
}
