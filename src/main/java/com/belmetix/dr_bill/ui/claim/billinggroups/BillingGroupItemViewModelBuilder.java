/*
 * Declares the chained setters used to configure a billing-group row model before it is added to
 * an Epoxy controller. Each setter returns the builder so calls can be strung together.
 * BillingGroupItemViewModel_ stores the values and applies them to a BillingGroupItemView when the
 * row is bound.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.BillingGroup;

/**
 * A builder interface implemented by {@link BillingGroupItemViewModel_}. Can be used in
 * a controller's buildModels method to build {@link BillingGroupItemViewModel_} instances.
 */
public interface BillingGroupItemViewModelBuilder {
  /**
   * The id overloads give the row an identity that Epoxy uses to match it across rebuilds, so pick
   * one that stays the same for the same billing group.
   */
  BillingGroupItemViewModelBuilder id(CharSequence key);

  BillingGroupItemViewModelBuilder id(CharSequence key, long secondaryKey);

  BillingGroupItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BillingGroupItemViewModelBuilder id(long id);

  BillingGroupItemViewModelBuilder id(long id1, long id2);

  BillingGroupItemViewModelBuilder id(Number... ids);

  /**
   * Required: the implementation rejects null and will not let the model be added to a controller
   * until this has been called.
   */
  BillingGroupItemViewModelBuilder item(BillingGroup item);

  BillingGroupItemViewModelBuilder disableQuickSetButtonStartTime(
      boolean disableQuickSetButtonStartTime);

  BillingGroupItemViewModelBuilder changesEnabled(boolean changesEnabled);

  BillingGroupItemViewModelBuilder listener(BillingGroupItemPresenter.Listener listener);

  BillingGroupItemViewModelBuilder onBind(
      OnModelBoundListener<BillingGroupItemViewModel_, BillingGroupItemView> listener);

  BillingGroupItemViewModelBuilder onUnbind(
      OnModelUnboundListener<BillingGroupItemViewModel_, BillingGroupItemView> listener);

  BillingGroupItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BillingGroupItemViewModel_, BillingGroupItemView> listener);

  BillingGroupItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BillingGroupItemViewModel_, BillingGroupItemView> listener);

  BillingGroupItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
