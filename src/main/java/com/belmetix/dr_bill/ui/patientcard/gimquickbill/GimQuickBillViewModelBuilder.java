/*
 * Declares the chained setters an Epoxy controller uses to configure a quick-bill row before
 * adding it: id overloads, lifecycle and visibility listeners, the patient, a follow-up callback
 * and span sizing. Every method returns the builder so calls can be chained, and
 * GimQuickBillViewModel_ implements it.
 */
package com.belmetix.dr_bill.ui.patientcard.gimquickbill;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Patient;
import com.belmetix.dr_bill.data.models.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GimQuickBillViewModelBuilder {
    GimQuickBillViewModelBuilder id(long id);

    GimQuickBillViewModelBuilder id(long id1, long id2);

    GimQuickBillViewModelBuilder id(CharSequence key);

    GimQuickBillViewModelBuilder id(CharSequence key, long id1);

    GimQuickBillViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    GimQuickBillViewModelBuilder id(Number... ids);

    GimQuickBillViewModelBuilder onBind(
            OnModelBoundListener<GimQuickBillViewModel_, GimQuickBillView> listener);

    GimQuickBillViewModelBuilder onUnbind(
            OnModelUnboundListener<GimQuickBillViewModel_, GimQuickBillView> listener);

    GimQuickBillViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GimQuickBillViewModel_, GimQuickBillView> listener);

    GimQuickBillViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GimQuickBillViewModel_, GimQuickBillView> listener);

    /**
     * Required: the implementing model rejects null here and fails in addTo if this was never
     * called.
     */
    GimQuickBillViewModelBuilder patient(Patient patient);

    /**
     * Optional. It receives a Record, and the implementation compares it with other models only by
     * whether it is null.
     */
    GimQuickBillViewModelBuilder followUpCreatedCallback(Function1<? super Record, Unit> callback);

    GimQuickBillViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
