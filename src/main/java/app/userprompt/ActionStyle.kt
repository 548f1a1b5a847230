package app.userprompt

import app.ui.widgets.TextWeight
import com.cydaza.rider.presentation.customviews.ButtonStyle

/**
 * How a user prompt action's button looks: its button type and text weight. LINK buttons also
 * drop the shadow (UserPromptView).
 */
enum class ActionStyle(val type: ButtonStyle, val fontStyle: TextWeight) {
    SECONDARY(ButtonStyle.SECONDARY, TextWeight.NORMAL),
    LINK(ButtonStyle.TERTIARY, TextWeight.NORMAL)
}
