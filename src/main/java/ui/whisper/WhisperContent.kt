/*
 * Renders one whisper as a rounded snackbar row with a type-dependent leading icon, the message
 * filling the remaining width, and an optional clickable action icon. The whisper type is also
 * written into semantics under WhisperTypeKey, so it can be read from the semantics tree.
 */
package ui.whisper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import resources.IconResources
import theme3.DesignSystemTheme

// Exposes the whisper type through semantics.
val WhisperTypeKey = SemanticsPropertyKey<WhisperType>("WhisperType")
/**
 * The delegated setter stores the value under WhisperTypeKey in the node's semantics
 * configuration; it is used in the semantics block below.
 */
var SemanticsPropertyReceiver.whisperTypeKey by WhisperTypeKey

/**
 * The caller decides whether the action icon shows and what a click does; onAction defaults to a
 * no-op.
 */
@Composable
fun WhisperContent(
    modifier: Modifier = Modifier,
    message: String,
    whisperType: WhisperType,
    showAction: Boolean,
    onAction: () -> Unit = {},
) {
    // The semantics are attached to the caller's modifier, so the type tag sits on the snackbar
    // node itself.
    Snackbar(
        modifier = modifier.semantics { whisperTypeKey = whisperType },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = DesignSystemTheme.colors.snackbarBackground(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ERROR and INFO get their own icon and tint; every other type falls back to the
            // default pair, so added WhisperType values still render.
            val (leftResourceIcon, leftResourceIconTint) = when (whisperType) {
                WhisperType.ERROR -> IconResources.errorIcon to DesignSystemTheme.colors.errorIconTint()
                WhisperType.INFO -> IconResources.infoIcon to DesignSystemTheme.colors.infoIconTint()
                else -> IconResources.defaultIcon to DesignSystemTheme.colors.defaultIconTint()
            }
            // contentDescription is null, so accessibility services announce only the message
            // text.
            Icon(
                modifier = Modifier.padding(8.dp),
                painter = painterResource(leftResourceIcon),
                tint = leftResourceIconTint,
                contentDescription = null,
            )
            // weight(1f) gives the text all the width left after the icons, so long messages wrap
            // rather than pushing out the action icon.
            Text(
                modifier = Modifier.weight(1f),
                text = message,
                style = DesignSystemTheme.typography.messageStyle(),
                color = DesignSystemTheme.colors.messageText(),
            )
            if (showAction) {
                // indication = null removes the click ripple; remember keeps one interaction
                // source across recompositions.
                Icon(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onAction,
                    ).padding(8.dp),
                    painter = painterResource(IconResources.actionIcon),
                    tint = DesignSystemTheme.colors.actionIconTint(),
                    contentDescription = null,
                )
            }
        }
    }
}
