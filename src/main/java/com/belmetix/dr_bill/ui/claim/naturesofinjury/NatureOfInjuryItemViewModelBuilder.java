/*
 * Defines the chainable setters for a list row model that displays one nature-of-injury entry.
 * Every method returns the builder, so a caller can set an id, the item, lifecycle and visibility
 * listeners, span sizing and a click handler in one expression before adding the model to an Epoxy
 * controller.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.NatureOfInjury;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

public interface NatureOfInjuryItemViewModelBuilder {
    /**
     * The id overloads give the row its identity, which Epoxy uses to match rows between list
     * rebuilds; pick keys that stay the same for the same entry.
     */
    NatureOfInjuryItemViewModelBuilder id(CharSequence key);
    NatureOfInjuryItemViewModelBuilder id(CharSequence key, long secondaryKey);
    NatureOfInjuryItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
    NatureOfInjuryItemViewModelBuilder id(Number... keys);
    NatureOfInjuryItemViewModelBuilder id(long id);
    NatureOfInjuryItemViewModelBuilder id(long id1, long id2);
    /**
     * The item has to be set before the model is added to a controller, and null is rejected; see
     * the implementing model.
     */
    NatureOfInjuryItemViewModelBuilder item(ListItem<NatureOfInjury> item);
    NatureOfInjuryItemViewModelBuilder onBind(OnModelBoundListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> listener);
    NatureOfInjuryItemViewModelBuilder onUnbind(OnModelUnboundListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> listener);
    NatureOfInjuryItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> listener);
    NatureOfInjuryItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> listener);
    NatureOfInjuryItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    NatureOfInjuryItemViewModelBuilder clickListener(View.OnClickListener clickListener);
    /**
     * This overload takes a listener that is also given the model and its bound view, while the
     * one above takes a plain view listener; the last call made wins.
     */
    NatureOfInjuryItemViewModelBuilder clickListener(
            OnModelClickListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> clickListener);

}
