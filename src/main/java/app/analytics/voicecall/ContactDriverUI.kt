/*
 * Renders the contact-driver screen in Compose: a close button, a round driver avatar, a title and
 * description built from the driver's name, and cancel and continue buttons pinned to the bottom.
 * ContactDriverUI unpacks a ContactDriverState into plain parameters and passes them to
 * ContactDriverContent, which holds no state of its own. The close icon and the cancel button both
 * call the same cancelAction, so closing and cancelling behave the same. Only the continue button
 * calls confirmAction, and only that button follows the enabled flag.
 */
package app.analytics.voicecall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryDestructiveButton
import coil3.compose.AsyncImage
import com.cydaza.rider.R
import model.ContactDriverState
import theme.AppTheme

/**
 * Every value and callback comes from the caller, so the layout can be previewed or tested without
 * a view model. The test tags on the close, title, cancel and continue nodes are the handles UI
 * tests use to find them.
 */
@Composable
fun ContactDriverContent(
    modifier: Modifier = Modifier,
    driverName: String,
    driverPhotoUrl: String,
    enabled: Boolean,
    cancelAction: () -> Unit,
    confirmAction: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            modifier = Modifier
                .testTag("cd_close_button"),
            onClick = cancelAction,
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        Spacer(modifier = Modifier.height(96.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The error and loading painters use the same placeholder drawable, so a photo that
            // fails to load looks the same as one still loading.
            val errorPainter = painterResource(id = R.drawable.ic_driver_info_box_avatar_placeholder)
            val placeholderPainter = painterResource(id = R.drawable.ic_driver_info_box_avatar_placeholder)
            // The align(Center) modifier overrides the Box's TopStart alignment and centres the
            // 96dp avatar across the width. Crop together with the circle clip fills the circle
            // without stretching the image.
            AsyncImage(
                model = driverPhotoUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(96.dp)
                    .width(96.dp)
                    .clip(CircleShape)
                    .align(Alignment.Center),
                placeholder = placeholderPainter,
                error = errorPainter,
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // driverName is the format argument for both this title string and the description string
        // below.
        Text(modifier = Modifier
            .testTag("cd_title")
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
            text = stringResource(R.string.phone_mask_title, driverName),
            textAlign = TextAlign.Center,
            color = colors.textPrimary,
            style = typography.title)
        Spacer(modifier = Modifier.height(24.dp))
        Text(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
            text = stringResource(R.string.phone_mask_description, driverName),
            textAlign = TextAlign.Center,
            color = colors.textSecondary,
            style = typography.body)
        // This weighted spacer takes all the height left over in the Column and pushes the two
        // buttons to the bottom. It can only grow when the caller gives the Column a bounded
        // height.
        Spacer(modifier = Modifier.weight(1f))
        TertiaryDestructiveButton(
            modifier = Modifier
                .testTag("cd_cancel_button")
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.phone_mask_loading_cancel_button),
            onClick = cancelAction
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(
            modifier = Modifier
                .testTag("cd_continue_button")
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.phone_mask_continue_button),
            onClick = confirmAction,
            enabled = enabled
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Maps the state fields one to one onto ContactDriverContent. isContinueEnabled controls only the
 * continue button.
 */
@Composable
fun ContactDriverUI(
    modifier: Modifier = Modifier,
    state: ContactDriverState,
    cancelAction: () -> Unit,
    confirmAction: () -> Unit,
) {
    ContactDriverContent(
        modifier = modifier,
        driverName = state.driverName,
        driverPhotoUrl = state.driverPhotoUrl,
        enabled = state.isContinueEnabled,
        cancelAction = cancelAction,
        confirmAction = confirmAction
    )
}
