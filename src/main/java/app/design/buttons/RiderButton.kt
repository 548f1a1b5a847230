/*
 * Draws a fixed-height button that shows either a label with an optional start-aligned icon or a
 * progress spinner, and layers a timed overlay from an OverlayController on top. RiderButton reads
 * the controller's current overlay and keys a coroutine on it that calls finish after the
 * overlay's duration. It adds disabled and loading semantics, then stacks RiderBaseButton under
 * RiderButtonOverlay in one Box. In RiderBaseButton, enabled only chooses colors; whether a click
 * is accepted depends on loading and clickable.
 */
package app.design.buttons

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.modifiers.clickableOnce
import kotlinx.coroutines.delay
import progress.CircularProgressIndicator
import semantics.setLoading
import theme.AppTheme

@Composable
fun RiderButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = ::ignoreAction,
    controller: OverlayController = remember(::OverlayController),
    overlayColors: ButtonOverlayColors = RiderButtonOverlayColors.overlayColors(),
    source: MutableInteractionSource = remember(::MutableInteractionSource),
    enabled: Boolean = true,
    clickable: Boolean = true,
    loading: Boolean = false,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    height: Dp = 56.dp,
    style: TextStyle = AppTheme.typography.buttonText,
    icon: @Composable (() -> Unit)? = null
) {
    // Read on each composition. When the controller returns a different overlay, the keyed effect
    // below is cancelled and restarted, so a replaced overlay never reaches its finish call.
    val overlay = controller.getOverlay()

    // Dismisses the current overlay once its duration has elapsed.
    LaunchedEffect(overlay) {
        // A null overlay leaves the effect with nothing to wait for.
        overlay?.let {
            delay(it.duration)
            it.finish()
        }
    }

    // Remembered on enabled and loading, so the lambda is rebuilt only when one of them changes.
    // For example, enabled=false with loading=true marks the node both disabled and loading.
    val semanticProperties: SemanticsPropertyReceiver.() -> Unit = remember(enabled, loading) {
        { applySemantics(enabled, loading, this) }
    }

    // The base button fills the Box and is placed first, so the overlay drawn after it lies on top
    // with the same size.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false, properties = semanticProperties)
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        RiderBaseButton(
            modifier = Modifier.fillMaxSize(),
            text = text,
            onClick = onClick,
            source = source,
            enabled = enabled,
            clickable = clickable,
            loading = loading,
            colors = colors,
            style = style,
            icon = icon
        )

        // Keyed on the overlay type rather than the overlay itself. A change from a type to null
        // fades the old overlay out instead of removing it at once.
        Crossfade(overlay?.type, label = "buttonOverlay") { type ->
            RiderButtonOverlay(overlayColors, type)
        }
    }
}

/**
 * The two flags are applied independently. When enabled is true and loading is false, no property
 * is added.
 */
private fun applySemantics(enabled: Boolean, loading: Boolean, semantics: SemanticsPropertyReceiver) {
    if (!enabled) semantics.disabled()
    if (loading) semantics.setLoading()
}

@Composable
private fun RiderButtonOverlay(
    colors: ButtonOverlayColors,
    type: OverlayStyle?
) {
    // A null type draws nothing, which gives the crossfade an empty side to fade to or from.
    if (type != null) {
        ButtonOverlay(Modifier.fillMaxSize(), type, colors)
    }
}

@Composable
internal fun RiderBaseButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = ::ignoreClick,
    source: MutableInteractionSource = remember(::MutableInteractionSource),
    enabled: Boolean = true,
    clickable: Boolean = true,
    loading: Boolean = false,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    style: TextStyle = AppTheme.typography.buttonText,
    icon: @Composable (() -> Unit)? = null
) {
    // The clip comes before the click handler and the background, so both the bounded ripple and
    // the fill stay inside the 8dp rounded corners. Clicks are turned off while loading is true or
    // clickable is false.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickableOnce(
                enabled = !loading && clickable,
                interactionSource = source,
                indication = ripple(bounded = true, color = AppTheme.colors.rippleColor),
                onClick = onClick
            )
            .background(colors.backgroundColor(enabled).value),
        contentAlignment = Alignment.Center
    ) {
        // Crossfades between the spinner and the label each time loading flips.
        Crossfade(loading, label = "buttonProgress") {
            RiderBaseButtonContent(colors, enabled, icon, text, style, it)
        }
    }
}

@Composable
private fun RiderBaseButtonContent(
    colors: ButtonColors,
    enabled: Boolean,
    icon: (@Composable () -> Unit)?,
    text: String,
    style: TextStyle,
    loading: Boolean
) {
    // The spinner uses the same enabled-dependent content color as the label, so both states keep
    // one tint.
    if (loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                Modifier.size(20.dp),
                color = colors.contentColor(enabled).value,
                strokeWidth = 4.dp
            )
        }
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The icon is pinned to the start edge in its own box, while the text stays centred
            // across the full width with 16dp side padding.
            icon?.let {
                Box(
                    modifier = Modifier.align(Alignment.CenterStart),
                    contentAlignment = Alignment.TopStart
                ) {
                    it()
                }
            }
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colors.contentColor(enabled).value,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }
}

/**
 * No-op defaults, so a button built without a handler still composes and accepts clicks
 * harmlessly.
 */
private fun ignoreAction() = Unit
private fun ignoreClick() = Unit
