/*
 * Renders the empty state of the My Places screen as a column. The column holds a collapsing
 * toolbar with a title and subtitle but no content, then a padded primary add-place button. Both
 * callbacks default to private no-op functions, so the view can be shown without wiring any
 * actions.
 */
package app.members

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.toolbar.CollapsingToolbarContainer as CollapsingToolbarContainerBody
import app.toolbar.SubtitleStyle
import app.toolbar.TitleStyle
import com.cydaza.rider.R
import theme3.ThemeAccess

@Composable
fun MyPlacesEmptyView(
        modifier: Modifier = Modifier,
        onEmptyAction: () -> Unit = ::onEmptyActionNoop,
        onAddPlaceClick: () -> Unit = ::onAddPlaceClickNoop
) {
    // The test tags on the column and on the button let UI tests locate them.
    Column(
            modifier = modifier
                    .fillMaxSize()
                    .testTag("mps_empty_view")
    ) {
        // weight(1f) gives the toolbar all height the button does not use, which keeps the button
        // at the bottom of the column.
        CollapsingToolbarContainerBody(
                modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                title = stringResource(id = R.string.my_places_screen_title),
                titleStyle = TitleStyle(
                        ThemeAccess.typography.headline(),
                        ThemeAccess.colors.textPrimary()),
                subtitle = stringResource(id = R.string.my_places_header_subtitle),
                subtitleStyle = SubtitleStyle(
                        ThemeAccess.typography.body(),
                        ThemeAccess.colors.textSecondary()),
                onBack = onEmptyAction,
                content = { }
        )

        PrimaryButton(modifier = Modifier
                .padding(16.dp)
                .testTag("mps_add_place_button"),
                text = stringResource(R.string.my_places_add_place_button_title),
                onClick = onAddPlaceClick)
    }
}

private fun onEmptyActionNoop() = Unit

private fun onAddPlaceClickNoop() = Unit
