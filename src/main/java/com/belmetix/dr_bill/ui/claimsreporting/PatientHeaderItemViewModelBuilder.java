/*
 * Declares the chained setters used to configure a PatientHeaderItemViewModel_ before it is added
 * to an Epoxy controller. The model class implements each method and returns itself, so calls can
 * be strung together. A patient must be supplied. The click listener defaults to null, and the
 * lifecycle callbacks are optional.
 */
package com.belmetix.dr_bill.ui.claimsreporting;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Patient;

/**
 * A builder interface to generate {@link PatientHeaderItemViewModel_} instances.
 */
public interface PatientHeaderItemViewModelBuilder {

    /**
     * The id overloads give the model the identity Epoxy uses to match it with its row across
     * rebuilds of the list. The overloads that take keys or several numbers are folded by Epoxy
     * into a single id.
     */
    PatientHeaderItemViewModelBuilder id(long id);

    PatientHeaderItemViewModelBuilder id(long id, long idSecondary);

    PatientHeaderItemViewModelBuilder id(CharSequence key);

    PatientHeaderItemViewModelBuilder id(CharSequence key, long id);

    PatientHeaderItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    PatientHeaderItemViewModelBuilder id(Number... ids);

    /**
     * Required. The model throws on a null patient, and adding it to a controller without one also
     * throws.
     */
    PatientHeaderItemViewModelBuilder patient(Patient patient);

    /**
     * Default: null
     */
    PatientHeaderItemViewModelBuilder clickListener(
            View.OnClickListener clickListener);

    /**
     * Default: null
     */
    PatientHeaderItemViewModelBuilder clickListener(
            OnModelClickListener<PatientHeaderItemViewModel_, PatientHeaderItemView> clickListener);

    /**
     * The bind, unbind and visibility listeners each receive this model type and the
     * PatientHeaderItemView it is attached to.
     */
    PatientHeaderItemViewModelBuilder onBind(
            OnModelBoundListener<PatientHeaderItemViewModel_, PatientHeaderItemView> listener);

    PatientHeaderItemViewModelBuilder onUnbind(OnModelUnboundListener<PatientHeaderItemViewModel_, PatientHeaderItemView> listener);

    PatientHeaderItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PatientHeaderItemViewModel_, PatientHeaderItemView> listener);

    PatientHeaderItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PatientHeaderItemViewModel_, PatientHeaderItemView> listener);

    PatientHeaderItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
