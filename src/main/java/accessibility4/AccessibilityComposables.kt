/*
 * Supplies composable pieces for the accessibility screen's work-in-progress alert: a button label
 * and a subtitle, each also stored as a lambda so callers can pass it as slot content without
 * writing a wrapper. It also builds a preview of AccessibilityScreen from a fixed three-option
 * state with no-op callbacks. Text colours and button typography come from AppTheme rather than
 * from parameters.
 */
package accessibility4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.collections.immutable.persistentListOf
import com.cydaza.rider.R
import theme3.AppTheme

object AccessibilityComposables {
    /**
     * The RowScope receiver lets this lambda fill a row-scoped slot, and because it is a val in an
     * object, the same lambda instance is reused on every composition.
     */
    val wipOkButtonLambda: @Composable (RowScope.() -> Unit) = { WipOkButton() }

    @Composable
    fun RowScope.WipOkButton() {
        // Adds 8.dp of padding on both the left and right of the label.
        val modifier = Modifier.padding(horizontal = 8.dp)
        val style = AppTheme.typography.buttonText
        val color = AppTheme.colors.buttonText
        Text(
            stringResource(id = R.string.accessibility_feature_wip_ok_button),
            modifier = modifier, color = color, style = style
        )
    }

    /**
     * The qualified receiver makes the call go to this object's WipAlertSubtitle.
     */
    val wipAlertSubtitleLambda: @Composable (() -> Unit) = { this@AccessibilityComposables.WipAlertSubtitle() }

    @Composable
    fun WipAlertSubtitle() {
        Text(
            stringResource(id = R.string.accessibility_feature_wip_alert_subtitle),
            color = AppTheme.colors.subtitleText
        )
    }

    val previewLambda: @Composable (() -> Unit) = { this@AccessibilityComposables.AccessibilityScreenPreview() }

    @Composable
    private fun AccessibilityScreenPreview() {
        // The preview state has loading off, options 1 and 3 enabled and none marked WIP, so the
        // preview shows the list rather than a spinner, and openWIPDialog keeps its default of
        // false.
        val state = AccessibilityState(
            isLoading = false,
            accessibilityOptions = persistentListOf(
                AccessibilityOptionUI("Option 1", "Subtitle 1", "key1", true, false),
                AccessibilityOptionUI("Option 2", "Subtitle 2", "key2", false, false),
                AccessibilityOptionUI("Option 3", "Subtitle 3", "key3", true, false)
            )
        )

        // Each callback is a reference to a no-op below; onOptionClick needs a function that takes
        // an AccessibilityOptionUI, which is why onPreviewOptionChanged declares that parameter.
        AccessibilityScreen(
            state = state,
            onBackClick = ::onPreviewAction,
            onHelpClick = ::onPreviewOpenLink,
            onOptionClick = ::onPreviewOptionChanged,
            onDismissWIPClick = ::onPreviewWipDismiss,
            onConfirmWIPClick = ::onPreviewDismiss
        )
    }

    // No-op callbacks for the preview
    private fun onPreviewAction() = Unit

    private fun onPreviewOpenLink() = Unit

    private fun onPreviewOptionChanged(option: AccessibilityOptionUI) = Unit

    private fun onPreviewWipDismiss() = Unit

    private fun onPreviewDismiss() = Unit
}
