/*
 * Shows the pick-location-from-map row through SingleLineSuggestion.
 */
package app.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import resources.AppDrawables
import resources.Strings2

@Composable
fun SuggestionAddLocationFromMap(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The test tag is appended to the caller's modifier so UI tests can find this row, and the
    // non-null onClick keeps it clickable.
    SingleLineSuggestion(
        modifier = modifier.testTag("s_location_on_map"),
        text = stringResource(Strings2.locationFromMapTitle),
        icon = AppDrawables.locationFromMapIcon,
        onClick = onClick,
    )
}
