/*
 * Declares the chainable setters that describe one patient-info row in an Epoxy list: several ways
 * to give the row a stable id, hooks for bind, unbind and visibility events, and the row's data.
 * Every setter returns the builder, so calls can be chained.
 */
package com.belmetix.dr_bill.ui.patientcard;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.Patient;

public interface PatientInfoViewModelBuilder {
  PatientInfoViewModelBuilder id(long id);

  PatientInfoViewModelBuilder id(long id1, long id2);

  PatientInfoViewModelBuilder id(CharSequence key);

  PatientInfoViewModelBuilder id(CharSequence key1, long id2);

  PatientInfoViewModelBuilder id(CharSequence key1, CharSequence... key2);

  PatientInfoViewModelBuilder id(Number... ids);

  PatientInfoViewModelBuilder onBind(
      OnModelBoundListener<PatientInfoViewModel_, PatientInfoView> listener);

  PatientInfoViewModelBuilder onUnbind(
      OnModelUnboundListener<PatientInfoViewModel_, PatientInfoView> listener);

  PatientInfoViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PatientInfoViewModel_, PatientInfoView> listener);

  PatientInfoViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PatientInfoViewModel_, PatientInfoView> listener);

  PatientInfoViewModelBuilder timezone(String timezone);

  /**
   * The implementing model rejects null timezones and patients. Patient must be set before the
   * model is added to a controller, while timezone and showWarning keep defaults if never set.
   */
  PatientInfoViewModelBuilder patient(Patient patient);

  PatientInfoViewModelBuilder showWarning(boolean showWarning);

  PatientInfoViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
