/*
 * Loads images into ImageViews through one Picasso instance that is built from the injected
 * context, either from a local file path or from a URL.
 */
package com.belmetix.dr_bill.ui.common

import android.content.Context
import android.widget.ImageView
import com.belmetix.dr_bill.common.di.PerApplication
import com.squareup.picasso.Picasso
import java.io.File
import javax.inject.Inject

@PerApplication
class ImageLoader @Inject constructor(context: Context) {

    private val picasso = Picasso.Builder(context).build()

    /**
     * Returns null and leaves the view untouched when the path is null; otherwise it returns Unit
     * once the load is queued.
     */
    fun loadFromFile(imageView: ImageView, imagePath: String?): Unit? {
        return if (imagePath != null) {
            picasso
                    .load(File(imagePath))
                    .into(imageView)
        } else {
            null
        }
    }

    /**
     * The URL goes to Picasso as is, even when it is null.
     */
    fun load(imageView: ImageView, imageUrl: String?) {
        picasso
                .load(imageUrl)
                .into(imageView)
    }

}
