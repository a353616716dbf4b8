/*
 * Declares the chainable setters for an Epoxy list row that shows a list of patient issues: id
 * variants, lifecycle and visibility listeners, the issue list, and listeners for the dismiss and
 * resolve clicks. Each setter returns the builder for chaining.
 */
package com.belmetix.dr_bill.ui.patientcard;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.PatientIssue;

import java.util.List;

public interface PatientIssuesViewModelBuilder {
  PatientIssuesViewModelBuilder id(long id);

  PatientIssuesViewModelBuilder id(long id1, long id2);

  PatientIssuesViewModelBuilder id(CharSequence key);

  PatientIssuesViewModelBuilder id(CharSequence key1, long id2);

  PatientIssuesViewModelBuilder id(CharSequence key1, CharSequence... key2);

  PatientIssuesViewModelBuilder id(Number... ids);

  PatientIssuesViewModelBuilder onBind(
      OnModelBoundListener<PatientIssuesViewModel_, PatientIssuesView> listener);

  PatientIssuesViewModelBuilder onUnbind(
      OnModelUnboundListener<PatientIssuesViewModel_, PatientIssuesView> listener);

  PatientIssuesViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PatientIssuesViewModel_, PatientIssuesView> listener);

  PatientIssuesViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PatientIssuesViewModel_, PatientIssuesView> listener);

  PatientIssuesViewModelBuilder issues(List<PatientIssue> issues);

  /**
   * Each click action has two overloads. One takes a plain View.OnClickListener. The other takes
   * an OnModelClickListener, which also receives the row's model, the view and its adapter
   * position, so the handler can reach the issues that row was built with.
   */
  PatientIssuesViewModelBuilder dismissClickListener(
      View.OnClickListener listener);

  PatientIssuesViewModelBuilder dismissClickListener(
      OnModelClickListener<PatientIssuesViewModel_, PatientIssuesView> listener);

  PatientIssuesViewModelBuilder resolveClickListener(
      View.OnClickListener listener);

  PatientIssuesViewModelBuilder resolveClickListener(
      OnModelClickListener<PatientIssuesViewModel_, PatientIssuesView> listener);

  /**
   * Lets a caller replace the row's default span size in a grid layout.
   */
  PatientIssuesViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
