/*
 * Renders the profile photo overview screen as one full-height column. It stacks a coloured header
 * with a close button and illustration, a title, a scrolling list of bullet rows, an info footer
 * and an add-photo button. Every string, image and the header colour come from the state's content
 * as resource ids or a colour value, so these composables keep no state of their own. The close
 * callback goes to the header's icon button, and the primary button calls the source-picker
 * callback.
 */
package profilephoto.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton
import app.safety.photo.ProfilePhotoContent
import theme.AppTheme

@Composable
fun ProfilePhotoOverviewContent(
    modifier: Modifier = Modifier,
    state: ProfilePhotoContent.Overview,
    closeClicked: () -> Unit,
    openProfilePhotoSourcePicker: () -> Unit
) {
    // The test tag lets UI tests find the screen; it is applied before fillMaxSize, and the order
    // of these two has no effect on layout.
    Column(
        modifier = modifier
            .testTag("safety_profile_photo_overview_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(state = state, closeClicked = closeClicked)
        Text(
            text = stringResource(id = state.content.title),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.heading
        )
        // weight(1f) gives the list only the height left after the header, title, footer and
        // button are measured, so those stay on screen and only the bullets scroll.
        LazyColumn(
            Modifier
                .fillMaxSize()
                .weight(1f)
        ) {
            // Items of the same class share a content type
            items(
                items = state.content.bulletItems,
                contentType = { item -> item::class.simpleName }) {
                BulletItem(item = it)
            }
        }

        ProfilePhotoInfoFooter()

        // The button sits after the weighted list, so it stays pinned at the bottom of the screen
        // however many bullet items there are.
        PrimaryButton(
            modifier = Modifier
                .testTag("safety_profile_photo_overview_continue_button")
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .height(56.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.safety_profile_photo_home_add_photo),
            onClick = openProfilePhotoSourcePicker
        )
    }
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    state: ProfilePhotoContent.Overview,
    closeClicked: () -> Unit
) {
    // The header has a fixed height of 240dp. TopStart alignment places the close button in the
    // top-left corner unless a child overrides it.
    Box(
        modifier = modifier
            .height(240.dp)
            .fillMaxWidth()
            .background(color = Color(state.content.backgroundColor)),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = closeClicked,
            modifier = Modifier
                .testTag("safety_profile_photo_overview_close_button"),
        ) {
            Image(painterResource(id = R.drawable.ic_close_white), null)
        }
        // Aligning this image to BottomCenter overrides the Box's TopStart default, so the
        // illustration rests 16dp above the header's bottom edge.
        Image(
            painter = painterResource(id = state.content.headerImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp)
        )
    }
}

@Composable
private fun BulletItem(
    modifier: Modifier = Modifier,
    item: ProfilePhotoContent.Overview.BulletItem
) {
    // Top alignment keeps the icon level with the first line when a title wraps onto several
    // lines, and spacedBy puts 16dp between icon and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(painterResource(id = item.icon), null)

        Text(
            text = stringResource(id = item.title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}
