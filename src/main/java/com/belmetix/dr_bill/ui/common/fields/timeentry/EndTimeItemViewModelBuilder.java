/*
 * Declares the chainable setters used to build one end-time row in an Epoxy list: id overloads,
 * the endTime text, a click callback that takes a String, lifecycle and visibility listeners, and
 * a span override. Every method returns the builder, so calls can be chained.
 * EndTimeItemViewModel_ implements it by returning itself from each one.
 */
package com.belmetix.dr_bill.ui.common.fields.timeentry;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EndTimeItemViewModelBuilder {
  EndTimeItemViewModelBuilder id(long value);

  EndTimeItemViewModelBuilder id(Number... numbers);

  EndTimeItemViewModelBuilder id(long value, long value2);

  EndTimeItemViewModelBuilder id(CharSequence value);

  EndTimeItemViewModelBuilder id(CharSequence value, long value2);

  EndTimeItemViewModelBuilder id(CharSequence value, CharSequence... others);

  /**
   * In EndTimeItemViewModel_ this value must be set before the model is added to a controller, and
   * null is rejected.
   */
  EndTimeItemViewModelBuilder endTime(String endTime);

  /**
   * Optional; only whether it is null, not which function it is, affects model equality.
   */
  EndTimeItemViewModelBuilder timeClickedListener(Function1<? super String, Unit> timeClickedListener);

  EndTimeItemViewModelBuilder onBind(
      OnModelBoundListener<EndTimeItemViewModel_, EndTimeItemView> listener);

  EndTimeItemViewModelBuilder onUnbind(
      OnModelUnboundListener<EndTimeItemViewModel_, EndTimeItemView> listener);

  EndTimeItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EndTimeItemViewModel_, EndTimeItemView> listener);

  EndTimeItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EndTimeItemViewModel_, EndTimeItemView> listener);

  EndTimeItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
