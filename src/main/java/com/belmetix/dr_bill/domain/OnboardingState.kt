/*
 * Onboarding outcomes: NotNeeded carries nothing, while Ongoing and Complete carry the claims that
 * decided them.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.data.models.Record

sealed class OnboardingState {
    object NotNeeded: OnboardingState()
    data class Ongoing(val claims: List<Record>): OnboardingState()
    data class Complete(val claims: List<Record>): OnboardingState()
}
