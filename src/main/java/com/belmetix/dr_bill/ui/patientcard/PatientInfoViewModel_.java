/*
 * Describes one full-width patient-info row for an Epoxy list, holding a patient, a timezone
 * string, a warning flag and optional listeners. Each setter reports its change through
 * onMutation(), and patient() also sets a bit that addTo() checks so a row cannot be added without
 * a patient. buildView() creates the view in code, and bind() copies the stored values onto it.
 * The two-argument bind() copies only the fields that differ from the previously bound model.
 * equals() and hashCode() cover the data fields plus whether each listener is present, and Epoxy's
 * diffing uses them to decide whether to rebind.
 */
package com.belmetix.dr_bill.ui.patientcard;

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

public class PatientInfoViewModel_ extends EpoxyModel<PatientInfoView> implements GeneratedModel<PatientInfoView>, PatientInfoViewModelBuilder {
  private OnModelBoundListener<PatientInfoViewModel_, PatientInfoView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PatientInfoViewModel_, PatientInfoView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PatientInfoViewModel_, PatientInfoView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PatientInfoViewModel_, PatientInfoView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 1 is read or written in this class: patient() sets it and reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private String timezone;

  private Patient patient;

  private boolean showWarning;

  /**
   * Starts with a fixed default timezone ID and no warning. Patient stays null until patient() is
   * called, which is why addTo() checks for it.
   */
  public PatientInfoViewModel_() {
    this.timezone = "America/Los_Angeles";
    this.showWarning = false;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy remember this model's state at the moment it is added, which the later
    // validateStateHasNotChangedSinceAdded() calls compare against.
    addWithDebugValidation(controller);
    // Fails when patient() was not called since construction or the last reset(). The defaults for
    // timezone and showWarning need no such check.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setPatient");
    }
  }

  /**
   * You may override this method to create the view manually.
   */
  @Override
  public PatientInfoView buildView(ViewGroup parent) {
    // The view is built in code and sized to fill the parent's width and wrap its content height.
    // For this reason layout() and getDefaultLayout() throw.
    PatientInfoView patientInfoView = new PatientInfoView(parent.getContext());
    patientInfoView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return patientInfoView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PatientInfoView object,
      final int position) {
    // Reports a model that changed after being added, for example a patient() call on a model
    // already held by the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PatientInfoView object) {
    super.bind(object);
    object.setPatient(patient);
    object.timezone = timezone;
    object.showWarning(showWarning);
  }

  @Override
  public void bind(PatientInfoView object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so every field is
    // bound.
    if (!(previousModel instanceof PatientInfoViewModel_)) {
      bind(object);
      return;
    }
    PatientInfoViewModel_ that = (PatientInfoViewModel_) previousModel;
    super.bind(object);
    // Each field is applied only when it differs from the previous model's value, compared with
    // null-safe equals. Example: if the previous row had showWarning false and this row has it
    // true, with an equal patient and timezone, only showWarning(true) is called.
    if((patient == null ? that.patient != null : !patient.equals(that.patient))) {
      object.setPatient(patient);
    }
    if((timezone == null ? that.timezone != null : !timezone.equals(that.timezone))) {
      object.timezone = timezone;
    }
    if(showWarning != that.showWarning) {
      object.showWarning(showWarning);
    }
  }

  @Override
  public void handlePostBind(final PatientInfoView object, final int position) {
    // The bound listener runs after the view is populated. The check that follows catches a
    // listener or bind code that changed this model during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PatientInfoViewModel_ onBind(
      OnModelBoundListener<PatientInfoViewModel_, PatientInfoView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PatientInfoView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PatientInfoViewModel_ onUnbind(
      OnModelUnboundListener<PatientInfoViewModel_, PatientInfoView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PatientInfoView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PatientInfoViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PatientInfoViewModel_, PatientInfoView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PatientInfoView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PatientInfoViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PatientInfoViewModel_, PatientInfoView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PatientInfoViewModel_ timezone(String timezone) {
    // Null is rejected before onMutation(), so a failed call leaves the model untouched.
    if (timezone == null) {
      throw new IllegalArgumentException("timezone cannot be null");
    }
    onMutation();
    this.timezone = timezone;
    return this;
  }

  public String timezone() {
    return timezone;
  }

  @Override
  public PatientInfoViewModel_ patient(Patient patient) {
    if (patient == null) {
      throw new IllegalArgumentException("patient cannot be null");
    }
    // A null patient is rejected above, so a set bit means a non-null patient until reset().
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.patient = patient;
    return this;
  }

  public Patient patient() {
    return patient;
  }

  @Override
  public PatientInfoViewModel_ showWarning(boolean showWarning) {
    // The flag is a primitive and is not tracked in the BitSet, so leaving it at false is allowed.
    onMutation();
    this.showWarning = showWarning;
    return this;
  }

  public boolean showWarning() {
    return showWarning;
  }

  @Override
  public PatientInfoViewModel_ id(long id) {
    // Each id overload forwards to the superclass and returns this class's type, so chained calls
    // keep access to the row-specific setters.
    super.id(id);
    return this;
  }

  @Override
  public PatientInfoViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PatientInfoViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PatientInfoViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PatientInfoViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PatientInfoViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public PatientInfoViewModel_ layout(int layoutRes) {
    // Views come from buildView(), so a layout resource has no meaning here and setting one fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PatientInfoViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    // A callback set here takes precedence over getSpanSize() below.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always takes a full line: in a grid whose spanCount is 3 this returns 3, so the item
    // covers all three columns.
    return spanCount;
  }

  @Override
  public PatientInfoViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PatientInfoViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PatientInfoViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Zero means there is no layout-derived view type, which leaves Epoxy to assign one for this
    // model class.
    return 0;
  }

  @Override
  public PatientInfoViewModel_ reset() {
    // Returns the model to its constructed state. Listeners are dropped, the BitSet is cleared so
    // a patient is required again, and the defaults are restored before the superclass resets its
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    timezone = "America/Los_Angeles";
    patient = null;
    showWarning = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PatientInfoViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PatientInfoViewModel_ that = (PatientInfoViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Replacing one lambda
    // with another therefore neither makes two models unequal nor triggers a rebind by itself.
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
    // Because data fields are compared with null-safe equals, Patient's own equals() decides
    // whether a new patient counts as a change.
    if (timezone != null ? !timezone.equals(that.timezone) : that.timezone != null) {
      return false;
    }
    if (patient != null ? !patient.equals(that.patient) : that.patient != null) {
      return false;
    }
    return showWarning == that.showWarning;
  }

  @Override
  public int hashCode() {
    // Combines the same fields as equals() in a multiply-by-31 chain, counting each listener as 1
    // if set and 0 if not, so equal models hash equally.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (timezone != null ? timezone.hashCode() : 0);
    result = 31 * result + (patient != null ? patient.hashCode() : 0);
    result = 31 * result + (showWarning ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PatientInfoViewModel_{" +
        "timezone_String=" + timezone +
        ", patient_Patient=" + patient +
        ", showWarning_Boolean=" + showWarning +
        "}" + super.toString();
  }
}
