/*
 * Declares the chainable setters that configure a quick-bill row model before it is added to an
 * Epoxy controller. Each method returns the builder so calls can be strung together, and
 * GeneralQuickBillViewModel_ implements it with return types of its own class.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.belmetix.dr_bill.ui.patientcard.quickbill.GeneralQuickBillViewModel_} object. 
 */
public interface GeneralQuickBillViewModelBuilder {

    GeneralQuickBillViewModelBuilder id(long id);

    GeneralQuickBillViewModelBuilder id(long id1, long id2);

    GeneralQuickBillViewModelBuilder id(CharSequence key);

    GeneralQuickBillViewModelBuilder id(CharSequence key, long id);

    /**
     * Every id overload feeds Epoxy's stable model id; giving the same id across rebuilds lets the
     * list diff match this row rather than recreate it.
     */
    GeneralQuickBillViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    GeneralQuickBillViewModelBuilder id(Number... ids);

    GeneralQuickBillViewModelBuilder onBind(
            OnModelBoundListener<GeneralQuickBillViewModel_, GeneralQuickBillView> listener);

    GeneralQuickBillViewModelBuilder onUnbind(
            OnModelUnboundListener<GeneralQuickBillViewModel_, GeneralQuickBillView> listener);

    GeneralQuickBillViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GeneralQuickBillViewModel_, GeneralQuickBillView> listener);

    GeneralQuickBillViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GeneralQuickBillViewModel_, GeneralQuickBillView> listener);

    GeneralQuickBillViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The one data property: the value the model hands to GeneralQuickBillView when it binds.
     */
    GeneralQuickBillViewModelBuilder patientId(long patientId);
}
