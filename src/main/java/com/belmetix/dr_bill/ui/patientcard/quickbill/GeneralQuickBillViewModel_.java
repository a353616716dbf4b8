/*
 * Epoxy model for a full-width quick-bill row: it holds a patient id and up to four lifecycle
 * listeners, builds a GeneralQuickBillView in code, and pushes the id into that view on bind. Each
 * setter calls onMutation before it changes a field so Epoxy can flag edits to a model already
 * added to a controller, and handlePreBind and handlePostBind check the state again around
 * binding. equals and hashCode cover the id and only whether each listener is set, which is what
 * Epoxy's diffing compares. Layout resources are refused because the view is built
 * programmatically.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class GeneralQuickBillViewModel_ extends EpoxyModel<GeneralQuickBillView> implements GeneratedModel<GeneralQuickBillView>, GeneralQuickBillViewModelBuilder {
  private OnModelBoundListener<GeneralQuickBillViewModel_, GeneralQuickBillView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GeneralQuickBillViewModel_, GeneralQuickBillView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GeneralQuickBillViewModel_, GeneralQuickBillView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GeneralQuickBillViewModel_, GeneralQuickBillView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts at 0 and returns to 0 on reset, so the view receives 0 if patientId is never set.
   */
  private long patientId_Long =0L;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already registered; it records the model state that
    // the later validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public GeneralQuickBillView buildView(ViewGroup parent) {
    // Width fills the parent and height wraps the content, matching getSpanSize, which takes the
    // full span count.
    GeneralQuickBillView view = new GeneralQuickBillView(parent.getContext());
    view.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, GeneralQuickBillView view,
      final int position) {
    // Throws if any setter changed the model after addTo, because the diff that placed this row
    // would then be stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GeneralQuickBillView view) {
    super.bind(view);
    view.setPatientId(patientId_Long);
  }

  @Override
  public void bind(GeneralQuickBillView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof GeneralQuickBillViewModel_)) {
      bind(view);
      return;
    }
    GeneralQuickBillViewModel_ that = (GeneralQuickBillViewModel_) previousModel;
    super.bind(view);
    // Pushes the id only when it differs from the previous model's, so rebinding 42 after 42 skips
    // setPatientId while 42 after 7 calls it. A previous model of another type falls back to the
    // full bind above.
    if (patientId_Long != that.patientId_Long) {
      view.setPatientId(patientId_Long);
    }
  }

  @Override
  public void handlePostBind(GeneralQuickBillView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes this model
      // triggers the "changed during the bind call" error.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GeneralQuickBillViewModel_ onBind(
      OnModelBoundListener<GeneralQuickBillViewModel_, GeneralQuickBillView> listener) {
    // onMutation comes before the assignment so an edit to a model that is already added is
    // flagged before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GeneralQuickBillView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public GeneralQuickBillViewModel_ onUnbind(
      OnModelUnboundListener<GeneralQuickBillViewModel_, GeneralQuickBillView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GeneralQuickBillView view) {
    // For both visibility callbacks the registered listener fires before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GeneralQuickBillViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GeneralQuickBillViewModel_, GeneralQuickBillView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GeneralQuickBillView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GeneralQuickBillViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GeneralQuickBillViewModel_, GeneralQuickBillView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ patientId(long patientId) {
    // Setting the same value still counts as a mutation, because onMutation runs unconditionally.
    onMutation();
    this.patientId_Long = patientId;
    return this;
  }

  public long patientId() {
    return patientId_Long;
  }

  @Override
  public GeneralQuickBillViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ layout(int layoutRes) {
    // Always throws: the view comes from buildView, so a layout resource id has no use here.
    // getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GeneralQuickBillViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GeneralQuickBillViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the row fill the whole grid row, for example 3 of 3 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public GeneralQuickBillViewModel_ reset() {
    // Clears every listener and returns the id to 0 before super.reset, so a reused model starts
    // with no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    patientId_Long = 0L;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GeneralQuickBillViewModel_)) {
      return false;
    }
    // The superclass check compares the base model fields before the per-field checks below.
    if (!super.equals(o)) {
      return false;
    }
    GeneralQuickBillViewModel_ that = (GeneralQuickBillViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so replacing one
    // lambda with another is not a change and does not cause a rebind.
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
    if (patientId_Long != that.patientId_Long) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Folds the 64-bit id into 32 bits the same way Long.hashCode does, by XORing its high half
    // into its low half.
    result = 31 * result + (int) (patientId_Long ^ (patientId_Long >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Prints only patientId, followed by the base model's string.
    return "GeneralQuickBillViewModel_{"
        + "patientId_Long=" + patientId_Long
        + "}"
        + super.toString();
  }
}
