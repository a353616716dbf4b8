/*
 * Decides whether one stored billing rule passes for a claim. It counts the matching records in
 * the rule's date window and compares that count with the rule's occurance threshold.
 */
package com.belmetix.dr_bill.domain.rules

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.BillingRule
import com.belmetix.dr_bill.data.models.Claim

import javax.inject.Inject

/**
 * A rule evaluator responsible for checking the existence of records matching
 * the current rule and honours all of its parameters.
 */
@Open
class BillingRuleEvaluator @Inject constructor(
        private val recordRepository: RecordRepository
){

    fun evaluate(rule: BillingRule, claim: Claim): Boolean {
        val dates = rule.getRuleDates(claim.dateOfService)
        val existingRecordIds = claim.existingRecordIds
        var records: List<*>? = null

        // Patient scope is used when the rule has it and the claim has a patient. Otherwise user
        // scope is tried, and with neither, records stay null and the rule passes.
        if (rule.hasPatientScope() && claim.patient != null) {
            records = recordRepository.scopeForRuleByPatient(
                    claim.patient!!.idNonNull,
                    existingRecordIds,
                    rule.applies_to,
                    rule.province_code,
                    dates)
        } else if (rule.hasUserScope()) {
            records = recordRepository.scopeForRule(
                    existingRecordIds,
                    rule.applies_to, rule.province_code, dates)
        }

        records?.let { recordsUnwrapped ->
            if (rule.isProhibitedComboType()) {
                // A prohibited combo fails once the matches reach occurance, so one record fails
                // against occurance 1. A dependency fails when the matches fall below it.
                if (recordsUnwrapped.size >= rule.occurance) {
                    return false
                }
            } else if (rule.isDependencyRuleType()) {
                if (recordsUnwrapped.size < rule.occurance) {
                    return false
                }
            }
        }

        // Rules of any other type pass whatever the count.
        return true
    }

}
