package com.belmetix.dr_bill.data.models

import java.util.Date

/**
 * Values a new claim starts with: the last used (or profile) facility, the profile's default
 * functional centre and the patient's admission date.
 */
data class ClaimDefaults(
    val facility: Facility?,
    val functionalCentre: FunctionalCentre?,
    var admissionDate: Date?
)
