/*
 * Draws a RiderButton with the smart theme's fixed colours and RiderButton's shared overlay
 * colours. It has no shadow, no animated fill and no height or style parameters, so those come
 * from RiderButton's defaults or are fixed here.
 */
package app.design.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import theme.DesignTheme

@Composable
fun SmartButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    assetMatcher: OverlayController = remember { OverlayController() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    loading: Boolean = false,
    contentEnabled: Boolean = enabled,
) {
    // The success and error overlays use RiderButton's overlay colours on a fixed background, not
    // a swapped fill as the inverted button does.
    val overlayColors = RiderButtonOverlayColors.overlayColors()

    // The fill is not animated and ignores pressed and loading state. Only these enabled and
    // disabled pairs are supplied.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = DesignTheme.colors.smartBackground(),
        contentColor = DesignTheme.colors.smartContent(),
        disabledBackgroundColor = DesignTheme.colors.smartDisabledBackground(),
        disabledContentColor = DesignTheme.colors.smartDisabledContent(),
    )

    // contentEnabled defaults to enabled and is passed as clickable. The text style is always
    // buttonText, since callers cannot override it here.
    RiderButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        controller = assetMatcher,
        overlayColors = overlayColors,
        source = interactionSource,
        enabled = enabled,
        clickable = contentEnabled,
        loading = loading,
        colors = colors,
        style = DesignTheme.typography.buttonText()
    )
}
