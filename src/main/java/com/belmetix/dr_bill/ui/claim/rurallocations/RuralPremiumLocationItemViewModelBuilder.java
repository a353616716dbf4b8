/*
 * Declares the chainable setter contract for a list row model that shows one rural premium
 * location. Every method returns the builder, so calls can be strung together, and
 * RuralPremiumLocationItemViewModel_ implements it with itself as the return type. Through it a
 * caller attaches lifecycle and visibility listeners, the row's item, a click handler, an identity
 * and a span sizing callback.
 */
package com.belmetix.dr_bill.ui.claim.rurallocations;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.database.RuralPremiumLocation;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

public interface RuralPremiumLocationItemViewModelBuilder {

  RuralPremiumLocationItemViewModelBuilder onBind(
      OnModelBoundListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView>
          listener);

  RuralPremiumLocationItemViewModelBuilder onUnbind(
      OnModelUnboundListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView>
          listener);

  RuralPremiumLocationItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<
              RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView>
          listener);

  RuralPremiumLocationItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<
              RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView>
          listener);

  /**
   * The item is the one required value: the implementing model rejects null here and throws when
   * added to a controller without it.
   */
  RuralPremiumLocationItemViewModelBuilder item(ListItem<RuralPremiumLocation> item);

  /**
   * This form receives the model and view on a click; the implementing model wraps it into a plain
   * View.OnClickListener, so either overload ends up in the same slot.
   */
  RuralPremiumLocationItemViewModelBuilder clickListener(
      OnModelClickListener<RuralPremiumLocationItemViewModel_, RuralPremiumLocationItemView>
          clickListener);

  RuralPremiumLocationItemViewModelBuilder clickListener(
      View.OnClickListener clickListener);

  RuralPremiumLocationItemViewModelBuilder id(long id);

  /**
   * Each id overload reduces its arguments to the single long id that EpoxyModel uses to match
   * rows across list updates.
   */
  RuralPremiumLocationItemViewModelBuilder id(Number... ids);

  RuralPremiumLocationItemViewModelBuilder id(long id1, long id2);

  RuralPremiumLocationItemViewModelBuilder id(CharSequence id);

  RuralPremiumLocationItemViewModelBuilder id(CharSequence id, long id2);

  RuralPremiumLocationItemViewModelBuilder id(CharSequence id, CharSequence... ids);

  RuralPremiumLocationItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
