/*
 * Describes one Epoxy list row that shows a nature-of-injury item in a NatureOfInjuryItemView
 * built in code, not inflated from a layout. Callers chain setters for the id, the required item,
 * a click handler and optional bind, unbind and visibility listeners, and every setter calls
 * onMutation before it writes. addTo rejects a model whose item was never set. Binding pushes the
 * item and click handler into the view, skipping values that match a previously bound model.
 * equals and hashCode compare the item by value but listeners only by whether they are set.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury;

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
import com.belmetix.dr_bill.data.models.NatureOfInjury;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

public class NatureOfInjuryItemViewModel_ extends EpoxyModel<NatureOfInjuryItemView>
        implements GeneratedModel<NatureOfInjuryItemView>, NatureOfInjuryItemViewModelBuilder {

    private OnModelBoundListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by item(...) and cleared by reset(); addTo reads it to enforce that the item is
     * present.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private ListItem<NatureOfInjury> item_ListItem;
    /**
     * Holds either a plain listener or a WrappedEpoxyModelClickListener, depending on which
     * clickListener overload was called last.
     */
    private View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The item check runs only after the model has been added, so a model without an item
        // throws IllegalStateException from addTo after registration.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public NatureOfInjuryItemView buildView(ViewGroup parent) {
        NatureOfInjuryItemView natureOfInjuryItemView = new NatureOfInjuryItemView(parent.getContext());
        // Full parent width and content height, so each row spans the list horizontally and is as
        // tall as its content.
        natureOfInjuryItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return natureOfInjuryItemView;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NatureOfInjuryItemView view, int position) {
        // Checks that the model has not been changed since it was added and reports the position
        // if it has.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(NatureOfInjuryItemView view) {
        super.bind(view);
        // The click listener is applied before the item, and unbind later clears it, so a recycled
        // view keeps no stale handler.
        view.setClickListener(clickListener_OnClickListener);
        view.setItem(item_ListItem);
    }

    // We use the saved model to only update views whose data has changed.
    @Override
    public void bind(NatureOfInjuryItemView view, EpoxyModel savedModel) {
        // With no saved model of this type there is nothing to compare against, so every value is
        // applied.
        if (!(savedModel instanceof NatureOfInjuryItemViewModel_)) {
            bind(view);
            return;
        }

        NatureOfInjuryItemViewModel_ that = (NatureOfInjuryItemViewModel_) savedModel;
        // Runs the base bind once here, since the full bind(view) path is skipped.
        super.bind(view);

        // Listeners are compared only by being null or not, the same rule equals uses, so this
        // reapplies the listener only when one model has one and the other does not.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener_OnClickListener);
        }

        // Null-safe item comparison: it updates when exactly one side is null, or when both are
        // set and equals returns false.
        if (item_ListItem != null ? !item_ListItem.equals(that.item_ListItem) : that.item_ListItem != null) {
            view.setItem(item_ListItem);
        }
    }

    @Override
    public void handlePostBind(NatureOfInjuryItemView view, int position) {
        // The bound listener runs before the second state check, so any change it makes to the
        // model is caught with this position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public NatureOfInjuryItemViewModel_ onBind(OnModelBoundListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> onModelBoundListener_epoxyGeneratedModel) {
        // onMutation comes before the write, so the base class can react before any field changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(NatureOfInjuryItemView view) {
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        // Clearing the click listener on unbind keeps a recycled view from firing this model's
        // handler.
        view.setClickListener(null);
    }

    public NatureOfInjuryItemViewModel_ onUnbind(OnModelUnboundListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NatureOfInjuryItemView view) {
        // The user listener is told first, then the base class gets the same visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public NatureOfInjuryItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NatureOfInjuryItemView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public NatureOfInjuryItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> onModelVisibilityChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
        return this;
    }

    public NatureOfInjuryItemViewModel_ item(ListItem<NatureOfInjury> item) {
        // Null is rejected before the assigned bit is set, so a failed call leaves the model's
        // required-item state unchanged.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        // The bit is set before onMutation, and it stays set even if a later reset() is not
        // called.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.item_ListItem = item;
        return this;
    }

    public ListItem<NatureOfInjury> item() {
        return item_ListItem;
    }
    public NatureOfInjuryItemViewModel_ clickListener(OnModelClickListener<NatureOfInjuryItemViewModel_, NatureOfInjuryItemView> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            // A model-aware listener is wrapped into a View.OnClickListener so the view only deals
            // with one listener type.
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    public NatureOfInjuryItemViewModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return this.clickListener_OnClickListener;
    }

    @Override
    public NatureOfInjuryItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ layout(int layoutRes) {
        // The view is built in buildView, so a layout resource cannot be used; getDefaultLayout
        // refuses for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public NatureOfInjuryItemViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NatureOfInjuryItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span: with a grid of 3 spans this returns 3, so the row fills a whole
        // line.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, since this model has no layout resource.
        return 0;
    }

    @Override
    public NatureOfInjuryItemViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing the bit means item(...) must be called again before the next addTo, or it
        // throws.
        assignedAttributes_epoxyGeneratedModel.clear();
        item_ListItem = null;
        clickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NatureOfInjuryItemViewModel_)) return false;
        if (!super.equals(o)) return false;
        NatureOfInjuryItemViewModel_ that = (NatureOfInjuryItemViewModel_) o;
        // Each listener check compares only presence, so two models with different non-null
        // listeners count as equal here.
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
        // The item is the only field compared by value, so changing it is what makes a rebound row
        // differ.
        if (item_ListItem != null ? !item_ListItem.equals(that.item_ListItem) : that.item_ListItem != null) {
            return false;
        }
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in the same fields in the same order as equals. Example: base hash h, only the
        // bound listener set, item hash 7, no click listener gives ((((31h+1)·31)·31)·31+7)·31, so
        // equal models get equal hashes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item_ListItem != null ? item_ListItem.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the item and click listener, then the base model's own text.
        return "NatureOfInjuryItemViewModel_{" +
                "item_ListItem=" + item_ListItem +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }
}
