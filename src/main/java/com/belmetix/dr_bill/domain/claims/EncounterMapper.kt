/*
 * Groups flat records into encounters by encounter GUID, keeping every record of a group and
 * taking the shared encounter fields from its first record. map returns encounters newest first,
 * while mapWithPatient also attaches the first record's patient and lets the caller pick the sort
 * order.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.Encounter
import com.belmetix.dr_bill.data.models.PatientEncounter
import com.belmetix.dr_bill.data.models.Record
import javax.inject.Inject

@Open
class EncounterMapper @Inject constructor() {
  enum class Sort {
    MostRecent,
    PatientLastName
  }

  /**
   * groupBy keeps the order in which each GUID first appears, and the stable descending sort keeps
   * that order among equal dates; an empty list gives an empty result.
   */
  fun map(records: List<Record>): List<Encounter> {
    return records
        .also { it.forEach { record -> loadDiagnoses(record) } }
        .groupBy { it.encounterGuid }
        .map { toEncounter(it.value) }
        .sortedByDescending { it.dateOfService }
  }

  fun mapWithPatient(records: List<Record>, sort: Sort = Sort.MostRecent): List<PatientEncounter> {
    return records
        .also { it.forEach { record -> loadDiagnoses(record) } }
        .groupBy { it.encounterGuid }
        .map { toEncounterWithPatient(it.value) }
        .run { sortBy(this, sort) }
  }

  private fun toEncounter(records: List<Record>): Encounter {
    // groupBy never yields an empty group, so first() cannot throw here; the other records' own
    // dates or provinces are not checked.
    val first = records.first()
    return Encounter(
        first.encounterGuid,
        first.date_of_service,
        first.timezone,
        first.province,
        first.encounterNumber,
        records)
  }

  private fun toEncounterWithPatient(records: List<Record>): PatientEncounter {
    // Throws NullPointerException if the group's first record has no patientPublic, failing the
    // whole mapWithPatient call.
    val patient = records.first().patientPublic!!
    val encounter = toEncounter(records)

    return PatientEncounter(patient, encounter)
  }

  private fun loadDiagnoses(record: Record) {
    record.diagnoses
  }

  private fun sortBy(list: List<PatientEncounter>, sort: Sort): List<PatientEncounter> = when (sort) {
    Sort.MostRecent -> list.sortedByDescending { it.encounter.dateOfService }
    Sort.PatientLastName -> list.sortedBy { it.patient.last_name }
  }
}
