/*
 * Looks up string and plural resources through the app's Resources, including province-specific
 * strings. For those, the lowercased province is appended to a base name, and the result is
 * resolved at runtime by name. Both getWithProvince overloads and getProviderWithProvince resolve
 * names through getIdentifier, which searches string resources in the app's own package.
 */
package com.belmetix.dr_bill.ui.common

import android.content.Context
import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.belmetix.dr_bill.common.di.PerApplication
import java.util.Locale
import javax.inject.Inject

@PerApplication
class StringProvider @Inject constructor(
    private val context: Context,
    private val resources: Resources
) {

    fun get(@StringRes resId: Int): String {
        return resources.getString(resId)
    }

    fun get(@StringRes resId: Int, vararg formatArgs: Any): String {
        return resources.getString(resId, *formatArgs)
    }

    /**
     * The quantity only picks the plural form; formatArgs fill the placeholders, so a count that
     * should appear in the text must also be passed as a format argument.
     */
    fun getQuantitized(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(resId, quantity, *formatArgs)
    }

    fun getWithProvince(province: String, resName: String): String {
        return getWithProvince(province, resName, false)
    }

    fun getWithProvince(province: String, resName: String, capitalized: Boolean): String {
        // For example, province "ON" with resName "fee" tries fee_on first and then fee.
        val lowercaseProvince = province.lowercase(Locale.getDefault())

        // Province-specific string first, falling back to the generic one
        val specificResId = getIdentifier("${resName}_$lowercaseProvince")
        var defaultResId = 0

        // getIdentifier returns 0 when no resource has that name, so the generic name is tried
        // only when the specific one is missing.
        if (specificResId == 0) {
            defaultResId = getIdentifier(resName)
        }

        // If neither name exists, id 0 reaches getString, and the lookup throws
        // Resources.NotFoundException.
        var result = get(if (specificResId == 0) defaultResId else specificResId)

        if (capitalized) {
            // Only the first character is uppercased, so the resolved string must not be empty, or
            // substring(0, 1) throws.
            result = result.substring(0, 1).uppercase(Locale.getDefault()) + result.substring(1)
        }

        return result
    }

    fun getProviderWithProvince(province: String): String {
        val lowercaseProvince = province.lowercase(Locale.getDefault())
        // Has no generic fallback: provider_name_ plus the province must exist, or the lookup with
        // id 0 fails.
        return get(getIdentifier("provider_name_$lowercaseProvince"))
    }

    private fun getIdentifier(resName: String): Int {
        return resources.getIdentifier(resName, "string", context.packageName)
    }

}
