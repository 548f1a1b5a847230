/*
 * Draws a fixed profile header: a tall top band with a close button, a surface band below it, a
 * round driver photo sitting across the boundary between them, and the driver's name under the
 * photo. Every child is positioned through ConstraintLayout references. Children are placed in
 * declaration order, so later ones draw over earlier ones. Tapping the close button calls
 * onBackClick.
 */
package driverprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.design.buttons.CloseRoundedButton
import image.RemoteImage
import theme.AppTheme
import com.cydaza.rider.R

@Composable
fun PublicDriverProfileFixedHeader(
    driverName: String,
    driverPhotoUrl: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // The layout's height comes from its children. The deepest link is the surface band, which
    // ends at 128 + 104 = 232dp.
    ConstraintLayout(modifier = modifier.testTag("pdp_header_view").fillMaxWidth()) {
        // Each reference is bound to exactly one child through constrainAs. Chained links such as
        // name to spacer to avatar depend on those bindings.
        val (header, surface, avatar, spacer, name) = createRefs()

        Box(
            modifier = Modifier
                .height(128.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // The button is aligned to the top start of the 128dp band and inset by 16dp padding.
            // The click lambda forwards straight to the caller's onBackClick.
            CloseRoundedButton(
                modifier = Modifier
                    .padding(16.dp)
                    .shadow(2.dp, CircleShape)
                    .align(Alignment.TopStart)
                    .testTag("pdp_back_button"),
                iconRes = R.drawable.ic_close_big,
                onClick = { onBackClick() }
            )
        }
        // The band is linked both under the header and to the parent bottom. Its fixed 104dp
        // height sets where the layout ends.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
                .background(AppTheme.colors.surface)
                .constrainAs(surface) {
                    top.linkTo(header.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
        // Top and bottom both linked to the header's bottom so the avatar sits centred on that edge
        RemoteImage(
            url = driverPhotoUrl,
            contentDescription = null,
            modifier = Modifier
                .height(128.dp)
                .width(128.dp)
                .clip(CircleShape)
                .border(4.dp, AppTheme.colors.border, CircleShape)
                .constrainAs(avatar) {
                    // With a 128dp image centred on the header edge at 128dp, the avatar spans
                    // from 64dp to 192dp. It is declared after both bands, so it draws over them.
                    top.linkTo(header.bottom)
                    bottom.linkTo(header.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            error = painterResource(R.drawable.ic_driver_info_box_avatar_placeholder),
            placeholder = painterResource(R.drawable.ic_driver_info_box_avatar_placeholder),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center
        )
        // The spacer only supplies a vertical 8dp gap below the avatar. Its start link simply
        // anchors it horizontally.
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .constrainAs(spacer) {
                    top.linkTo(avatar.bottom)
                    start.linkTo(parent.start)
                }
        )
        Text(
            text = driverName,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .constrainAs(name) {
                    // The name's top lands at 192 + 8 = 200dp, inside the surface band. Linking
                    // both start and end centres the wrap-content text horizontally.
                    top.linkTo(spacer.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold
        )
    }
}
