/*
 * Builds a labeled text field whose label shrinks from the body style to the caption style as an
 * animated 0-to-1 progress follows focus and content. One flag, derived from the prefix, focus and
 * keepPlaceholder, decides both the field's active-label state and whether the prefix row shows.
 * Animated rows under the field show the prefix, the suffix and one below-text line. The small
 * State readers at the end read values during composition, so changes recompose the caller.
 */
package design.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme.ThemeAccess

/**
 * The caller owns value and must feed onValueChange results back into it. Passing in a shared
 * interactionSource lets the caller see the same focus that drives the label.
 */
@Composable
fun LabeledEditText(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = ThemeAccess.typography.body(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    alwaysShowLabel: Boolean = true,
    prefix: String? = null,
    showPlaceholder: Boolean = false,
    isCompact: Boolean = false,
    labelText: String,
    placeholder: String? = null,
    colors: TextFieldColors = RiderTextFieldDefaults.textFieldColors(),
    keepPlaceholder: Boolean = true,
    suffix: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    isError: Boolean = false,
    isRequired: Boolean = false,
    supportingText: String? = null,
    helperText: String? = null
) {

    // Focus is read from interactionSource, so the same source must also reach RiderTextField
    // below for this to follow the field's real focus.
    val isFocusedState: State<Boolean> = interactionSource.collectIsFocusedAsState()

    // Targets 1 when focused or when value has text. For example, unfocused with an empty value
    // gives 0, and the label stays at full body size.
    val labelProgress: State<Float> =
        animateFloatAsState(
            if (isFocusedState.isFocused() || value.isNotEmpty()) 1f else 0f
        )

    // Progress 0 gives textStyle, 1 gives the caption style, and values in between blend the two.
    val progressTextStyle: TextStyle = lerp(
        textStyle,
        ThemeAccess.typography.caption(),
        labelProgress.progress()
    )

    // Keyed on the current focus value, so every focus change rebuilds the derived state instead
    // of reusing a stale one.
    val labelState: State<Boolean> = remember(prefix, isFocusedState.isFocused(), keepPlaceholder) {
        derivedStateOf { shouldShowPlaceholder(prefix, keepPlaceholder, isFocusedState) }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The height is fixed at 56dp. maxLines is unlimited only when singleLine is false, and
        // overridePlaceholder holds only while the field is unfocused.
        RiderTextField(
            modifier = Modifier.height(56.dp),
            placeholder = { Placeholder(placeholder = placeholder, textStyle = textStyle) },
            value = value,
            label = {
                LabelText(
                    colors = colors,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    labelText = if (isRequired) "$labelText *" else labelText,
                    progressTextStyle = progressTextStyle,
                    labelState = labelState
                )
            },
            textStyle = textStyle,
            interactionSource = interactionSource,
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation,
            keyboardActions = keyboardActions,
            onValueChange = onValueChange,
            enabled = enabled,
            alwaysShowLabel = alwaysShowLabel,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            isError = isError,
            isLabelActive = labelState.isLabelActive(),
            overridePlaceholder = showPlaceholder && !isFocusedState.isFocused(),
            isCompact = isCompact,
            colors = colors,
            trailingIcon = trailingIcon
        )

        // The prefix is drawn below the field whenever the derived flag is true and the layout is
        // not compact.
        AnimatedVisibility(
            visible = !isCompact && labelState.isLabelActive(),
            Modifier.padding(start = 16.dp, end = 16.dp)
        ) {
            Prefix(prefix)
        }

        // Null and blank suffixes such as "  " both stay hidden.
        AnimatedVisibility(suffix.isNullOrBlank().not(), Modifier.padding(horizontal = 16.dp)) {
            Suffix(suffix)
        }

        // The supporting text (an error when isError) wins over the helper text below the field.
        val belowText = supportingText ?: helperText
        // A non-null but blank supportingText still wins over helperText, so nothing shows. Error
        // colouring needs both isError and a supportingText.
        AnimatedVisibility(belowText.isNullOrBlank().not(), Modifier.padding(horizontal = 16.dp)) {
            BelowText(belowText, isError && supportingText != null)
        }
    }
}

@Composable
private fun BelowText(text: String?, isError: Boolean) {
    Text(
        text = text.orEmpty(),
        modifier = Modifier.padding(top = 8.dp),
        color = if (isError) ThemeAccess.colors.error() else ThemeAccess.colors.suffixText(),
        style = ThemeAccess.typography.caption()
    )
}

@Composable
private fun LabelText(
    colors: TextFieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    labelText: String,
    progressTextStyle: TextStyle,
    labelState: State<Boolean>
) {
    // The colour comes from colors.labelColor with enabled, the derived flag and
    // interactionSource. The style is the interpolated one, so the label size follows
    // labelProgress.
    Text(
        text = labelText,
        color = colors.labelColor(
            enabled,
            labelState.isLabelActive(),
            interactionSource
        ).value,
        style = progressTextStyle
    )
}

@Composable
private fun Placeholder(placeholder: String?, textStyle: TextStyle) {
    // A null placeholder emits nothing, leaving the slot empty.
    if (placeholder != null)
        Text(
            text = placeholder,
            style = textStyle
        )
}

@Composable
private fun Prefix(prefix: String?) {
    // A null prefix renders as empty text, though the caller only shows this row when the prefix
    // is non-null.
    Text(
        text = prefix.orEmpty(),
        modifier = Modifier.padding(top = 8.dp),
        color = ThemeAccess.colors.prefixText(),
        style = ThemeAccess.typography.caption()
    )
}

@Composable
private fun Suffix(suffix: String?) {
    // Long suffixes wrap to at most two lines.
    Text(
        text = suffix.orEmpty(),
        modifier = Modifier.padding(top = 8.dp),
        color = ThemeAccess.colors.suffixText(),
        style = ThemeAccess.typography.caption(),
        maxLines = 2
    )
}


/**
 * Reading value here during composition subscribes the caller to focus changes.
 */
private fun State<Boolean>.isFocused(): Boolean = value


private fun State<Float>.progress(): Float = value

/**
 * True only with a prefix and either no focus or keepPlaceholder off. For example, prefix "kr",
 * focused and keepPlaceholder true gives false; unfocusing flips it to true. A null prefix always
 * gives false.
 */
private fun shouldShowPlaceholder(
    prefix: String?,
    keepPlaceholder: Boolean,
    isFocusedState: State<Boolean>
): Boolean {
    return prefix != null && (!isFocusedState
        .isFocused() || !keepPlaceholder)
}

/**
 * Reads the flag computed by shouldShowPlaceholder, as it is used for the field's active-label
 * state.
 */
private fun State<Boolean>.isLabelActive(): Boolean = value
