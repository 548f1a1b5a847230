/*
 * Provides ready-made composable lambdas for chip icons, chip group content and a preview, stored
 * as values in one object so each call site receives the same lambda instance. The two icon
 * composables share one sizing and tint recipe and differ only in their drawable. The preview
 * passes `scrollableChipGroupContent` to `ScrollableChipGroup`. That content places two
 * `ActionableChip` calls, and the first reuses `actionableChipContent` as its leading icon.
 */
package chip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources
import theme3.DesignSystemTheme

internal object ActionableChipSingletons {
    val baseChipContent: @Composable RowScope.() -> Unit = {
        BaseChipIcon()
    }

    val actionableChipContent: @Composable RowScope.() -> Unit = {
        ActionableChipIcon()
    }

    val scrollableChipGroupContent: @Composable RowScope.() -> Unit = {
        ScrollableChipGroupContent()
    }

    val previewContent: @Composable () -> Unit = {
        ActionableChipPreview()
    }

    @Composable
    private fun BaseChipIcon() {
        // `size(32.dp)` followed by `padding(8.dp)` leaves a 16dp area for the painted icon inside
        // a 32dp slot. A null description makes the icon decorative for accessibility.
        Icon(
            painter = painterResource(id = IconResources.baseChipIcon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
            tint = DesignSystemTheme.colors.icon
        )
    }

    @Composable
    private fun ActionableChipIcon() {
        Icon(
            painter = painterResource(id = IconResources.actionableChipIcon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
            tint = DesignSystemTheme.colors.icon
        )
    }

    @Composable
    private fun ScrollableChipGroupContent() {
        // Both chips have empty click handlers, so the preview shows layout only.
        ActionableChip(
            text = "Ahora",
            leadingIcon = actionableChipContent,
            onClick = {}
        )
        ActionableChip(
            text = "Para mí",
            onClick = {}
        )
    }

    @Composable
    private fun ActionableChipPreview() {
        // The 16dp `PaddingValues` is passed through as `values`.
        ScrollableChipGroup(
            values = PaddingValues(16.dp),
            content = scrollableChipGroupContent
        )
    }
}
