/*
 * Fluent builder for a SimpleSectionItemViewModel_, typed so that each setter returns the builder
 * for chaining. It sets a stable id, optional bind, unbind and visibility listeners, a title given
 * as an int or a String, a placeholder string, and a span size override.
 */
package com.belmetix.dr_bill.ui.common.lists;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SimpleSectionItemViewModelBuilder {
    /**
     * Each id overload sets the model's stable id, from longs, strings or numbers. The id must
     * stay the same each time the models are built.
     */
    SimpleSectionItemViewModelBuilder id(long id);

    SimpleSectionItemViewModelBuilder id(long id, long id2);

    SimpleSectionItemViewModelBuilder id(CharSequence key);

    SimpleSectionItemViewModelBuilder id(CharSequence key, long id);

    SimpleSectionItemViewModelBuilder id(CharSequence s, CharSequence... others);

    SimpleSectionItemViewModelBuilder id(Number... ids);

    /**
     * Listener types are fixed to this model and SimpleSectionItemView, so callbacks receive them
     * without casts.
     */
    SimpleSectionItemViewModelBuilder onBind(OnModelBoundListener<SimpleSectionItemViewModel_, SimpleSectionItemView> listener);

    SimpleSectionItemViewModelBuilder onUnbind(OnModelUnboundListener<SimpleSectionItemViewModel_, SimpleSectionItemView> listener);

    SimpleSectionItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleSectionItemViewModel_, SimpleSectionItemView> listener);

    SimpleSectionItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SimpleSectionItemViewModel_, SimpleSectionItemView> listener);

    /**
     * An int and a String overload are both offered for the title.
     */
    SimpleSectionItemViewModelBuilder title(int title);

    SimpleSectionItemViewModelBuilder title(String title);

    SimpleSectionItemViewModelBuilder placeHolder(String placeHolder);

    /**
     * Passes a callback that decides the model's span size in a grid.
     */
    SimpleSectionItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
