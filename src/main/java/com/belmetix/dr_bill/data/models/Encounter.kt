package com.belmetix.dr_bill.data.models

import java.util.Date

/**
 * The records of one visit, grouped by their encounterGuid (see EncounterMapper). The shared
 * values are taken from the first record.
 */
data class Encounter(
    val guid: String,
    val dateOfService: Date,
    val timezone: String,
    val province: String,
    val number: Int?,
    val records: List<Record>
)
