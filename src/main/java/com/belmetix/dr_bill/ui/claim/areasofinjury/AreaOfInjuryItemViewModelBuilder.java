/*
 * Declares the chained setters that configure the Epoxy list model for one area-of-injury row,
 * each returning the builder so calls can be strung together. The id overloads give the model its
 * identity in the list, item supplies the ListItem<AreaOfInjury> to show, and the remaining
 * methods attach click, bind, unbind, visibility and span-size callbacks typed to
 * AreaOfInjuryItemViewModel_ and AreaOfInjuryItemView.
 */
package com.belmetix.dr_bill.ui.claim.areasofinjury;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.AreaOfInjury;
import com.belmetix.dr_bill.ui.common.lists.ListItem;

/**
 * A builder interface for creating {@link AreaOfInjuryItemViewModel_}.
 */
public interface AreaOfInjuryItemViewModelBuilder {
  /**
   * Epoxy compares models by id when diffing lists, so each row needs an id unique among the
   * models shown together; the overloads taking text or several numbers combine them into one long
   * id.
   */
  AreaOfInjuryItemViewModelBuilder id(long id);

  AreaOfInjuryItemViewModelBuilder id(Number... ids);

  AreaOfInjuryItemViewModelBuilder id(long id1, long id2);

  AreaOfInjuryItemViewModelBuilder id(CharSequence key);

  AreaOfInjuryItemViewModelBuilder id(CharSequence key, long id);

  AreaOfInjuryItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The ListItem<AreaOfInjury> whose area of injury this row displays.
   */
  AreaOfInjuryItemViewModelBuilder item(ListItem<AreaOfInjury> item);

  /**
   * The View overload gets only the clicked view; the model-typed overload below also gets the
   * model, the bound view and the adapter position.
   */
  AreaOfInjuryItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  AreaOfInjuryItemViewModelBuilder clickListener(OnModelClickListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> clickListener);

  /**
   * onBind and onUnbind fire as Epoxy attaches this model to a view and detaches it, which is
   * where per-view state set up in one should be undone in the other.
   */
  AreaOfInjuryItemViewModelBuilder onBind(OnModelBoundListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> listener);

  AreaOfInjuryItemViewModelBuilder onUnbind(OnModelUnboundListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> listener);

  AreaOfInjuryItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> listener);

  AreaOfInjuryItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AreaOfInjuryItemViewModel_, AreaOfInjuryItemView> listener);

  /**
   * Lets this row span a different number of columns in a grid, computed from the total span
   * count, the position and the item count.
   */
  AreaOfInjuryItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
