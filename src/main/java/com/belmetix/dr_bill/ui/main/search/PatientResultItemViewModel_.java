/*
 * Epoxy model for one patient search-result row, drawn by a PatientResultItemView that is built in
 * code rather than from a layout resource. Callers set the patient and the click callback through
 * the builder methods, and each setter calls onMutation so that Epoxy can reject changes once the
 * model is added; addTo then checks that a patient was set. On bind it pushes these values into
 * the view, and when rebinding against a previous model of the same type it only pushes values
 * that differ. equals and hashCode compare the patient by value but compare listeners only by
 * presence, and Epoxy uses them to decide whether a row needs rebinding.
 */
package com.belmetix.dr_bill.ui.main.search;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Patient;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PatientResultItemViewModel_ extends EpoxyModel<PatientResultItemView> implements GeneratedModel<PatientResultItemView>, PatientResultItemViewModelBuilder {
  private OnModelBoundListener<PatientResultItemViewModel_, PatientResultItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PatientResultItemViewModel_, PatientResultItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PatientResultItemViewModel_, PatientResultItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PatientResultItemViewModel_, PatientResultItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by item(Patient) and cleared by reset; addTo refuses to add the model while it is
   * clear.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Patient item;

  /**
   * Kotlin callback taking no arguments; equals, hashCode and the diffing bind compare it only by
   * whether it is null.
   */
  private Function0<Unit> clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check runs after the model has been handed to the controller, so a
    // missing patient surfaces as an IllegalStateException when the model is added, not when it is
    // bound.
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public PatientResultItemView buildView(ViewGroup parent) {
    // The view takes the parent's context and fills the list width, with its height fitting its
    // content; no layout resource is used, which is why layout and getDefaultLayout throw.
    PatientResultItemView patientResultItemView = new PatientResultItemView(parent.getContext());
    patientResultItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return patientResultItemView;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePreBind(final EpoxyViewHolder holder, final PatientResultItemView object,
      final int position) {
    // Epoxy compares the model's current state with the state it recorded when the model was
    // added, and fails with this message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(PatientResultItemView object) {
    super.bind(object);
    // clickListener may be null here, since no check requires it to be set.
    object.setClickListener(clickListener);
    object.setItem(item);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(PatientResultItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof PatientResultItemViewModel_)) {
      bind(object);
      return;
    }
    PatientResultItemViewModel_ that = (PatientResultItemViewModel_) previousModel;
    super.bind(object);
    // Matching equals, the listener is pushed only when it switches between null and non-null;
    // when one non-null listener replaces another, the view keeps the listener it already holds.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // The patient is pushed only when Patient.equals reports a difference; two nulls count as
    // equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      object.setItem(item);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void handlePostBind(final PatientResultItemView object, final int position) {
    // The bound listener runs before the state check, so a listener that mutates this model
    // triggers the "changed during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PatientResultItemViewModel_ onBind(
      OnModelBoundListener<PatientResultItemViewModel_, PatientResultItemView> listener) {
    // onMutation runs before the field is written, so Epoxy can reject the change while the model
    // is added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PatientResultItemViewModel_ onUnbind(
      OnModelUnboundListener<PatientResultItemViewModel_, PatientResultItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void unbind(PatientResultItemView object) {
    super.unbind(object);
    // The caller's unbind listener still sees the view before its click listener is cleared.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the click listener on unbind stops a recycled view from keeping this row's
    // callback.
    object.setClickListener(null);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void onVisibilityStateChanged(int visibilityState, PatientResultItemView object) {
    // The caller's listener is notified before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PatientResultItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PatientResultItemViewModel_, PatientResultItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PatientResultItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PatientResultItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PatientResultItemViewModel_, PatientResultItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PatientResultItemViewModel_ item(Patient item) {
    // Because null is rejected here, item can only be null before it is first set or after reset.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  public Patient item() {
    return item;
  }

  @Override
  public PatientResultItemViewModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public PatientResultItemViewModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this as the concrete model type, so a
    // chain of calls keeps that type.
    super.id(id);
    return this;
  }

  @Override
  public PatientResultItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PatientResultItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PatientResultItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public PatientResultItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PatientResultItemViewModel_ id(Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public PatientResultItemViewModel_ layout(int layoutRes) {
    // Views come only from buildView, so setting a layout resource throws every time.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PatientResultItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public PatientResultItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PatientResultItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PatientResultItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take the whole width of a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, because this model has no layout resource.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public PatientResultItemViewModel_ reset() {
    // Listeners, the assigned-attribute bits and both attributes are cleared before the superclass
    // reset, so the model needs a new item before it can be added again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    item = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PatientResultItemViewModel_)) return false;
    // Superclass state is compared before any field declared here.
    if (!super.equals(o)) return false;
    PatientResultItemViewModel_ that = (PatientResultItemViewModel_) o;
    // Listeners count only by presence, not identity, so two models with different non-null
    // listeners are equal, and a new lambda built for an unchanged row does not force a rebind.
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
    // The patient is compared by value through Patient.equals, with two nulls equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 by presence, the item adds its own hash, and each
    // step multiplies by 31 in int arithmetic that wraps on overflow. Example with super hash 5,
    // no listeners, item hash 7 and a click listener: 155, 4805, 148955, 4617605, 143145762, then
    // 31*143145762+1 = 4437518623, which wraps to 142551327.
    int result = super.hashCode();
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
    // Prints only the patient, followed by the superclass string; listeners are left out.
    return "PatientResultItemViewModel_{" +
        "item_Patient=" + item +
        "}" + super.toString();
  }
}
