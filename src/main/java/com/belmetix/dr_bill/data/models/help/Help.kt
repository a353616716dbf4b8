/*
 * Describes help content as optionally headed sections of items, each pairing what to display with
 * the action it carries.
 */
package com.belmetix.dr_bill.data.models.help

data class Help(
    val sections: List<Section>
) {
    data class Section(
        val heading: String?,
        val items: List<Item>
    )

    /**
     * Sealed, so a when over Display can cover Error, Item and Text exhaustively.
     */
    sealed class Display {
        class Error(val errorMessage: String?): Display()

        class Item(
            val icon: Icon?,
            val heading: String?,
            val description: String?,
            val styles: List<Style>
        ): Display() {
            sealed class Style {
                object HeadingBold: Style()
                object HeadingHighlight: Style()
            }
        }

        class Text(val text: String): Display()
    }

    /**
     * Null is the variant for items that carry no action.
     */
    sealed class Action {
        object Null: Action()
        data class Link(val url: String): Action()
        data class Email(val email: String): Action()
        object Chat: Action()
    }

    sealed class Icon {
        object PhoneReceiver: Icon()
        object ChatBubbles: Icon()
        object Envelope: Icon()
    }

    data class Item(
        val display: Display,
        val action: Action
    )
}
