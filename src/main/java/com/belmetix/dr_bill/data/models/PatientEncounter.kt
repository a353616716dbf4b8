/*
 * Pairs a Patient with an Encounter so both travel as one value.
 */
package com.belmetix.dr_bill.data.models

data class PatientEncounter(
    val patient: Patient,
    val encounter: Encounter
)
