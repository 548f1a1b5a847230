/*
 * Adds a click handler whose ripple comes from the current LocalIndication. When enabled is false,
 * only the indication is dropped, and onClick is still called.
 */
package app.ui.modifier

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * @param enabled - add/remove the click indication
 * @param onClick - lambda for clicking
 */
@Composable
fun Modifier.clickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier {
    val rippleIndication = LocalIndication.current

    return then(
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = if (enabled) rippleIndication else null,
            onClick = onClick
        )
    )
}
