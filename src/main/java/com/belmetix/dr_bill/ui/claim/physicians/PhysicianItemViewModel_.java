/*
 * Describes one physician row for an Epoxy list: it holds the ListItem<Physician> and an optional
 * click listener, creates a full-width PhysicianItemView in code, and pushes its values onto that
 * view when the list binds it. Setters call onMutation so the base model can object to edits made
 * after the model was added to a controller, and the pre- and post-bind hooks check that no such
 * edit happened. equals and hashCode compare the item by value but listeners only by presence, and
 * this comparison decides whether a row must be rebound. reset clears every field so the instance
 * can be reused.
 */
package com.belmetix.dr_bill.ui.claim.physicians;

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
import com.belmetix.dr_bill.data.models.Physician;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import java.util.BitSet;

public class PhysicianItemViewModel_ extends EpoxyModel<PhysicianItemView> implements GeneratedModel<PhysicianItemView>, PhysicianItemViewModelBuilder {
    private OnModelBoundListener<PhysicianItemViewModel_, PhysicianItemView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PhysicianItemViewModel_, PhysicianItemView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PhysicianItemViewModel_, PhysicianItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PhysicianItemViewModel_, PhysicianItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records whether item(...) was called since construction or the last reset, and addTo
     * fails without it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private ListItem<Physician> item_ListItem;
    /**
     * Null means the view gets no click listener, and unbind puts null back on the view.
     */
    private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener)null;

    public PhysicianItemViewModel_() {
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // The required-item check runs after the model has been handed to the controller, so a
        // missing item surfaces as an IllegalStateException at add time rather than when the row
        // is bound.
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    public PhysicianItemView buildView(ViewGroup parent) {
        final PhysicianItemView v = new PhysicianItemView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and is
        // as tall as its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PhysicianItemView object, int position) {
        // Fails when a setter ran after the model was added, because the controller's comparison
        // was made against the earlier state.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bind(PhysicianItemView object) {
        super.bind(object);
        // A full bind pushes both values unconditionally, while the overload below pushes only
        // what changed.
        object.setClickListener(this.clickListener_OnClickListener);
        object.setItem(this.item_ListItem);
    }

    /**
     * Partial rebind, used when a view that showed previousModel is reused. A different model type
     * falls back to a full bind; otherwise only the values that changed are pushed.
     */
    public void bind(PhysicianItemView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof PhysicianItemViewModel_)) {
            this.bind(object);
        } else {
            PhysicianItemViewModel_ that = (PhysicianItemViewModel_)previousModel;
            super.bind(object);
            int itemChanged;
            // Compares only the null-ness of the two listeners. A change from null to non-null, or
            // the reverse, resets the view's listener, while two non-null listeners count as
            // unchanged.
            if (this.clickListener_OnClickListener == null != (that.clickListener_OnClickListener == null)) {
                object.setClickListener(this.clickListener_OnClickListener);
            }

            // itemChanged is 1 when exactly one item is null, or when both are non-null and
            // unequal by ListItem.equals. For example, null against null gives 0, and setItem is
            // skipped.
            if (this.item_ListItem != null) {
                if (!this.item_ListItem.equals(that.item_ListItem)) {
                    itemChanged = 1;
                } else {
                    itemChanged = 0;
                }
            } else if (that.item_ListItem != null) {
                itemChanged = 1;
            } else {
                itemChanged = 0;
            }

            if (itemChanged != 0) {
                object.setItem(this.item_ListItem);
            }
        }

    }

    @Override
    public void handlePostBind(PhysicianItemView object, int position) {
        // The bound listener runs before the post-bind check, so a listener that edits the model
        // makes that check throw.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public PhysicianItemViewModel_ onBind(OnModelBoundListener<PhysicianItemViewModel_, PhysicianItemView> listener) {
        // Each setter calls onMutation before assigning, which lets the base model object to edits
        // made after the model was added.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void unbind(PhysicianItemView object) {
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

        // Clears the click listener from the view after the unbound callback runs, so a reused
        // view does not keep firing this model's listener.
        object.setClickListener((View.OnClickListener)null);
    }

    public PhysicianItemViewModel_ onUnbind(OnModelUnboundListener<PhysicianItemViewModel_, PhysicianItemView> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, PhysicianItemView object) {
        // The model's own listener fires before the base class handles the new state.
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    public PhysicianItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PhysicianItemViewModel_, PhysicianItemView> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PhysicianItemView object) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public PhysicianItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PhysicianItemViewModel_, PhysicianItemView> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public PhysicianItemViewModel_ item(ListItem<Physician> item) {
        // Null is rejected before the bit is set, so a failed call leaves item marked as
        // unassigned.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        } else {
            this.assignedAttributes_epoxyGeneratedModel.set(0);
            this.onMutation();
            this.item_ListItem = item;
            return this;
        }
    }

    public ListItem<Physician> item() {
        return this.item_ListItem;
    }

    public PhysicianItemViewModel_ clickListener(OnModelClickListener<PhysicianItemViewModel_, PhysicianItemView> listener) {
        this.onMutation();
        // A typed listener is wrapped so that view clicks reach it along with this model and the
        // view, while null clears any listener. Both clickListener overloads write the same field,
        // so the last one called wins.
        if (listener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }

        return this;
    }

    public PhysicianItemViewModel_ clickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return this.clickListener_OnClickListener;
    }

    /**
     * Each id overload delegates to the base id and returns this model, keeping the chain typed as
     * PhysicianItemViewModel_.
     */
    public PhysicianItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public PhysicianItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public PhysicianItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public PhysicianItemViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public PhysicianItemViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    public PhysicianItemViewModel_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    public PhysicianItemViewModel_ layout(int layoutRes) {
        // Rows are built in code by buildView, so layout resources are refused outright, and
        // getDefaultLayout throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public PhysicianItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so in a grid of 3 spans this row takes all 3.
        return totalSpanCount;
    }

    public PhysicianItemViewModel_ show() {
        super.show();
        return this;
    }

    public PhysicianItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public PhysicianItemViewModel_ hide() {
        super.hide();
        return this;
    }

    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    protected int getViewType() {
        return 0;
    }

    public PhysicianItemViewModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing the bit means the model needs item again before it can be added.
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.item_ListItem = null;
        this.clickListener_OnClickListener = (View.OnClickListener)null;
        super.reset();
        return this;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PhysicianItemViewModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            PhysicianItemViewModel_ that = (PhysicianItemViewModel_)o;
            boolean itemDiffers;
            itemCheck: {
                // Listeners count only by presence, so two models with different non-null bound
                // listeners are still equal.
                if (this.onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                    return false;
                }

                if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                    return false;
                }

                if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                    return false;
                }

                if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                    return false;
                }

                // The item is compared with ListItem.equals, and the labelled block sets
                // itemDiffers and jumps out as soon as a difference is found.
                if (this.item_ListItem != null) {
                    if (!this.item_ListItem.equals(that.item_ListItem)) {
                        itemDiffers = true;
                        break itemCheck;
                    }
                } else if (that.item_ListItem != null) {
                    itemDiffers = true;
                    break itemCheck;
                }

                itemDiffers = false;
            }

            if (itemDiffers) {
                return false;
            } else {
                if (this.clickListener_OnClickListener == null != (that.clickListener_OnClickListener == null)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // The hash mirrors equals: each listener adds 1 or 0 for presence, and the item adds its
        // own hashCode, so equal models hash alike.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.item_ListItem != null ? this.item_ListItem.hashCode() : 0);
        result = 31 * result + (this.clickListener_OnClickListener == null ? 0 : 1);
        return result;
    }

    public String toString() {
        return "PhysicianItemViewModel_{item_ListItem=" + this.item_ListItem + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }
}
