/*
 * Converts a parsed help-content payload into the Help model. toHelp walks sections, then items,
 * then each item's display and action, mapping string type tags to model variants through private
 * extension functions. Unknown tags never throw: displays fall back or become errors, icons and
 * styles drop out, and actions become Help.Action.Null.
 */
package com.belmetix.dr_bill.data.api.responses

import com.belmetix.dr_bill.data.models.help.Help

data class HelpContentResponse(val helpContents: List<Section>) {

    fun toHelp(): Help = Help(helpContents.map { it.toHelp() })

    private fun Section.toHelp() = Help.Section(this.heading, this.items.map { it.toHelp() })

    private fun Item.toHelp() = Help.Item(this.display.toHelp(), this.action.toHelp())

    /**
     * Only this entry point turns fallback on; each fallback type is resolved with fallback off,
     * so fallbacks never chain further.
     */
    private fun Item.Display.toHelp(): Help.Display = toHelp(type, true)

    /**
     * Example: type "video" with fallbackTypes ["badge", "text"] gives Error for "badge" and Text
     * for "text", so Text is returned; with no fallback types at all, an Error carrying
     * errorMessage results.
     */
    private fun Item.Display.toHelp(type: String, fallback: Boolean = false): Help.Display = if (type == DISPLAY_TYPE_TEXT)
        Help.Display.Text(this.text ?: "")
    else if (type == DISPLAY_TYPE_ITEM)
        Help.Display.Item(
            this.icon?.toHelpIcon(),
            this.heading,
            this.description,
            this.styles?.mapNotNull { it.toStyle() } ?: listOf()
        )
    else if (fallback)
        // Use the first fallback type that resolves to something other than an error
        (this.fallbackTypes ?: listOf()).map { toHelp(it) }.let { displays ->
            displays.firstOrNull { it !is Help.Display.Error }
                ?: displays.firstOrNull()
                ?: Help.Display.Error(this.errorMessage)
        }
    else
        Help.Display.Error(this.errorMessage)

    /**
     * Unknown names yield null, leaving the item without an icon.
     */
    private fun String.toHelpIcon() = when (this) {
        "envelope" -> Help.Icon.Envelope
        "chat_bubbles" -> Help.Icon.ChatBubbles
        "phone_receiver" -> Help.Icon.PhoneReceiver
        else -> null
    }

    /**
     * Unknown names yield null, which mapNotNull then removes from the styles list.
     */
    private fun String.toStyle() = when (this) {
        "heading_highlight" -> Help.Display.Item.Style.HeadingHighlight
        "heading_bold" -> Help.Display.Item.Style.HeadingBold
        else -> null
    }

    /**
     * A null or unknown type becomes Help.Action.Null, and a missing email or url becomes an empty
     * string.
     */
    private fun Item.Action.toHelp(): Help.Action = when (type) {
        "chat" -> Help.Action.Chat
        "email" -> Help.Action.Email(this.email ?: "")
        "link" -> Help.Action.Link(this.url ?: "")
        else -> Help.Action.Null
    }

    data class Section(
        val heading: String?,
        val items: List<Item>
    )

    data class Item(
        val display: Display,
        val action: Action
    ) {
        data class Display(
            val type: String,
            val fallbackTypes: List<String>?,
            val errorMessage: String?,
            val text: String?,
            val icon: String?,
            val heading: String?,
            val description: String?,
            val styles: List<String>?
        )

        data class Action(
            val type: String?,
            val email: String?,
            val url: String?
        )
    }

    private companion object {
        const val DISPLAY_TYPE_TEXT = "text"
        const val DISPLAY_TYPE_ITEM = "item"
    }
}
