/*
 * Immutable look of the form button: label, loading flag, optional packed ARGB colors and
 * clickability. The all-default ButtonState() is the starting state of a new builder.
 */
package app.ui.formbutton

import androidx.annotation.ColorInt

data class ButtonState(
    val text: String = "",
    val isLoading: Boolean = false,
    @ColorInt
    val backgroundColor: Int? = null,
    @ColorInt
    val textColor: Int? = null,
    @ColorInt
    val loadingColor: Int? = null,
    val isClickable: Boolean = true
)
