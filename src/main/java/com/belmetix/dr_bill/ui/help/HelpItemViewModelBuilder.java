package com.belmetix.dr_bill.ui.help;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.help.Help;

/**
 * A builder interface to generate {@link com.belmetix.dr_bill.ui.help.HelpItemViewModel_} instances.
 */
public interface HelpItemViewModelBuilder {

  /**
   * @param id The id for this model
   */
  HelpItemViewModelBuilder id(long id);

  /**
   * @param id1 The first id to use for this model
   * @param id2 The second id to use for this model
   */
  HelpItemViewModelBuilder id(long id1, long id2);

  /**
   * @param key Key value to use for this model's id
   */
  HelpItemViewModelBuilder id(CharSequence key);

  /**
   * @param key Key value to use for this model's id
   * @param intKey Integer value to use to differentiate ids with the same key
   */
  HelpItemViewModelBuilder id(CharSequence key, long intKey);

  /**
   * @param key Key value to use for this model's id
   * @param keys Further key values to use to differentiate ids with the same key
   */
  HelpItemViewModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @param ids The ids to use for this model
   */
  HelpItemViewModelBuilder id(Number... ids);

  /**
   * @param item
   * @see Help.Item
   */
  HelpItemViewModelBuilder item(Help.Item item);

  /**
   * Set a callback to execute when this model is bound to a view.
   */
  HelpItemViewModelBuilder onBind(
      OnModelBoundListener<HelpItemViewModel_, HelpItemView> listener
  );

  /**
   * Set a callback to execute when this model is unbound from a view.
   */
  HelpItemViewModelBuilder onUnbind(
      OnModelUnboundListener<HelpItemViewModel_, HelpItemView> listener
  );

  /**
   * Set a callback to execute when this models visibility changes.
   */
  HelpItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpItemViewModel_, HelpItemView> listener
  );

  /**
   * Set a callback to execute when this models visibility state changes.
   */
  HelpItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpItemViewModel_, HelpItemView> listener
  );

  /**
   * Used for Epoxy's automatic grid spanning.
   */
  HelpItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
