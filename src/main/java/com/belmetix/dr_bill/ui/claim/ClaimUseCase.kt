package com.belmetix.dr_bill.ui.claim

import android.os.Parcelable
import com.belmetix.dr_bill.data.models.BillingTemplate
import kotlinx.android.parcel.Parcelize

/**
 * What the claim screen is opened for; it travels in the intent and ClaimPresenter builds the
 * claim from it.
 */
sealed class ClaimUseCase : Parcelable {
    /** A new encounter, optionally for a known patient and pre-filled from a quick-bill template. */
    @Parcelize
    data class NewEncounter(
        val patientId: Long? = null,
        val template: BillingTemplate? = null
    ) : ClaimUseCase()

    @Parcelize
    data class EditEncounter(val encounterGuid: String) : ClaimUseCase()

    @Parcelize
    data class AddRecordsToEncounter(val encounterGuid: String) : ClaimUseCase()

    @Parcelize
    data class EditRecord(val recordId: Long) : ClaimUseCase()

    /** A new encounter built as a copy of an existing record. */
    @Parcelize
    data class DuplicateRecord(val recordToDuplicateId: Long) : ClaimUseCase()
}
