/*
 * Declares the chainable setters that describe one encounter row in an Epoxy list: its identity, a
 * span override, the Encounter to show, edit and add click handlers, and callbacks for bind,
 * unbind and visibility. Every method returns the builder, so calls can be chained.
 * EncounterItemViewModel_ implements it, and in that class an encounter must be set before the
 * model is added to a controller.
 */
package com.belmetix.dr_bill.ui.patientcard;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Encounter;

/**
 * Builder for a {@link com.belmetix.dr_bill.ui.patientcard.EncounterItemViewModel_}.
 */
public interface EncounterItemViewModelBuilder {

    /**
     * The id overloads set the model's identity, which the list uses to match a row across
     * rebuilds, so it should stay stable for the same encounter.
     */
    EncounterItemViewModelBuilder id(long id);

    EncounterItemViewModelBuilder id(long id1, long id2);

    EncounterItemViewModelBuilder id(CharSequence key);

    EncounterItemViewModelBuilder id(CharSequence key, long id);

    EncounterItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    EncounterItemViewModelBuilder id(Number... others);

    EncounterItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    EncounterItemViewModelBuilder encounter(Encounter encounter);

    /**
     * Each click listener comes in two forms. The model-aware form is wrapped so it receives the
     * model and view on click, and the plain View form is stored as given.
     */
    EncounterItemViewModelBuilder editClickListener(
            OnModelClickListener<EncounterItemViewModel_, EncounterItemView> listener);

    EncounterItemViewModelBuilder editClickListener(View.OnClickListener listener);

    EncounterItemViewModelBuilder addClickListener(
            OnModelClickListener<EncounterItemViewModel_, EncounterItemView> listener);

    EncounterItemViewModelBuilder addClickListener(View.OnClickListener listener);

    /**
     * The lifecycle callbacks receive the typed model and view, so a handler can read this row's
     * encounter without casting.
     */
    EncounterItemViewModelBuilder onBind(
            OnModelBoundListener<EncounterItemViewModel_, EncounterItemView> listener
    );

    EncounterItemViewModelBuilder onUnbind(
            OnModelUnboundListener<EncounterItemViewModel_, EncounterItemView> listener
    );

    EncounterItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EncounterItemViewModel_, EncounterItemView> listener
    );

    EncounterItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EncounterItemViewModel_, EncounterItemView> listener
    );

}
