/*
 * Epoxy model that builds a GimQuickBillView in code and pushes a patient and a follow-up callback
 * into it. A controller configures it through the chained setters, each of which calls onMutation,
 * and then adds it; addTo fails unless a patient was set. When a row is shown, Epoxy calls
 * handlePreBind, then one of the bind overloads, then handlePostBind, and unbind later takes the
 * callback back. equals and hashCode compare the patient by value but the listeners and callback
 * only by whether they are set, and Epoxy uses that comparison to decide whether a row must be
 * rebound.
 */
package com.belmetix.dr_bill.ui.patientcard.gimquickbill;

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
import com.belmetix.dr_bill.data.models.Record;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GimQuickBillViewModel_ extends EpoxyModel<GimQuickBillView>
        implements GeneratedModel<GimQuickBillView>, GimQuickBillViewModelBuilder {

    /**
     * Optional lifecycle and visibility listeners. Only whether each one is null affects equals
     * and hashCode.
     */
    private OnModelBoundListener<GimQuickBillViewModel_, GimQuickBillView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GimQuickBillViewModel_, GimQuickBillView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GimQuickBillViewModel_, GimQuickBillView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GimQuickBillViewModel_, GimQuickBillView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that patient(...) was called. addTo checks it and reset clears it.
     */
    private final BitSet assignedAttributes = new BitSet(2);
    private Patient patient;
    /**
     * Handed to the view on bind and set back to null on the view in unbind.
     */
    private Function1<? super Record, Unit> followUpCreatedCallback;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy record this model's state, so handlePreBind and handlePostBind can detect
        // later changes.
        addWithDebugValidation(controller);
        // Fails when patient was never set since construction or the last reset, even though the
        // model was already added above.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setPatient");
        }
    }


    @Override
    public GimQuickBillView buildView(ViewGroup viewGroup) {
        // Built from the parent's context with no inflation. Both layout and getDefaultLayout
        // reject layout resources.
        GimQuickBillView view = new GimQuickBillView(viewGroup.getContext());
        // Full parent width, with the height wrapping the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GimQuickBillView object, int position) {
        // Throws if the model's state changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(GimQuickBillView object) {
        super.bind(object);
        // A full bind always pushes the patient, even if the view already shows an equal one.
        object.setPatient(patient);
        object.followUpCreatedCallback = followUpCreatedCallback;
    }

    @Override
    public void bind(GimQuickBillView object, EpoxyModel previousModel) {
        // With no earlier model of this type to compare against, fall back to a full bind.
        if (!(previousModel instanceof GimQuickBillViewModel_)) {
            bind(object);
            return;
        }
        GimQuickBillViewModel_ that = (GimQuickBillViewModel_) previousModel;
        super.bind(object);
        // Null-safe equality check. For example, a previous null patient and a current non-null
        // one lead to setPatient, while two equal patients skip it.
        if (patient != null ? !patient.equals(that.patient) : that.patient != null) {
            object.setPatient(patient);
        }
        // The callback is compared only by null-ness, the same test equals and hashCode use. It is
        // reassigned only when one side is null and the other is not.
        if ((followUpCreatedCallback == null) != (that.followUpCreatedCallback == null)) {
            object.followUpCreatedCallback = followUpCreatedCallback;
        }
    }

    @Override
    public void handlePostBind(GimQuickBillView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs after bind has finished and receives the adapter position.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Catches a change to the model made inside bind or inside the bound listener.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GimQuickBillViewModel_ onBind(OnModelBoundListener<GimQuickBillViewModel_, GimQuickBillView> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(GimQuickBillView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Runs after the unbound listener, so that listener can still see the view's callback.
        // After this, a recycled view holds no callback until its next bind.
        object.followUpCreatedCallback = null;
    }

    @Override
    public GimQuickBillViewModel_ onUnbind(OnModelUnboundListener<GimQuickBillViewModel_, GimQuickBillView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GimQuickBillView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The caller's listener is notified before Epoxy's own handling in super.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GimQuickBillViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GimQuickBillViewModel_, GimQuickBillView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GimQuickBillView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GimQuickBillViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GimQuickBillViewModel_, GimQuickBillView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public GimQuickBillViewModel_ patient(Patient patient) {
        // Rejects null before touching any state, so a failed call leaves bit 0 unset.
        if (patient == null) {
            throw new IllegalArgumentException("patient cannot be null");
        }
        // Marks the required attribute as set. onMutation then reports the change to Epoxy, which
        // can reject changes to a model already added to a controller.
        this.assignedAttributes.set(0);
        onMutation();
        this.patient = patient;
        return this;
    }

    public Patient patient() {
        return patient;
    }

    @Override
    public GimQuickBillViewModel_ followUpCreatedCallback(Function1<? super Record, Unit> followUpCreatedCallback) {
        onMutation();
        this.followUpCreatedCallback = followUpCreatedCallback;
        return this;
    }

    public Function1<? super Record, Unit> followUpCreatedCallback() {
        return followUpCreatedCallback;
    }

    @Override
    public GimQuickBillViewModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this as the subclass type, so
        // chained calls keep access to patient and followUpCreatedCallback.
        super.id(id);
        return this;
    }

    @Override
    public GimQuickBillViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GimQuickBillViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GimQuickBillViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GimQuickBillViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GimQuickBillViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GimQuickBillViewModel_ layout(int layoutRes) {
        // A layout resource cannot be combined with the view created in buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GimQuickBillViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public GimQuickBillViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GimQuickBillViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GimQuickBillViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row. In a 3-column grid, totalSpanCount is 3 and so is the
        // result.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Overridden so the view type never comes from a layout resource, since getDefaultLayout
        // throws for this view.
        return 0;
    }

    @Override
    public GimQuickBillViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // With the bits cleared, addTo fails again until patient is set anew.
        assignedAttributes.clear();
        patient = null;
        followUpCreatedCallback = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GimQuickBillViewModel_)) return false;
        // Base fields such as the id must match before this model's own fields are compared.
        if (!super.equals(o)) return false;
        GimQuickBillViewModel_ that = (GimQuickBillViewModel_) o;
        // Listeners count as equal when both are set or both are null, whatever their identity.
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
        if (patient != null ? !patient.equals(that.patient) : that.patient != null) {
            return false;
        }
        return (followUpCreatedCallback == null) == (that.followUpCreatedCallback == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with a super hash s, only the callback set and no listeners or patient,
        // the result is 31^6·s + 1, wrapping on int overflow. Setting the bound listener as well
        // adds 31^5.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (patient != null ? patient.hashCode() : 0);
        result = 31 * result + (followUpCreatedCallback == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Only the patient is printed, followed by the base model's text. The listeners and
        // callback are left out.
        return "GimQuickBillViewModel_{"
                + "patient_Patient=" + patient
                + "}" + super.toString();
    }
}
