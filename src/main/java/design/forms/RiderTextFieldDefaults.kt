/*
 * Builds the design system's text field colors. Each parameter defaults to a DesignTheme color or
 * to transparent. All values first go into a Material TextFieldDefaults color set, and that set
 * plus the indicator and label colors is wrapped in RiderTextFieldColors. The wrapper then answers
 * indicator and label queries from focus and error state and forwards every other query to the
 * Material set. This must be called from a composable.
 */
package design.forms

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.DesignTheme

object RiderTextFieldDefaults {
    /**
     * With the defaults, only the focused and focused-error indicators have a visible color. An
     * enabled field without focus shows a transparent indicator even in error, so there the error
     * shows only through the error label color. focusedErrorIndicatorColor reaches only the
     * wrapper, because the Material call is not given it.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun textFieldColors(
        backgroundColor: Color = DesignTheme.colors.textFieldBackground(),
        focusedIndicatorColor: Color = DesignTheme.colors.focusedIndicator(),
        cursorColor: Color = DesignTheme.colors.cursor(),
        disabledIndicatorColor: Color = Color.Transparent,
        unfocusedIndicatorColor: Color = Color.Transparent,
        errorIndicatorColor: Color = Color.Transparent,
        focusedLabelColor: Color = DesignTheme.colors.accent(),
        unfocusedLabelColor: Color = DesignTheme.colors.secondaryContent(),
        disabledLabelColor: Color = DesignTheme.colors.secondaryContent(),
        errorLabelColor: Color = DesignTheme.colors.error(),
        textColor: Color = DesignTheme.colors.primaryContent(),
        disabledTextColor: Color = DesignTheme.colors.secondaryContent(),
        trailingIconColor: Color = DesignTheme.colors.secondaryContent(),
        errorTrailingIconColor: Color = DesignTheme.colors.errorIcon(),
        disabledTrailingIconColor: Color = DesignTheme.colors.secondaryContent(),
        placeholderColor: Color = DesignTheme.colors.secondaryContent(),
        disabledPlaceholderColor: Color = DesignTheme.colors.secondaryContent(),
        focusedErrorIndicatorColor: Color = DesignTheme.colors.error(),
        errorCursorColor: Color = DesignTheme.colors.error()
    ): TextFieldColors {
        // Material colors cover background, text, cursor, icons, placeholder and the disabled label.
        // The indicator values and the other label values passed here are not used, because the
        // wrapper below overrides those colors.
        val textFieldColors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            backgroundColor = backgroundColor,
            cursorColor = cursorColor,
            errorCursorColor = errorCursorColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            disabledIndicatorColor = disabledIndicatorColor,
            errorIndicatorColor = errorIndicatorColor,
            trailingIconColor = trailingIconColor,
            disabledTrailingIconColor = disabledTrailingIconColor,
            errorTrailingIconColor = errorTrailingIconColor,
            focusedLabelColor = focusedLabelColor,
            unfocusedLabelColor = unfocusedLabelColor,
            disabledLabelColor = disabledLabelColor,
            errorLabelColor = errorLabelColor,
            placeholderColor = placeholderColor,
            disabledPlaceholderColor = disabledPlaceholderColor
        )
        // disabledLabelColor is not passed here. A disabled label still gets it, because the
        // wrapper asks the Material set for the label color when the field is disabled.
        return RiderTextFieldColors(
            colors = textFieldColors,
            disabledIndicatorColor = disabledIndicatorColor,
            focusedErrorIndicatorColor = focusedErrorIndicatorColor,
            errorIndicatorColor = errorIndicatorColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            errorLabelColor = errorLabelColor,
            focusedLabelColor = focusedLabelColor,
            unfocusedLabelColor = unfocusedLabelColor
        )
    }
}
