/*
 * Shows messages to the user as long-duration Snackbars on the activity's content view. The
 * service-error, string-resource and list overloads each turn their input into one string and pass
 * it to the String overload, which builds and shows the Snackbar.
 */
package com.belmetix.dr_bill.ui.common

import android.app.Activity
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.di.PerActivity
import com.belmetix.dr_bill.common.errors.ServiceError
import javax.inject.Inject

@PerActivity
class MessageDisplayer @Inject constructor(
        private val activity: Activity
) {

    /**
     * Resolved lazily, on the first message, from the activity's resources and theme.
     */
    private val textColor by lazy {
        ResourcesCompat.getColor(activity.resources, R.color.text_alt, activity.theme)
    }

    fun show(serviceError: ServiceError) = show(serviceError.userMessage)

    fun show(@StringRes messageRes: Int) = show(activity.getString(messageRes))

    /**
     * Joins the lines with newlines into one message; an empty list gives an empty message.
     */
    fun show(messages: List<String>) = show(TextUtils.join("\n", messages))

    fun show(message: String) {
        // android.R.id.content is the container that holds the activity's layout, so the Snackbar
        // attaches to whatever layout the activity set.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setTextColor(textColor)
                .show()
    }

}
