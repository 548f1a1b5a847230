/*
 * Renders a pill-shaped Material 3 primary button that darkens to a pressed color while held,
 * swaps its label for a spinner while loading, and shrinks the label font until it fits the button
 * width. Press state comes from an interaction source that the button also uses. The label's style
 * lives in remembered state that the text layout callback rewrites, which triggers recomposition
 * and another layout pass until nothing overflows.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

/**
 * Clicks are blocked when disabled and also while loading, but the text color depends only on
 * enabled, so a loading, enabled button keeps the normal content color.
 */
@Composable
fun IncodeButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // The same source is handed to Button so its touches drive isPressed; remember keeps it stable
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val defaultColor = IncodeLegacyTheme.Color.buttonPrimary()
    val pressedColor = IncodeLegacyTheme.Color.buttonPrimaryPressed()
    // Re-evaluated on each recomposition: pressing sets isPressed to true, so the container uses
    // pressedColor until release.
    val backgroundColor = if (isPressed) pressedColor else defaultColor

    val originalTextStyle = (IncodeLegacyTheme.Typography.button(
        arrayOf<Any?>(), 1708767349, -1708767349, System.currentTimeMillis().toInt()
    ) as TextStyle).copy(
        color = if (enabled) IncodeLegacyTheme.Color.buttonPrimaryContent()
        else IncodeLegacyTheme.Color.buttonPrimaryContentDisabled(),
    )
    // Seeded only from the first composition's style, so later recompositions keep whatever font
    // size the layout callback left rather than resetting it.
    val textStyle = remember { mutableStateOf(originalTextStyle) }
    // Flipped to true on the first layout pass whose label fits the width.
    var isReadyToDraw = remember { mutableStateOf(false) }

    // While loading, Button treats itself as disabled and shows the disabled container color.
    val isButtonEnabled = enabled && !isLoading

    Button(
        modifier = modifier.defaultMinSize(minWidth = 240.dp, minHeight = 60.dp),
        onClick = onClick,
        enabled = isButtonEnabled,
        shape = RoundedCornerShape(32.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            disabledContainerColor = Color(
                (IncodeLegacyTheme.Color.buttonPrimaryDisabled(
                    arrayOf<Any?>(), -1150582023, 1150582023, System.currentTimeMillis().toInt()
                ) as Long).toULong()
            ),
        ),
        interactionSource = interactionSource,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp).align(Alignment.CenterVertically),
                color = IncodeLegacyTheme.Color.buttonPrimaryContent(),
                trackColor = Color.Transparent,
            )
        } else {
            Text(
                text,
                modifier = Modifier.padding(vertical = 12.dp),
                style = textStyle.value,
                // Shrinks the font by 10% on each layout pass while the label overflows the button width
                onTextLayout = { result ->
                    if (result.didOverflowWidth) {
                        // For example, 16sp becomes 14.4sp, then 12.96sp; each write changes
                        // state, forcing another layout, and the reduced size persists.
                        textStyle.value = textStyle.value.copy(
                            fontSize = textStyle.value.fontSize * 0.9
                        )
                    } else {
                        isReadyToDraw.value = true
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIncodeButtonPrimary() {
    // Preview with an empty label and loading left at its default of false.
    IncodeButtonPrimary(
        text = "",
        enabled = true,
        onClick = {}
    )
}
