package com.belmetix.dr_bill.ui.common.lists;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for LoadingItemViewModel_: each call returns the builder, and every id
 * overload sets the same stable id. Listeners are typed to LoadingItemViewModel_ and
 * LoadingItemView.
 */
public interface LoadingItemViewModelBuilder {
  /**
   * Stable IDs are used in RecyclerView to give each item a unique identifier. This helps with
   * performance and preventing visual duplication. Epoxy requires a stable ID for every model in
   * a list.
   *
   * <p>For Epoxy, we need IDs that are guaranteed to be the same across invocations of
   * buildModels, so you should manually specify an id rather than relying on one being
   * automatically generated.
   *
   * <p>If multiple models are being added they each need a stable id unique within the list. See
   * {@link #id(CharSequence)} for details.
   */
  LoadingItemViewModelBuilder id(long id);

  /**
   * Stable IDs are used in RecyclerView to give each item a unique identifier. This helps with
   * performance and preventing visual duplication. Epoxy requires a stable ID for every model in
   * a list.
   *
   * <p>For Epoxy, we need IDs that are guaranteed to be the same across invocations of
   * buildModels, so you should manually specify an id rather than relying on one being
   * automatically generated.
   *
   * <p>If multiple models are being added they each need a stable id unique within the list. See
   * {@link #id(CharSequence)} for details.
   */
  LoadingItemViewModelBuilder id(long id1, long id2);

  /**
   * Creates a stable id like the {@link #id(long, long)} version, but using strings. This is more
   * convenient, but slightly less performant.
   *
   * <p>See {@link #id(long, long)} for full details.
   */
  LoadingItemViewModelBuilder id(CharSequence key);

  /**
   * Creates a stable id like the {@link #id(long, long)} version, but using strings. This is more
   * convenient, but slightly less performant.
   *
   * <p>See {@link #id(long, long)} for full details.
   */
  LoadingItemViewModelBuilder id(CharSequence key, long id);

  /**
   * Creates a stable id like the {@link #id(long, long)} version, but using strings. This is more
   * convenient, but slightly less performant.
   *
   * <p>See {@link #id(long, long)} for full details.
   */
  LoadingItemViewModelBuilder id(CharSequence s, CharSequence... others);

  /**
   * Creates a stable id like the {@link #id(long, long)} version, but using objects. This is more
   * convenient, but slightly less performant.
   *
   * <p>See {@link #id(long, long)} for full details.
   */
  LoadingItemViewModelBuilder id(Number... ids);

  /**
   * Called after the view is bound, with the model, the view and the adapter position. Set it
   * before the model is added to a controller, because setting it counts as a change to the model.
   */
  LoadingItemViewModelBuilder onBind(
      OnModelBoundListener<LoadingItemViewModel_, LoadingItemView> listener);

  /**
   * Called after the base unbind has run, with the model and the view.
   */
  LoadingItemViewModelBuilder onUnbind(
      OnModelUnboundListener<LoadingItemViewModel_, LoadingItemView> listener);

  /**
   * Called before the base model handles the new visibility state.
   */
  LoadingItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingItemViewModel_, LoadingItemView> listener);

  /**
   * Receives visible height and width as percentages, and the visible size in pixels.
   */
  LoadingItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingItemViewModel_, LoadingItemView> listener);

  /**
   * The callback is handed to the base model unchanged.
   */
  LoadingItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
