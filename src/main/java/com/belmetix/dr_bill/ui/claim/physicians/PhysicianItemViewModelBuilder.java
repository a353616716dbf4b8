/*
 * Declares the fluent setters a caller chains to configure one physician row model before adding
 * it to a list controller. PhysicianItemViewModel_ implements each of them and returns itself, so
 * the calls can be chained in any order. The id overloads set the identity used to match rows
 * between list updates, the listener setters attach lifecycle and visibility callbacks, and item
 * supplies the row data.
 */
package com.belmetix.dr_bill.ui.claim.physicians;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Physician;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

/**
 * A interface to help build a {@link PhysicianItemViewModel_}.
 */
public interface PhysicianItemViewModelBuilder {
    PhysicianItemViewModelBuilder id(long id);

    PhysicianItemViewModelBuilder id(long id1, long id2);

    PhysicianItemViewModelBuilder id(CharSequence key);

    PhysicianItemViewModelBuilder id(CharSequence key, long secondaryKey);

    PhysicianItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

    PhysicianItemViewModelBuilder id(Number... ids);

    PhysicianItemViewModelBuilder onBind(OnModelBoundListener<PhysicianItemViewModel_, PhysicianItemView> listener);

    PhysicianItemViewModelBuilder onUnbind(OnModelUnboundListener<PhysicianItemViewModel_, PhysicianItemView> listener);

    PhysicianItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PhysicianItemViewModel_, PhysicianItemView> listener);

    PhysicianItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PhysicianItemViewModel_, PhysicianItemView> listener);

    /**
     * Required: the implementing model rejects null here and refuses to be added to a controller
     * if this was never called.
     */
    PhysicianItemViewModelBuilder item(ListItem<Physician> item);

    PhysicianItemViewModelBuilder clickListener(OnModelClickListener<PhysicianItemViewModel_, PhysicianItemView> listener);

    PhysicianItemViewModelBuilder clickListener(View.OnClickListener clickListener);

    PhysicianItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
