/*
 * Opens a web URL in a custom tab whose toolbar is tinted from a color resource, which defaults to
 * the app's primary color.
 */
package com.belmetix.dr_bill.ui.common

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.belmetix.dr_bill.R

fun Context.openUrlInWeb(url: String, @ColorRes color: Int = R.color.primary) {
    // The color is resolved with this context's resources and theme before the tab is built and
    // launched.
    CustomTabsIntent.Builder()
            .setToolbarColor(
                    ResourcesCompat.getColor(resources, color, theme)
            )
            .build()
            .launchUrl(this, Uri.parse(url))
}
