/*
 * Supplies a Material checkbox color scheme that picks border and box colors from the enabled flag
 * and the toggle state, with theme colors as defaults. The factory remembers one color object
 * keyed on all eight colors, so a new object is built only when one of those values changes. In
 * the enabled state, color changes fade over a short tween; in the disabled state they switch at
 * once. The checkmark keeps one color in every state.
 */
package app.checkboxes

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import theme.AppTheme

object RiderCheckBoxColors {

    /**
     * Indeterminate is treated the same as On everywhere in this class, so a partially checked box
     * looks fully checked.
     */
    private class CheckBoxColorsImpl(
        private val checkedBorder: Color,
        private val uncheckedBorder: Color,
        private val disabledBorder: Color,
        private val enabledCheckedBox: Color,
        private val enabledUncheckedBox: Color,
        private val disabledCheckedBox: Color,
        private val disabledUncheckedBox: Color,
        private val checkmark: Color,
    ) : CheckboxColors {
        @Composable
        override fun borderColor(enabled: Boolean, state: ToggleableState): androidx.compose.runtime.State<Color> {
            // When disabled, the border uses one color whatever the state, unlike the box color,
            // which still tells checked from unchecked.
            val targetValue = when {
                enabled -> when (state) {
                    ToggleableState.On, ToggleableState.Indeterminate -> checkedBorder
                    ToggleableState.Off -> uncheckedBorder
                }

                else -> disabledBorder
            }

            // Fading to Off takes 100 ms and fading to On or Indeterminate takes 50 ms. For
            // example, unchecking an enabled box fades the border from checkedBorder to
            // uncheckedBorder over 100 ms. A disabled box uses rememberUpdatedState, so it changes
            // color without animation.
            return if (enabled) animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(if (state == ToggleableState.Off) 100 else 50)
            ) else rememberUpdatedState(targetValue)
        }

        @Composable
        override fun boxColor(enabled: Boolean, state: ToggleableState): androidx.compose.runtime.State<Color> {
            val targetValue = if (enabled) {
                when (state) {
                    ToggleableState.On, ToggleableState.Indeterminate -> enabledCheckedBox
                    ToggleableState.Off -> enabledUncheckedBox
                }
            } else {
                // Disabled boxes keep separate checked and unchecked fills, while their borders
                // share disabledBorder.
                when (state) {
                    ToggleableState.On, ToggleableState.Indeterminate -> disabledCheckedBox
                    ToggleableState.Off -> disabledUncheckedBox
                }
            }

            return if (enabled) animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(if (state == ToggleableState.Off) 100 else 50)
            ) else rememberUpdatedState(targetValue)
        }

        /**
         * The state is ignored, so On, Off and Indeterminate all get the same checkmark color.
         */
        @Composable
        override fun checkmarkColor(state: ToggleableState): androidx.compose.runtime.State<Color> =
            rememberUpdatedState(checkmark)
    }

    /**
     * The theme defaults are read during composition. The enabledCheckedBorder and
     * enabledUncheckedBorder parameters become checkedBorder and uncheckedBorder inside the class.
     */
    @Composable
    fun checkBoxColors(
        enabledCheckedBox: Color = AppTheme.colors.accent(),
        enabledUncheckedBox: Color = AppTheme.colors.surface(),
        disabledCheckedBox: Color = AppTheme.colors.disabled(),
        disabledUncheckedBox: Color = AppTheme.colors.surface(),
        checkmark: Color = AppTheme.colors.surface(),
        enabledCheckedBorder: Color = AppTheme.colors.accent(),
        enabledUncheckedBorder: Color = AppTheme.colors.strongOutline(),
        disabledBorder: Color = AppTheme.colors.disabled(),
    ): CheckboxColors = remember(
        enabledCheckedBox,
        enabledUncheckedBox,
        disabledCheckedBox,
        disabledUncheckedBox,
        checkmark,
        enabledCheckedBorder,
        enabledUncheckedBorder,
        disabledBorder,
    ) {
        CheckBoxColorsImpl(
            checkedBorder = enabledCheckedBorder,
            uncheckedBorder = enabledUncheckedBorder,
            disabledBorder = disabledBorder,
            enabledCheckedBox = enabledCheckedBox,
            enabledUncheckedBox = enabledUncheckedBox,
            disabledCheckedBox = disabledCheckedBox,
            disabledUncheckedBox = disabledUncheckedBox,
            checkmark = checkmark,
        )
    }
}
