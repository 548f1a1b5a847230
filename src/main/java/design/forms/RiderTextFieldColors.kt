/*
 * Wraps a Material TextFieldColors. Background, cursor, placeholder, text and icon colors are
 * forwarded to it unchanged, while indicator and label colors are chosen here. Both of those read
 * focus from the given InteractionSource as Compose state, so a focus change recomposes the caller
 * and yields a new color. The indicator animates between colors while the field is enabled, but
 * the label switches at once. Every method is composable, so these queries must come from a
 * composition.
 */
package design.forms

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Delegates to the Material colors, except for the indicator and label colors,
 * which are picked from the focus and error state.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class RiderTextFieldColors(
    private val colors: TextFieldColors,
    private val disabledIndicatorColor: Color,
    private val focusedErrorIndicatorColor: Color,
    private val errorIndicatorColor: Color,
    private val focusedIndicatorColor: Color,
    private val unfocusedIndicatorColor: Color,
    private val errorLabelColor: Color,
    private val focusedLabelColor: Color,
    private val unfocusedLabelColor: Color
) : TextFieldColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> = colors.backgroundColor(enabled)

    @Composable
    override fun cursorColor(isError: Boolean): State<Color> = colors.cursorColor(isError)

    /**
     * Branch order sets precedence: disabled beats error and focus, and a focused error beats a
     * plain error. For example, enabled with isError true and no focus gives errorIndicatorColor.
     * Gaining focus switches the target to focusedErrorIndicatorColor.
     */
    @Composable
    override fun indicatorColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue = when {
            !enabled -> disabledIndicatorColor
            focused && isError -> focusedErrorIndicatorColor
            isError -> errorIndicatorColor
            focused -> focusedIndicatorColor
            else -> unfocusedIndicatorColor
        }
        // An enabled field animates toward the target with a default tween. A disabled field
        // returns the target directly, so disabling shows no fade.
        return if (enabled) {
            animateColorAsState(targetValue, tween(), label = "indicatorColor")
        } else {
            rememberUpdatedState(targetValue)
        }
    }

    @Composable
    override fun labelColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        // The color is resolved to a plain value on each recomposition and wrapped in a State, so
        // label color changes are never animated, unlike the indicator.
        return rememberUpdatedState(
            when {
                // Both error branches give the same color, so in error the label ignores focus.
                // A disabled field takes its label color from the Material colors.
                !enabled -> colors.labelColor(enabled, isError, interactionSource).value
                focused && isError -> errorLabelColor
                isError -> errorLabelColor
                focused -> focusedLabelColor
                else -> unfocusedLabelColor
            }
        )
    }

    @Composable
    override fun placeholderColor(enabled: Boolean): State<Color> = colors.placeholderColor(enabled)

    @Composable
    override fun textColor(enabled: Boolean): State<Color> = colors.textColor(enabled)

    @Composable
    override fun leadingIconColor(enabled: Boolean, isError: Boolean): State<Color> =
        colors.leadingIconColor(enabled, isError)

    @Composable
    override fun trailingIconColor(enabled: Boolean, isError: Boolean): State<Color> =
        colors.trailingIconColor(enabled, isError)
}
