package com.belmetix.dr_bill.data.models

import android.os.Parcelable
import com.orm.annotation.Table
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.util.Locale

/**
 * A WSBC nature of injury code, loaded from data/nature_of_injury_codes.json by
 * NatureOfInjuryMigration. One code can come with several titles.
 */
@Parcelize
@Table(name = "NATURE_OF_INJURY")
data class NatureOfInjury(
    var title: String = "",
    var details: String = "",
    var code: String = "",
    var id: Long? = null
) : Parcelable {

    // Searched by NatureOfInjuryRepository.filter, so code, title and details all match.
    @IgnoredOnParcel
    var searchField: String = "$code $title $details".lowercase(Locale.getDefault())

    val titleCapitalized: String
        get() = title.capitalize()

    /**
     * For example, "10 - Fracture" from code "10" and title "fracture".
     */
    val displayText: String
        get() = "$code - $titleCapitalized"
}
