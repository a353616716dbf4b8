/*
 * Groups patient issues by their patient. It drops issues that have no patient and keeps each
 * patient's issues in the order they were added.
 */
package com.belmetix.dr_bill.ui.issues

import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientIssue

class PatientIssuesCollection {
    private val collection = mutableMapOf<Patient, List<PatientIssue>>()

    fun getPatients(): List<Patient> = ArrayList(collection.keys)

    fun addIssues(issues: List<PatientIssue>) {
        issues.forEach { addIssue(it) }
    }

    private fun addIssue(issue: PatientIssue) {
        issue.patient?.let {
            // Each add builds a new list with the issue appended at the end.
            collection[it] = (collection[it] ?: emptyList()) + issue
        }
    }

    fun getIssues(patient: Patient) = collection[patient] ?: emptyList()
}
