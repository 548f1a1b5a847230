/*
 * Renders an info page about one safety tool from a QuariZoInfoState. QuariZoInfoScreen picks
 * between the loaded page and a skeleton by the state's content variant. The loaded page shows a
 * back-button toolbar, a title, a subtitle, a header image and a description, all read as resource
 * ids from the content's data. A full-width confirm button sits at the bottom. Both callbacks go
 * straight to the back button and the confirm button, so all navigation and tracking happens in
 * the caller.
 */
package app.quarizo.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.toolbar.Toolbar
import app.design.icons.AppIcons
import com.cydaza.rider.R
import safety.tools.QuariZoContentState
import safety.tools.QuariZoInfoState
import theme4.ThemeAccess
import ui.placeholder.Placeholder

/**
 * Every text and the image come from resource ids on content.data, so this one layout serves any
 * item whose data supplies those ids.
 */
@Composable
fun QuariZoInfoContent(
    modifier: Modifier = Modifier,
    content: QuariZoContentState.Content,
    onUnderstandClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The outer column fills the whole screen so the weighted spacer below has spare height to
    // take.
    Column(
        modifier = modifier
            .testTag("safety_tools_info_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar has no title and no elevation, so only the back navigation icon shows.
        Toolbar(
            title = null,
            style = ThemeAccess.typography.toolbarTitle,
            elevation = 0.dp,
            navigationIcon = { BackButton(onBackClick = onBackClick) }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = content.data.titleResId),
                color = ThemeAccess.colors.primaryText,
                style = ThemeAccess.typography.title
            )
            Text(
                text = stringResource(id = content.data.subtitleResId),
                color = ThemeAccess.colors.secondaryText,
                style = ThemeAccess.typography.body
            )
            Spacer(modifier = Modifier.height(58.dp))
            // FillWidth scales the image to the column width, which is the screen width minus 32dp
            // of side padding, and sets its height from the image's aspect ratio. A null
            // contentDescription marks it as decorative for accessibility services.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = content.data.headerImage),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = content.data.descriptionResId),
                color = ThemeAccess.colors.secondaryText,
                style = ThemeAccess.typography.body,
                textAlign = TextAlign.Center
            )
        }
        // weight(1f) takes all the height left after the toolbar and text block, which pushes the
        // button to the bottom edge of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Modifier order matters here. Padding comes before height, so the 56dp applies to the
        // button itself and its padded slot is 88dp tall (16 + 56 + 16). fillMaxWidth then fills
        // what remains after 16dp on each side.
        PrimaryButton(
            modifier = Modifier
                .testTag("safety_tools_info_continue_button")
                .padding(16.dp)
                .height(56.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.safety_section_journey_shared_button_title),
            onClick = onUnderstandClick
        )
    }
}

/**
 * Icon button that forwards taps to onBackClick; its test tag lets UI tests find it.
 */
@Composable
fun BackButton(onBackClick: () -> Unit) {
    IconButton(
        modifier = Modifier
            .testTag("safety_tools_info_back_button"),
        onClick = onBackClick,
        content = AppIcons.backIcon()
    )
}

/**
 * The blocks follow the loaded page's order: two short lines for the title and subtitle, a 160dp
 * rounded block for the image, then two lines for the description. Blocks given only a height rely
 * on Placeholder for their width.
 */
@Composable
fun QuariZoInfoLoading(modifier: Modifier = Modifier) {
    // Skeleton placeholders shown while the content is loading
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Placeholder(width = 120.dp, height = 16.dp)
        Spacer(modifier = Modifier.height(8.dp))
        Placeholder(width = 160.dp, height = 16.dp)
        Spacer(modifier = Modifier.height(8.dp))
        Placeholder(height = 160.dp, cornerRadius = 16.dp)
        Spacer(modifier = Modifier.height(8.dp))
        Placeholder(height = 16.dp)
        Spacer(modifier = Modifier.height(8.dp))
        Placeholder(width = 160.dp, height = 16.dp)
    }
}

@Composable
fun QuariZoInfoScreen(
    modifier: Modifier = Modifier,
    viewState: QuariZoInfoState,
    onUnderstandClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Binding the state to a local val lets the smart cast pass it to QuariZoInfoContent typed as
    // Content.
    when (val state = viewState.state) {
        is QuariZoContentState.Content -> QuariZoInfoContent(
            modifier = modifier,
            content = state,
            onUnderstandClick = onUnderstandClick,
            onBackClick = onBackClick,
        )
        QuariZoContentState.Loading -> {
            QuariZoInfoLoading()
        }
    }
}
