/*
 * Describes one encounter row for an Epoxy list and applies it to an EncounterItemView built in
 * code, never from a layout resource. Setters record the encounter, two click listeners and four
 * lifecycle callbacks, and each calls onMutation first. A BitSet records whether the required
 * encounter was set, and addTo checks it. Full bind pushes every value into the view, while the
 * bind that takes a previous model pushes only what differs. equals and hashCode compare the
 * encounter by value but listeners only by presence.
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
import com.belmetix.dr_bill.data.models.Encounter;

import java.util.BitSet;

public class EncounterItemViewModel_ extends EpoxyModel<EncounterItemView>
    implements GeneratedModel<EncounterItemView>,
    EncounterItemViewModelBuilder {
  private OnModelBoundListener<EncounterItemViewModel_, EncounterItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EncounterItemViewModel_, EncounterItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EncounterItemViewModel_, EncounterItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EncounterItemViewModel_, EncounterItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that encounter(Encounter) was called since construction or the last reset, and
   * addTo refuses the model without it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private Encounter encounter_Encounter;

  private View.OnClickListener editClickListener_OnClickListener;

  private View.OnClickListener addClickListener_OnClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The required check runs once the model has been handed to the controller, so a missing
    // encounter fails at add time rather than later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setEncounter");
    }
  }

  @Override
  public EncounterItemView buildView(ViewGroup parent) {
    // The view is created with the parent's context at full width and content height. Because no
    // layout is inflated, layout(int) and getDefaultLayout both throw.
    EncounterItemView v = new EncounterItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EncounterItemView object,
      final int position) {
    // Checks that the model's state still matches its state when it was added, so a setter called
    // in between fails with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EncounterItemView object) {
    super.bind(object);
    // All three values are pushed, null listeners included, so a recycled view never keeps a
    // handler from a row it showed before.
    object.setEncounter(encounter_Encounter);
    object.setEditClickListener(editClickListener_OnClickListener);
    object.setAddClickListener(addClickListener_OnClickListener);
  }

  @Override
  public void bind(EncounterItemView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so this falls back to a
    // full bind.
    if (!(previousModel instanceof EncounterItemViewModel_)) {
      bind(object);
      return;
    }
    EncounterItemViewModel_ that = (EncounterItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe equals check: a null encounter matches only a null encounter, and otherwise
    // Encounter.equals decides whether the view is updated.
    if (encounter_Encounter != null ? !encounter_Encounter.equals(that.encounter_Encounter) : that.encounter_Encounter != null) {
      object.setEncounter(encounter_Encounter);
    }
    // Listeners are compared only by whether they are null. For example, with old edit listener A
    // and new edit listener B, both non-null, the test is false != false, setEditClickListener is
    // skipped and the view keeps A.
    if ((editClickListener_OnClickListener == null) != (that.editClickListener_OnClickListener == null)) {
      object.setEditClickListener(editClickListener_OnClickListener);
    }
    if ((addClickListener_OnClickListener == null) != (that.addClickListener_OnClickListener == null)) {
      object.setAddClickListener(addClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(EncounterItemView object, int position) {
    // The bound callback runs before the second state check, so a callback that calls a setter on
    // this model makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EncounterItemViewModel_ onBind(
      OnModelBoundListener<EncounterItemViewModel_, EncounterItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EncounterItemView object) {
    // Both click listeners are set to null so a detached view holds no handler from this row. The
    // encounter is left on the view until the next bind replaces it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setEditClickListener((View.OnClickListener) null);
    object.setAddClickListener((View.OnClickListener) null);
  }

  @Override
  public EncounterItemViewModel_ onUnbind(
      OnModelUnboundListener<EncounterItemViewModel_, EncounterItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EncounterItemView object) {
    // The user callback sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EncounterItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EncounterItemViewModel_, EncounterItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EncounterItemView object) {
    // The callback receives the visible fractions and the visible pixel sizes in the same order
    // they arrive here.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EncounterItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EncounterItemViewModel_, EncounterItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EncounterItemViewModel_ encounter(Encounter encounter) {
    // encounter is the one required attribute. Null is rejected before any state changes, and bit
    // 0 is then set so the check in addTo passes.
    if (encounter == null) {
      throw new IllegalArgumentException("encounter cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.encounter_Encounter = encounter;
    return this;
  }

  public Encounter encounter(
      ) {
    return encounter_Encounter;
  }

  @Override
  public EncounterItemViewModel_ editClickListener(
      OnModelClickListener<EncounterItemViewModel_, EncounterItemView> editClickListener) {
    onMutation();
    // A null listener clears the field. Otherwise it is wrapped so the view receives a plain
    // View.OnClickListener that still hands the model to the caller.
    if (editClickListener == null) {
      this.editClickListener_OnClickListener = null;
    } else {
      this.editClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(editClickListener);
    }
    return this;
  }

  @Override
  public EncounterItemViewModel_ editClickListener(View.OnClickListener editClickListener) {
    onMutation();
    this.editClickListener_OnClickListener = editClickListener;
    return this;
  }

  public View.OnClickListener editClickListener(
      ) {
    return editClickListener_OnClickListener;
  }

  @Override
  public EncounterItemViewModel_ addClickListener(
      OnModelClickListener<EncounterItemViewModel_, EncounterItemView> addClickListener) {
    // Mirrors editClickListener: null clears the field and a non-null listener is wrapped for the
    // view.
    onMutation();
    if (addClickListener == null) {
      this.addClickListener_OnClickListener = null;
    } else {
      this.addClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(addClickListener);
    }
    return this;
  }

  @Override
  public EncounterItemViewModel_ addClickListener(View.OnClickListener addClickListener) {
    onMutation();
    this.addClickListener_OnClickListener = addClickListener;
    return this;
  }

  public View.OnClickListener addClickListener(
      ) {
    return addClickListener_OnClickListener;
  }

  @Override
  public EncounterItemViewModel_ id(long id) {
    // Each id overload returns this class rather than the base type, so a chain can go on to the
    // encounter and listener setters.
    super.id(id);
    return this;
  }

  @Override
  public EncounterItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EncounterItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EncounterItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EncounterItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EncounterItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EncounterItemViewModel_ layout(int layoutRes) {
    // Always throws, because buildView constructs the view and there is no layout resource to use.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EncounterItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the total span count, so in a grid of 3 columns this row takes all 3.
    return totalSpanCount;
  }

  @Override
  public EncounterItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EncounterItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EncounterItemViewModel_ hide() {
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
  public EncounterItemViewModel_ reset() {
    // Returns the model to its unset state: all listeners and values become null and bit 0 is
    // cleared, so addTo fails again until encounter is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    encounter_Encounter = null;
    editClickListener_OnClickListener = null;
    addClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EncounterItemViewModel_)) return false;
    // Listeners count only by presence, so two models with the same encounter and different
    // non-null handlers compare equal and are treated as the same content.
    if (!super.equals(o)) return false;
    EncounterItemViewModel_ that = (EncounterItemViewModel_) o;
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
    if (encounter_Encounter != null ? !encounter_Encounter.equals(that.encounter_Encounter) : that.encounter_Encounter != null) {
      return false;
    }
    if ((editClickListener_OnClickListener == null) != (that.editClickListener_OnClickListener == null)) {
      return false;
    }
    if ((addClickListener_OnClickListener == null) != (that.addClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. Each listener adds 1 if present and 0 if absent, and the encounter adds its
    // own hash, so equal models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (encounter_Encounter != null ? encounter_Encounter.hashCode() : 0);
    result = 31 * result + (editClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (addClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle callbacks are left out. The click listeners print through their own
    // toString.
    return "EncounterItemViewModel_{"
        + "encounter_Encounter=" + encounter_Encounter
        + ", editClickListener_OnClickListener=" + editClickListener_OnClickListener
        + ", addClickListener_OnClickListener=" + addClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
