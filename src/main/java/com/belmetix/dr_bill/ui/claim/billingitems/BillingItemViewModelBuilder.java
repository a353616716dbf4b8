/*
 * Declares the chainable setters used to configure one billing-item row model for an Epoxy list:
 * identity, lifecycle and visibility callbacks, span size, the displayed item, and two tap
 * callbacks. Every method returns the builder, so calls can be chained. BillingItemViewModel_
 * implements this interface and returns itself from each setter.
 */
package com.belmetix.dr_bill.ui.claim.billingitems;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.BillingItem;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A view modelBuilder to build a {@link BillingItemViewModel_}.
 */
public interface BillingItemViewModelBuilder {

  /**
   * The id overloads give the model its identity in the list and differ only in how the key is
   * built from numbers and strings.
   */
  BillingItemViewModelBuilder id(long id);

  BillingItemViewModelBuilder id(long id1, long id2);

  BillingItemViewModelBuilder id(CharSequence key);

  BillingItemViewModelBuilder id(CharSequence key1, long id2);

  BillingItemViewModelBuilder id(CharSequence key1, CharSequence... ids);

  BillingItemViewModelBuilder id(Number... ids);

  /**
   * Lifecycle and visibility listeners receive the concrete model and view types, so callbacks can
   * read this model's values without casting.
   */
  BillingItemViewModelBuilder onBind(
      OnModelBoundListener<BillingItemViewModel_, BillingItemView> onModelBoundListener);

  BillingItemViewModelBuilder onUnbind(
      OnModelUnboundListener<BillingItemViewModel_, BillingItemView> onModelUnboundListener);

  BillingItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BillingItemViewModel_, BillingItemView>
      onModelVisibilityChangedListener);

  BillingItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BillingItemViewModel_, BillingItemView>
      onModelVisibilityStateChangedListener);

  BillingItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Required. Sets the item on the view when it is created or recycled.
   */
  BillingItemViewModelBuilder item(ListItem<BillingItem> item);

  /**
   * Kotlin no-argument callbacks returning Unit; the implementing model hands them to the view on
   * each bind and sets them back to null on unbind.
   */
  BillingItemViewModelBuilder clickListener(Function0<Unit> clickListener);

  BillingItemViewModelBuilder starClickListener(Function0<Unit> starClickListener);
}
