/*
 * Validates a claim in two passes over its billing items and stops at the first failure.
 * checkLocalRules applies code-specific date and age checks and a duplicate-record lookup to each
 * item. Then the stored BillingRule rows for the claim's province and item ids go one by one to
 * BillingRuleEvaluator. A failure in either pass is sent to Analytics and returned as HasError
 * with its message, while NoError means every check passed.
 */
package com.belmetix.dr_bill.domain.rules

import android.content.res.Resources

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.data.database.BillingRuleRepository
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.BillingRule
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.extensions.getTodayRangeDates

import java.util.Calendar

import javax.inject.Inject

/**
 * This rule runner has access to the database and to repositories.
 * It runs the local rules and then the billing rules attached to the
 * claim's billing items, one by one, in sequence. The first rule that
 * fails returns an error.
 */
@Open
class BillingRuleEngine @Inject constructor(
        private val billingRuleRepository: BillingRuleRepository,
        private val evaluator: BillingRuleEvaluator,
        private val recordRepository: RecordRepository,
        private val resources: Resources,
        private val analytics: Analytics
) {

    /**
     * A null claim, or one without billing items, passes without any lookup.
     */
    fun run(claim: Claim?): Result {
        if (claim == null || claim.billingItems.isEmpty()) {
            return Result.NoError
        }

        // All local checks run before any stored rule is queried, and return leaves run from
        // inside the lambda.
        claim.billingItems.forEach { item ->
            val errorMessage = checkLocalRules(claim, item)
            if (errorMessage != null) {
                return Result.HasError(Error(errorMessage))
            }
        }

        // Item ids are sent as one comma-joined string, so items 4 and 9 give "4,9".
        billingRuleRepository.listByBillingItems(claim.province, getBillingItemIds(claim)).forEach { rule ->
            if (!evaluator.evaluate(rule, claim)) {
                trackRule(rule, rule.billing_item.toString())
                return Result.HasError(Error(rule.message))
            }
        }

        return Result.NoError
    }

    private fun trackRule(rule: BillingRule, code: String) {
        analytics.trackRuleDisplayed(rule.id, code)
    }

    private fun trackLocalRule(code: String) {
        // Local rules have no stored id, so 0 is sent in its place.
        analytics.trackRuleDisplayed(0, code)
    }

    /**
     * Each check below sets errorRes on its own, so a later check overwrites an earlier one. The
     * duplicate check runs last and wins whenever it fires.
     */
    private fun checkLocalRules(claim: Claim, billingItem: BillingItem): String? {
        val code = billingItem.code
        var errorRes = -1

        if (code == "32308" || code == "32318") {
            if (claim.patient != null && claim.patient?.admission_date != null) {
                val admissionTime = claim.patient!!.admission_date!!.time
                val dos = claim.dateOfService.time
                // Counts whole days by Long division, so 10 days and 20 hours gives 10, which does
                // not exceed 10.
                val diff = (dos - admissionTime) / (1000 * 60 * 60 * 24)
                if (diff > 10) {
                    errorRes = R.string.rule_hospitalization_period_too_big
                }
            }
        }

        if (code == "00308") {
            if (claim.patient != null && claim.patient?.admission_date != null) {
                val admissionTime = claim.patient!!.admission_date!!.time
                val dos = claim.dateOfService.time
                val diff = (dos - admissionTime) / (1000 * 60 * 60 * 24)
                if (diff < 10) {
                    errorRes = R.string.rule_complex_patient
                }
            }
        }

        if (code == "33401" || code == "33402" || code == "33455") {
            if (claim.patient != null && claim.patient?.date_of_birth != null) {
                val today = Calendar.getInstance()
                val dobCal = Calendar.getInstance()
                dobCal.time = claim.patient!!.date_of_birth!!
                // Only the year fields of today and the birth date are subtracted, and month and
                // day are ignored.
                val yearDiff = today.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR)
                if (yearDiff < 65) {
                    errorRes = R.string.rule_patient_too_young_65
                } else if (yearDiff < 75 && code == "33402") {
                    errorRes = R.string.rule_patient_too_young_75
                }
            }
        }

        if (claim.patient != null) {
            val dates = claim.getTodayRangeDates()
            val records = recordRepository.scopeForRuleByPatient(claim.patient!!.idNonNull,
                    claim.existingRecordIds,
                    billingItem.id.toString(),
                    claim.province,
                    dates)
            // Any record returned by the patient-scoped lookup for this item id and the claim's
            // range dates marks the claim as a duplicate.
            if (records.isNotEmpty()) {
                errorRes = R.string.rule_duplicate_claim
            }
        }

        var error: String? = null
        // -1 means that no check failed.
        if (errorRes != -1) {
            trackLocalRule(code)
            error = resources.getString(errorRes)
        }
        return error
    }

    private fun getBillingItemIds(claim: Claim): String {
        return claim.billingItems.map { item ->
            item.id
        }.joinToString(",")
    }

    sealed class Result {
        object NoError: Result()
        data class HasError(val error: Error): Result()
    }

    data class Error(val message: String)

}
