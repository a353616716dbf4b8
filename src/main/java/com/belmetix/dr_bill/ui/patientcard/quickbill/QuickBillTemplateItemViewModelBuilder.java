/*
 * Declares the chainable setters that configure a quick-bill template row model before an Epoxy
 * controller adds it. Identity, lifecycle callbacks and grid width are set through the same Epoxy
 * hooks as the general row, and the row's own data is a BillingTemplate plus a patient id. Each
 * call returns the builder so a controller can set up a model in one expression.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.BillingTemplate;

/**
 * A builder interface to generate {@link com.belmetix.dr_bill.ui.patientcard.quickbill.QuickBillTemplateItemViewModel_} object. 
 */
public interface QuickBillTemplateItemViewModelBuilder {

    QuickBillTemplateItemViewModelBuilder id(long id);

    QuickBillTemplateItemViewModelBuilder id(long id1, long id2);

    QuickBillTemplateItemViewModelBuilder id(CharSequence key);

    QuickBillTemplateItemViewModelBuilder id(CharSequence key, long id);

    QuickBillTemplateItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    QuickBillTemplateItemViewModelBuilder id(Number... ids);

    QuickBillTemplateItemViewModelBuilder onBind(
            OnModelBoundListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> listener);

    QuickBillTemplateItemViewModelBuilder onUnbind(
            OnModelUnboundListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> listener);

    QuickBillTemplateItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> listener);

    QuickBillTemplateItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> listener);

    /**
     * Lets the controller supply a callback that decides how many grid columns this row takes.
     */
    QuickBillTemplateItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * template and patientId together make up the row's data; the other setters only set identity
     * and callbacks.
     */
    QuickBillTemplateItemViewModelBuilder template(BillingTemplate template);

    QuickBillTemplateItemViewModelBuilder patientId(long patientId);
}
