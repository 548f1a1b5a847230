/*
 * Builds the full-screen error state for the places list: a column whose upper part is the
 * collapsing toolbar container with title and subtitle, wrapping the retry row from
 * PlaceErrorView, and whose bottom holds the add-place button. The composable keeps no state of
 * its own. It only forwards its callbacks: onBackClick becomes the toolbar's onBack, and onRetry
 * goes to the retry row.
 */
package app.members

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton
import app.toolbar.CollapsingToolbarContainer as CollapsingToolbarContainerBody
import app.toolbar.SubtitleStyle
import app.toolbar.TitleStyle
import theme3.CydazaThemeAccess

@Composable
internal fun MyPlacesErrorView(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("mps_error_view"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the toolbar container all the height left after the button is measured.
        // This keeps the button pinned at the bottom of the fillMaxSize column.
        CollapsingToolbarContainerBody(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f),
            title = stringResource(R.string.my_places_screen_title),
            titleStyle = TitleStyle(
                style = CydazaThemeAccess.typography.title,
                color = CydazaThemeAccess.colors.primaryText
            ),
            subtitle = stringResource(R.string.my_places_header_subtitle),
            subtitleStyle = SubtitleStyle(
                style = CydazaThemeAccess.typography.subtitle,
                color = CydazaThemeAccess.colors.secondaryText
            ),
            onBack = onBackClick,
        ) {
            PlaceErrorView(
                onRetry = onRetry,
            )
        }


        // Passing enabled = false means adding a place cannot start from this error state, but the
        // test tag still lets tests find the button.
        PrimaryButton(
            modifier = Modifier
                .padding(16.dp)
                .testTag("mps_add_place_button"),
            text = stringResource(R.string.my_places_add_place_button_title),
            enabled = false
        )
    }
}
