/*
 * Shows a two-option personal/work segmented selector that crossfades to a placeholder row while
 * loading. The public composable sets accessibility semantics for loading, disabled and selected
 * index, then hands its state to a private content function. That function shows either the loader
 * or the segmented row, depending on the crossfade state. Selection is not stored here; the caller
 * owns selectedIndex and updates it through onValueChange.
 */
package app.checkout.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import kotlinx.collections.immutable.persistentListOf
import semantics.setLoading
import semantics.setSelectedIndex
import theme.AppTheme
import toggle.segmentedButtonRow
import ui.placeholder.RowPlaceholder

@Composable
fun WorkProfileSelector(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    selectedIndex: Int = 0,
    onValueChange: (Int) -> Unit
) {
    // The semantics follow the current parameters, not the crossfade state, so they can change
    // before the fade finishes.
    Crossfade(
        targetState = loading,
        modifier = modifier.semantics {
            if (loading) {
                setLoading()
            }
            if (!enabled) {
                disabled()
            }
            // The selected index is reported even while the placeholder is shown.
            setSelectedIndex(selectedIndex)
        },
        label = "work_profile_selector"
    ) { isLoading ->
        WorkProfileSelectorContent(selectedIndex,enabled,onValueChange,isLoading)
    }
}

@Composable
private fun WorkProfileSelectorContent(selectedIndex: Int, enabled: Boolean, onValueChange: (Int) -> Unit, isLoading: Boolean) {
    // isLoading is the crossfade state for this content, so the loader and the row can both be
    // drawn during a transition.
    if (isLoading) {
        SegmentedButtonLoader()
    } else {
        // The list order sets the indices: 0 is personal and 1 is work, which matches the default
        // selectedIndex of 0.
        val tags = persistentListOf(
            stringResource(R.string.work_profile_personal_tag),
            stringResource(R.string.work_profile_work_tag)
        )
        segmentedButtonRow(
            tags = tags,
            selectedIndex = selectedIndex,
            enabled = enabled,
            onValueChange = onValueChange
        )
    }
}

@Composable
fun SegmentedButtonLoader() {
    // The same rounded shape is used for both the clip and the border, so the outline follows the
    // clipped corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, AppTheme.colors.outline(), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The two placeholders stand in for the two segments of the loaded row.
        RowPlaceholder(
            small = 16.dp
        )
        RowPlaceholder(
            small = 16.dp
        )
    }
}
