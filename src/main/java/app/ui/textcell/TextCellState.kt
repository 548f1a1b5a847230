/*
 * Immutable value describing one text cell's content and styling; as a data class it compares by
 * its fields and is changed through copy().
 */
package app.ui.textcell

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import animation.ContextualMenuOption
import app.actionbutton.ActionButton as ActionButtonModel

data class TextCellState(
    val messageText: String = "",
    val richTextMessage: String? = null,
    val actions: List<ActionButtonModel>? = null,
    val contextualMenuOptions: List<ContextualMenuOption>? = null,
    val aiGenerated: Boolean = false,

    @ColorInt val aiDisclaimerTextColor: Int? = null,
    @ColorInt val aiDisclaimerImageColor: Int? = null,
    @ColorInt val aiDisclaimerBorderColor: Int? = null,

    @ColorInt val textColor: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
    @DrawableRes val backgroundDrawable: Int? = null,

    @ColorInt val actionColor: Int? = null,
    @ColorInt val actionTextColor: Int? = null,
    @ColorInt val disabledColor: Int? = null,
    @ColorInt val disabledTextColor: Int? = null,

    @ColorInt val codeBlockTextColor: Int? = null,
    @ColorInt val codeBlockBackgroundColor: Int? = null
)
