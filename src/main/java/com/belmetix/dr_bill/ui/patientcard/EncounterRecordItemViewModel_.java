/*
 * Epoxy model that builds an EncounterRecordItemView in code and pushes a Record, a duplicate flag
 * and two click listeners into it. Setters record which attributes were assigned and call
 * onMutation, then addTo checks that a record exists. During binding, Epoxy calls handlePreBind,
 * then a bind overload, then handlePostBind. The diffing bind overload reapplies only the values
 * that differ from the previous model. equals and hashCode cover the record, the flag and the
 * null-ness of each listener, which is what Epoxy uses to detect changes.
 */
package com.belmetix.dr_bill.ui.patientcard;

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
import com.belmetix.dr_bill.data.models.Record;

import java.util.BitSet;

@SuppressWarnings("unused")
public class EncounterRecordItemViewModel_ extends EpoxyModel<EncounterRecordItemView> implements GeneratedModel<EncounterRecordItemView>, EncounterRecordItemViewModelBuilder {
  /**
   * Lifecycle listeners are compared only by whether they are null, in equals, hashCode and the
   * diffing bind.
   */
  private OnModelBoundListener<EncounterRecordItemViewModel_, EncounterRecordItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EncounterRecordItemViewModel_, EncounterRecordItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EncounterRecordItemViewModel_, EncounterRecordItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EncounterRecordItemViewModel_, EncounterRecordItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that record was set and bit 1 that duplicateEnabed was set; reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  private Record record_Record;
  private boolean duplicateEnabed_Boolean;
  private View.OnClickListener clickListener_OnClickListener = null;
  private View.OnClickListener duplicateListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setRecord");
    }
  }

  @Override
  public EncounterRecordItemView buildView(ViewGroup parent) {

    EncounterRecordItemView encounterRecordItemView = new EncounterRecordItemView(parent.getContext());
    encounterRecordItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return encounterRecordItemView;
  }

  @Override

  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final EncounterRecordItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EncounterRecordItemView object) {
    super.bind(object);
    object.setRecord(record_Record);
    object.setClickListener(clickListener_OnClickListener);
    object.setDuplicateListener(duplicateListener_OnClickListener);
    // If duplicateEnabed was never set, the view's no-argument setter is called instead of passing
    // the field's default false.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setDuplicateEnabed(duplicateEnabed_Boolean);
    } else {
      object.setDuplicateEnabed();
    }
  }

  @Override
  public void bind(EncounterRecordItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EncounterRecordItemViewModel_)) {
      bind(object);
      return;
    }
    EncounterRecordItemViewModel_ that = (EncounterRecordItemViewModel_) previousModel;
    super.bind(object);
    // Null-aware comparison: a new null record versus an old non-null one also counts as a change,
    // through the equals call on the old side.
    if ((record_Record != null ? !record_Record.equals(that.record_Record) : that.record_Record != null)) {
      object.setRecord(record_Record);
    }
    // Swapping one non-null listener for another leaves the old one on the view, because only
    // null-ness is compared here and in equals.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((duplicateListener_OnClickListener == null) != (that.duplicateListener_OnClickListener == null)) {
      object.setDuplicateListener(duplicateListener_OnClickListener);
    }
    // There are three cases: the flag is set now and its value differs, so apply it; the flag is
    // unset now but was set before, so call the no-argument setter; the flag is unset in both, so
    // do nothing.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (duplicateEnabed_Boolean != that.duplicateEnabed_Boolean) {
        object.setDuplicateEnabed(duplicateEnabed_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setDuplicateEnabed();
    }
  }

  @Override
  public void handlePostBind(EncounterRecordItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EncounterRecordItemViewModel_ onBind(OnModelBoundListener<EncounterRecordItemViewModel_, EncounterRecordItemView> listener) {
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EncounterRecordItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
    object.setDuplicateListener((View.OnClickListener) null);
  }

  @Override
  public EncounterRecordItemViewModel_ onUnbind(OnModelUnboundListener<EncounterRecordItemViewModel_, EncounterRecordItemView> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EncounterRecordItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EncounterRecordItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EncounterRecordItemViewModel_, EncounterRecordItemView> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EncounterRecordItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EncounterRecordItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EncounterRecordItemViewModel_, EncounterRecordItemView> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ record(Record record) {
    if (record == null) {
      throw new IllegalArgumentException("record cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.record_Record = record;
    return this;
  }

  public Record record() {
    return record_Record;
  }

  @Override
  public EncounterRecordItemViewModel_ duplicateEnabed(boolean duplicateEnabed) {
    // Setting the bit is what makes bind pass this value rather than call the view's no-argument
    // setter.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.duplicateEnabed_Boolean = duplicateEnabed;
    return this;
  }

  public boolean duplicateEnabed() {
    return duplicateEnabed_Boolean;
  }

  @Override
  public EncounterRecordItemViewModel_ clickListener(OnModelClickListener<EncounterRecordItemViewModel_, EncounterRecordItemView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public EncounterRecordItemViewModel_ duplicateListener(OnModelClickListener<EncounterRecordItemViewModel_, EncounterRecordItemView> duplicateListener) {
    onMutation();
    if (duplicateListener == null) {
      this.duplicateListener_OnClickListener = null;
    } else {
      this.duplicateListener_OnClickListener = new WrappedEpoxyModelClickListener<>(duplicateListener);
    }
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ duplicateListener(View.OnClickListener duplicateListener) {
    onMutation();
    this.duplicateListener_OnClickListener = duplicateListener;
    return this;
  }

  public View.OnClickListener duplicateListener() {
    return duplicateListener_OnClickListener;
  }

  @Override
  public EncounterRecordItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EncounterRecordItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public EncounterRecordItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EncounterRecordItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public EncounterRecordItemViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    record_Record = null;
    duplicateEnabed_Boolean = false;
    clickListener_OnClickListener = null;
    duplicateListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EncounterRecordItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EncounterRecordItemViewModel_ that = (EncounterRecordItemViewModel_) o;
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
    if ((record_Record != null ? !record_Record.equals(that.record_Record) : that.record_Record != null)) {
      return false;
    }
    if (duplicateEnabed_Boolean != that.duplicateEnabed_Boolean) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if ((duplicateListener_OnClickListener == null) != (that.duplicateListener_OnClickListener == null)) {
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
    result = 31 * result + (record_Record != null ? record_Record.hashCode() : 0);
    result = 31 * result + (duplicateEnabed_Boolean ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (duplicateListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the record, the flag and the two click listeners are printed, followed by the base
    // model's text.
    return "EncounterRecordItemViewModel_{" +
        "record_Record=" + record_Record +
        ", duplicateEnabed_Boolean=" + duplicateEnabed_Boolean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        ", duplicateListener_OnClickListener=" + duplicateListener_OnClickListener +
        "}" + super.toString();
  }
}
