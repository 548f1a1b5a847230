package app.design.modifiers

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * A modifier that makes a composable clickable while throttling click events.
 *
 * This modifier ensures that the click function is executed only after the specified interval has passed since the last click.
 * The default throttle threshold is half a second (500 ms).
 *
 * @param enabled Whether the composable is enabled for interaction.
 * @param interactionSource The source through which this composable's interactions are emitted.
 * @param indication Optional indication to display when the composable is interacted with.
 * @param onClick A callback to be invoked when this composable is clicked.
 *
 * @return A [Modifier] that makes the composable clickable with throttling applied.
*/
internal fun Modifier.clickableOnce(
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = debugInspectorInfo {
        // The inspector reports the caller's interactionSource, which the factory also uses.
        name = "clickable"
        properties["enabled"] = enabled
        properties["indication"] = indication
        properties["interactionSource"] = interactionSource
        properties["onClick"] = onClick
    },
    factory = { clickableOnceComposable(indication, enabled, interactionSource, onClick) }
)

/**
 * Applies a clickable whose click callback is throttled.
 *
 * The throttle is remembered across recompositions.
 */
@Composable
private fun Modifier.clickableOnceComposable(
    indication: Indication?,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier {
    // One throttle per call site, kept across recompositions so the 500 ms window survives them. A
    // new onClick lambda does not reset it.
    val throttle = remember { ClickThrottle() }

    // This is rebuilt only when onClick changes identity, which keeps the lambda passed to
    // clickable stable between recompositions.
    val throttledOnClick = remember(throttle, onClick) { { throttle.throttle(onClick) } }

    return clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClick = throttledOnClick
    )
}
