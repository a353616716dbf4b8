package com.belmetix.dr_bill.data.models

import android.os.Parcelable
import com.belmetix.dr_bill.data.models.favourites.Favouritable
import com.belmetix.dr_bill.data.models.favourites.Favourite
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.google.gson.annotations.SerializedName
import com.orm.annotation.Table
import kotlinx.android.parcel.Parcelize

/**
 * A diagnostic code of one province, stored in the DIAGNOSIS table and built by Gson from the
 * diagnoses endpoint. search_field is lower(code || title) (see SearchFieldsMigration).
 */
@Parcelize
@Table(name = "DIAGNOSIS")
data class Diagnosis(
    var id: Long? = null,
    var code: String = "",
    var title: String = "",
    var fullTitle: String? = null,
    var province: String? = null,
    // The feed sends the category's name; DiagnosisMapper resolves it through the repository, so
    // Gson is kept off this field with a placeholder key. It is stored as the category's id.
    @SerializedName("__ignored_category")
    var category: DiagnosisCategory? = null,
    var searchField: String? = null
) : Parcelable, Favouritable {

    // Throws if id is still null, so only call this on a stored diagnosis.
    override val favourite: Favourite
        get() = Favourite(id!!, FavouriteType.Diagnosis)
}
