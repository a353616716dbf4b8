/*
 * Describes one full-width patient header row for an Epoxy list and binds it to a
 * PatientHeaderItemView that is built in code rather than inflated from a layout. Callers set the
 * required patient and an optional click listener through chained setters. Each setter calls
 * onMutation first, so a change made after the model joins a controller is caught. addTo checks
 * that a patient was set. On bind the model pushes its values onto the view; when a previous model
 * of this type is given, it pushes only the values that differ. equals and hashCode compare the
 * patient by value but compare listeners only by whether they are set.
 */
package com.belmetix.dr_bill.ui.claimsreporting;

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
import com.belmetix.dr_bill.data.models.Patient;

import java.util.BitSet;

/**
 * Generated model to build views of type {@link PatientHeaderItemView}.
 */
public class PatientHeaderItemViewModel_ extends EpoxyModel<PatientHeaderItemView>
    implements GeneratedModel<PatientHeaderItemView>, PatientHeaderItemViewModelBuilder {
  /**
   * These are optional lifecycle callbacks. A null callback is simply not fired, and equals and
   * hashCode look only at whether each one is present.
   */
  private OnModelBoundListener<PatientHeaderItemViewModel_, PatientHeaderItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PatientHeaderItemViewModel_, PatientHeaderItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PatientHeaderItemViewModel_, PatientHeaderItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PatientHeaderItemViewModel_, PatientHeaderItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that patient(...) was called, which addTo requires. reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Stays null until patient(...) is called. The setter never stores null.
   */
  private Patient patient_Patient;
  /**
   * Null means the row has no click handler. The two clickListener overloads share this field, so
   * the last call of either one wins.
   */
  private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered and validated before the patient check runs. A model without a
    // patient therefore throws IllegalStateException from addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setPatient");
    }
  }

  @Override
  public PatientHeaderItemView buildView(ViewGroup parent) {
    // The view is created from the parent's context, matching the parent's width and wrapping its
    // content's height.
    PatientHeaderItemView view = new PatientHeaderItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final PatientHeaderItemView object,
      final int position) {
    // Throws if the model's state now differs from its state at addTo, for example when a setter
    // was called after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PatientHeaderItemView view) {
    super.bind(view);
    // A full bind sets both values unconditionally, including a null click listener.
    view.setPatient(patient_Patient);
    view.setClickListener(clickListener_OnClickListener);
  }

  @Override
  public void bind(PatientHeaderItemView view, EpoxyModel previouslyBoundModel) {
    // Without a previous model of this class there is nothing to compare against, so this falls
    // back to a full bind.
    if (!(previouslyBoundModel instanceof PatientHeaderItemViewModel_)) {
      bind(view);
      return;
    }
    PatientHeaderItemViewModel_ that = (PatientHeaderItemViewModel_) previouslyBoundModel;
    super.bind(view);
    // The patient is pushed again only when it differs by equals. A new Patient object that equals
    // the old one does not trigger setPatient.
    if (patient_Patient != null ? !patient_Patient.equals(that.patient_Patient) : that.patient_Patient != null) {
      view.setPatient(patient_Patient);
    }
    // Listeners are compared only by whether they are set. Replacing one non-null listener with
    // another therefore does not call setClickListener here; only a change between set and unset
    // does.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      view.setClickListener(clickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final PatientHeaderItemView object, int position) {
    // The user callback runs before the validation, so a callback that changes the model makes the
    // check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PatientHeaderItemViewModel_ onBind(
      OnModelBoundListener<PatientHeaderItemViewModel_, PatientHeaderItemView> listener) {
    // onMutation runs before the field is written, so a change to a model that was already added
    // is reported before it takes effect. Every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PatientHeaderItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // After the unbind callback runs, the view's listener is cleared, so a recycled view does not
    // keep this row's handler.
    view.setClickListener((View.OnClickListener) null);
  }

  @Override
  public PatientHeaderItemViewModel_ onUnbind(
      OnModelUnboundListener<PatientHeaderItemViewModel_, PatientHeaderItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final PatientHeaderItemView object) {
    // The user callback fires first, then the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PatientHeaderItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PatientHeaderItemViewModel_, PatientHeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PatientHeaderItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PatientHeaderItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PatientHeaderItemViewModel_, PatientHeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PatientHeaderItemViewModel_ patient(Patient patient) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unchanged.
    if (patient == null) {
      throw new IllegalArgumentException("patient cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.patient_Patient = patient;
    return this;
  }

  public Patient patient() {
    return patient_Patient;
  }

  public PatientHeaderItemViewModel_ clickListener(
      OnModelClickListener<PatientHeaderItemViewModel_, PatientHeaderItemView> clickListener) {
    onMutation();
    // A model-aware listener is wrapped into a plain View.OnClickListener so both overloads can
    // use one field. Passing null clears the field.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public PatientHeaderItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource; layout(int) throws for the
    // same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the header fill a whole grid row; with spanCount 3, it takes
        // all 3 spans.
        return spanCount;
  }

  @Override
  protected int getViewType() {
    // There is no layout id to serve as the view type, so 0 is returned.
    return 0;
  }

  @Override
  public PatientHeaderItemViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this model's own type, so a chain can
    // go on to patient and clickListener.
    super.id(id);
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ id(long id, long idSecondary) {
    super.id(id, idSecondary);
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public  PatientHeaderItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PatientHeaderItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PatientHeaderItemViewModel_ reset() {
    // Clears every listener, the required-patient bit and the patient, then the base state. Until
    // a new patient is set, addTo throws again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    patient_Patient = null;
    clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PatientHeaderItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PatientHeaderItemViewModel_ that = (PatientHeaderItemViewModel_) o;
    // Listeners count only by presence: two models that differ only in which listener instances
    // they hold compare as equal.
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
    if (patient_Patient != null ? !patient_Patient.equals(that.patient_Patient) : that.patient_Patient != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models get equal hashes. Each listener adds 1 if set and 0 if not,
    // and the patient adds its own hashCode. For example, with only a click listener set, the last
    // step is 31 times the running result plus 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (patient_Patient != null ? patient_Patient.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the patient and the click listener, followed by the base model's description.
    return "PatientHeaderItemViewModel_{"
        + "patient_Patient=" + patient_Patient
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
