/*
 * Supplies UploadEntity objects to Dagger by holding seven providers and, on each get(), drawing
 * one value from each and handing them to the UploadEntity constructor through newInstance. The
 * factory keeps no built object, so whether two get() calls share a dependency such as the
 * ApiService depends entirely on what the providers return. The static create and the public
 * constructor are interchangeable ways to build the factory. newInstance skips the providers for
 * callers that already hold the seven objects.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.models.mappers.GroupMapper;
import com.belmetix.dr_bill.data.models.mappers.PatientMapper;
import com.belmetix.dr_bill.data.models.mappers.RecordMapper;
import com.belmetix.dr_bill.domain.patients.UploadPatientByLabel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets this object stand wherever a Provider<UploadEntity> is
 * expected, since Factory extends Provider.
 */
public final class UploadEntity_Factory implements Factory<UploadEntity> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UploadPatientByLabel> uploadPatientByLabelProvider;

  private final Provider<PatientMapper> patientMapperProvider;

  private final Provider<RecordMapper> recordMapperProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public UploadEntity_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UploadPatientByLabel> uploadPatientByLabelProvider,
      Provider<PatientMapper> patientMapperProvider, Provider<RecordMapper> recordMapperProvider,
      Provider<GroupMapper> groupMapperProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.uploadPatientByLabelProvider = uploadPatientByLabelProvider;
    this.patientMapperProvider = patientMapperProvider;
    this.recordMapperProvider = recordMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UploadEntity get() {
    // The order of the seven get() calls mirrors the newInstance parameters; because each
    // parameter has a distinct type, a reordering is caught at compile time rather than silently
    // swapping dependencies.
    return newInstance(schedulersProvider.get(), apiServiceProvider.get(), uploadPatientByLabelProvider.get(), patientMapperProvider.get(), recordMapperProvider.get(), groupMapperProvider.get(), errorHandlerProvider.get());
  }

  public static UploadEntity_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UploadPatientByLabel> uploadPatientByLabelProvider,
      Provider<PatientMapper> patientMapperProvider, Provider<RecordMapper> recordMapperProvider,
      Provider<GroupMapper> groupMapperProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new UploadEntity_Factory(schedulersProvider, apiServiceProvider, uploadPatientByLabelProvider, patientMapperProvider, recordMapperProvider, groupMapperProvider, errorHandlerProvider);
  }

  public static UploadEntity newInstance(Schedulers schedulers, ApiService apiService,
      UploadPatientByLabel uploadPatientByLabel, PatientMapper patientMapper,
      RecordMapper recordMapper, GroupMapper groupMapper, ErrorHandler errorHandler) {
    // UploadPatientByLabel is passed in already built, so UploadEntity receives a finished
    // instance rather than a provider for it.
    return new UploadEntity(schedulers, apiService, uploadPatientByLabel, patientMapper, recordMapper, groupMapper, errorHandler);
  }
}
