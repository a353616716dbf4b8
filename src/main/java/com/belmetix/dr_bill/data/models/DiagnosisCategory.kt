package com.belmetix.dr_bill.data.models

import android.os.Parcelable
import com.orm.annotation.Table
import kotlinx.android.parcel.Parcelize

/**
 * Groups diagnoses in the pick list. position orders the categories; a category without one is
 * listed after those that have it (see DiagnosisRepository).
 */
@Parcelize
@Table(name = "DIAGNOSIS_CATEGORY")
data class DiagnosisCategory(
    var id: Long? = null,
    var name: String = "",
    var position: Int? = null
) : Parcelable
