/*
 * Renders one help entry as a list row. setItem maps the item's display variant onto the icon,
 * heading and description, and hides each child that ends up with no image or no text. It also
 * maps the item's action onto a click listener that opens chat through the injected Support, a web
 * link, or an email chooser.
 */
package com.belmetix.dr_bill.ui.help

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.core.view.isVisible

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Support
import com.belmetix.dr_bill.data.models.help.Help
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.openUrlInWeb

import javax.inject.Inject

import kotlinx.android.synthetic.main.item_help_item.view.*

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HelpItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    @Inject lateinit var support: Support

    init {
        // Injection runs during construction, so support is set before any listener created in
        // setItem can call openChat.
        viewComponent.inject(this)
    }

    override fun getLayoutRes() = R.layout.item_help_item

    @ModelProp
    fun setItem(item: Help.Item) {
        val display = item.display

        icon.apply {
            // 0 means no image: setImageResource(0) leaves the ImageView without a drawable, so
            // the check below hides the icon.
            val iconRes = when (display) {
                is Help.Display.Item -> {
                    when (display.icon) {
                        Help.Icon.PhoneReceiver -> R.drawable.ic_phone
                        Help.Icon.ChatBubbles -> R.drawable.ic_chat
                        Help.Icon.Envelope -> R.drawable.ic_envelope
                        // An Item display without an icon is treated the same as any non-Item
                        // display.
                        null -> 0
                    }
                }
                else -> 0
            }
            setImageResource(iconRes)
            isVisible = drawable != null
        }

        heading.apply {
            // Error displays have no heading, and the null text makes the visibility check below
            // hide this view.
            text = when (display) {
                is Help.Display.Text -> display.text
                is Help.Display.Item -> display.heading
                is Help.Display.Error -> null
            }
            // The style is set on every bind, both bold and normal, so a bold heading from an
            // earlier bind of this view does not carry over.
            typeface = when (display) {
                is Help.Display.Item -> {
                    if (display.styles.contains(Help.Display.Item.Style.HeadingBold)) {
                        Typeface.create(typeface, Typeface.BOLD)
                    } else {
                        Typeface.create(typeface, Typeface.NORMAL)
                    }
                }
                else -> Typeface.create(typeface, Typeface.NORMAL)
            }
            // Blank text counts as empty too, so a heading of only spaces is hidden.
            isVisible = text.isNullOrBlank().not()
        }

        description.apply {
            // Text displays show their string in the heading only, and Error displays show their
            // message here.
            text = when (display) {
                is Help.Display.Text -> null
                is Help.Display.Item -> display.description
                is Help.Display.Error -> display.errorMessage
            }
            isVisible = text.isNullOrBlank().not()
        }

        val listener = when (val action = item.action) {
            is Help.Action.Chat -> OnClickListener { openChat() }
            is Help.Action.Link -> OnClickListener { openLink(action.url) }
            is Help.Action.Email -> OnClickListener { openEmail(action.email) }
            is Help.Action.Null -> null
        }
        // Passing null removes any listener from an earlier bind, so hasOnClickListeners below
        // reflects only this item.
        setOnClickListener(listener)
        // Only clickable items get the ripple background
        setBackgroundResource(if (hasOnClickListeners()) selectableItemBackground else 0)
    }

    private fun openChat() {
        support.open()
    }

    private fun openLink(url: String) {
        activity.openUrlInWeb(url)
    }

    private fun openEmail(email: String) {
        // The recipient goes into EXTRA_EMAIL as a one-element String array, which is the type
        // that extra takes.
        Intent(Intent.ACTION_SEND).apply {
            type = "plain/text"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            // Wrapping the intent in a chooser lets the user pick the app, with the chooser title
            // taken from a string resource.
            activity.startActivity(Intent.createChooser(this, resources.getString(R.string.help_email)))
        }
    }

    private val selectableItemBackground: Int
        get() {
            val value = TypedValue()
            // With resolveRefs set to true, resourceId receives the drawable of the current theme;
            // it stays 0 if the attribute does not resolve.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            return value.resourceId
        }
}
