/*
 * Shows a work profile selector that cross-fades between a loading skeleton and a segmented button
 * row whenever isLoading changes. Both branches are 52dp tall, so swapping them keeps the outer
 * height fixed. Loading, disabled and selected-index semantics sit on the outer Crossfade
 * modifier, so they apply whichever branch is showing. The caller owns selectedIndex, and
 * onValueChange is handed to the button row unchanged.
 */
package workprofile3

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import semantics.setLoading
import semantics.setSelectedIndex
import theme3.CydazaThemeAccess
import toggle.segmentedButtonRow
import ui.placeholder.RowPlaceholder
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SegmentedButtonLoader() {
    // The 4dp vertical padding inside the 52dp height leaves 44dp (52 − 4 − 4), which is the
    // placeholder height, so the skeleton fills the inner area exactly.
    Row(
        Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, CydazaThemeAccess.colors.borderColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 4.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Two placeholders are always drawn, whatever the number of options that will replace
        // them.
        RowPlaceholder(44.dp)
        RowPlaceholder(44.dp)
    }
}

@Composable
fun WorkProfileSelector(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    selectedIndex: Int = 0,
    options: ImmutableList<String>,
    onValueChange: (Int) -> Unit
) {
    Crossfade(
        modifier = modifier
            .height(52.dp)
            .semantics {
                // Semantics are applied outside the Crossfade content, so assistive services and
                // tests see the state during the fade too.
                if (isLoading) {
                    setLoading()
                }
                if (!enabled) {
                    disabled()
                }
                // The selected index is reported even while loading, when no buttons are visible.
                setSelectedIndex(selectedIndex)
            },
        targetState = isLoading,
        label = "work_profile_selector"
    ) { loading ->
        if (loading) {
            SegmentedButtonLoader()
        } else {
            segmentedButtonRow(
                modifier = Modifier.height(52.dp),
                actionsContentPadding = PaddingValues(4.dp),
                spaceBetweenButtons = 8.dp,
                cornerRadius = 12.dp,
                options = options,
                selectedIndex = selectedIndex,
                enabled = enabled,
                onValueChange = onValueChange
            )
        }
    }
}
