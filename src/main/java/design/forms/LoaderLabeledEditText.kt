/*
 * Shows a labeled text input that crossfades to a loading skeleton while isLoading is true. When
 * not loading, the arguments are forwarded to LabeledEditText, several under new names: style
 * becomes textStyle, placeholderText becomes placeholder, showLabelOnFocus becomes alwaysShowLabel
 * and trailingContent becomes trailingIcon. While loading, a rounded column shows the label above
 * a Placeholder bar. The skeleton draws its background and label color from the same colors object
 * as the field, so both states share one palette. The caller's modifier is applied in both
 * branches, so sizing and placement set outside hold in either state.
 */
package design.forms

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme4.AppThemeAccess
import ui.placeholder.Placeholder

/**
 * The default interactionSource is remembered, so it survives recomposition and keeps the same
 * instance across the crossfade; the loading label reads it to choose its color.
 */
@Composable
public fun LoaderLabeledEditText(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    style: TextStyle = AppThemeAccess.typography.input(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    placeholderText: String? = null,
    isError: Boolean = false,
    isRequired: Boolean = false,
    labelText: String,
    supportingText: String? = null,
    colors: TextFieldColors = RiderTextFieldDefaults.textFieldColors(),
    showLabelOnFocus: Boolean = true,
    isLoading: Boolean = false,
    helperText: String? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // While loading, the field is replaced by its label and a placeholder of the same size
    Crossfade(
        targetState = isLoading,
        label = "loader labeled text"
    ){loader ->
        if( loader ) {
            // The fixed 56dp height gives the skeleton a set size even though it holds no input,
            // and the 8dp rounded background uses the enabled background color.
            Column(
                modifier = modifier
                    .height(56.dp)
                    .background(
                        colors.backgroundColor(true).value,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The label color is asked for with enabled true and error false, so during
                // loading the label looks like an enabled, valid field whatever enabled and
                // isError are.
                Text(
                    text = labelText,
                    color = colors.labelColor(true, false, interactionSource).value,
                    style = AppThemeAccess.typography.label()
                )
                // A 2dp gap separates the label from the bar below it.
                Spacer(modifier = Modifier.height(2.dp))
                // This 16dp bar takes the place of the input text while the value is not yet
                // available.
                Placeholder(
                    height = 16.dp,
                )
            }
        } else {
            // isLoading is not passed on; this branch runs only once loading is false and shows
            // the real editable field.
            LabeledEditText(
                modifier = modifier,
                value = value,
                onValueChange = onValueChange,
                textStyle = style,
                interactionSource = interactionSource,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = visualTransformation,
                enabled = enabled,
                singleLine = singleLine,
                placeholder = placeholderText,
                isError = isError,
                isRequired = isRequired,
                labelText = labelText,
                supportingText = supportingText,
                colors = colors,
                alwaysShowLabel = showLabelOnFocus,
                helperText = helperText,
                trailingIcon = trailingContent
            )
        }

    }
}
