/*
 * Draws the places screen while its data loads: a collapsing toolbar with the screen title and
 * subtitle, whose body is four placeholder rows, followed by a disabled add-place button.
 * MyPlacesLoadingView supplies this frame and takes its rows from
 * MyPlacesLoadingViewSingletons.contentLambda, which repeats PlaceLoadingView. The outer column
 * and the button both carry test tags so that tests can locate them.
 */
package app.members

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.design.buttons.PrimaryButton
import app.toolbar.CollapsingToolbarContainer
import app.toolbar.SubtitleStyle
import app.toolbar.TitleStyle
import theme3.CydazaThemeAccess
import ui.placeholder.Placeholder

import com.cydaza.rider.R

@Composable
fun MyPlacesLoadingView(modifier: Modifier = Modifier, onAddPlaceClick: () -> Unit = {}) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("mps_loading_view"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight of 1f makes the toolbar take whatever height is left after the button is
        // measured, which keeps the button pinned to the bottom of the column.
        CollapsingToolbarContainer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            title = stringResource(R.string.my_places_screen_title),
            titleStyle = TitleStyle(
                CydazaThemeAccess.typography.title,
                CydazaThemeAccess.colors.textPrimary
            ),
            subtitle = stringResource(R.string.my_places_header_subtitle),
            subtitleStyle = SubtitleStyle(
                CydazaThemeAccess.typography.body,
                CydazaThemeAccess.colors.textSecondary
            ),
            onBack = onAddPlaceClick,
            content = MyPlacesLoadingViewSingletons.contentLambda
        )
        // Shown disabled while the places are loading
        PrimaryButton(
            modifier = Modifier
                .padding(16.dp)
                .testTag("mps_add_place_button"),
            text = stringResource(R.string.my_places_add_place_button_title),
            enabled = false
        )
    }
}

@Composable
fun PlaceLoadingView() {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The corner radius is half of the 32dp side, which turns this placeholder into a circle.
        Placeholder(width = 32.dp, height = 32.dp, cornerRadius = 16.dp)
        // Each row is about 72dp tall: 16dp of padding above and below, plus two 16dp bars and the
        // 8dp gap between them.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The two bars are 54dp and 104dp wide, which gives each row uneven line lengths.
            Placeholder(width = 54.dp, height = 16.dp)
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            Placeholder(width = 104.dp, height = 16.dp)
        }
    }
}
