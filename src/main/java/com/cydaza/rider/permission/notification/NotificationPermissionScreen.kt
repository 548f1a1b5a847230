/*
 * Builds a full-screen Compose prompt asking the user to allow notifications: a round close
 * button, a title and subtitle from string resources, a stack of mock notification cards, and an
 * action button at the bottom. NotificationPermissionScreen ties the pieces together by rendering
 * one FakeNotification per entry in state.messages, in list order, and passing the close and
 * accept clicks straight to its callbacks. None of these composables holds state of its own.
 * Colors and text styles come from CydazaThemeAccess.
 */
package com.cydaza.rider.permission.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

/**
 * Declared on ColumnScope so that align(Alignment.Start) is available, which means it can only be
 * called inside a Column.
 */
@Suppress("LongMethod")
@Composable
fun ColumnScope.BackButton(
    onBackClick: () -> Unit
) {
    // Modifier order matters here: the 48 dp size is set first, then the clip to CircleShape, so
    // the background drawn afterwards fills a circle rather than a square.
    IconButton(
        modifier = Modifier
            .align(Alignment.Start)
            .size(size = 48.dp)
            .clip(CircleShape)
            .background(
                color = CydazaThemeAccess.colors.background
            ),
        onClick = onBackClick,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.x_large_bold),
                contentDescription = null,
                tint = CydazaThemeAccess.colors.iconPrimary
            )
        }
    )
}

/**
 * Draws a static, non-clickable card styled like a system notification, filled from the message's
 * title, subtitle and etaTime.
 */
@Composable
fun FakeNotification(
    modifier: Modifier = Modifier,
    message: NotificationMessage
) {
    // The outer padding of 16 dp horizontal and 8 dp vertical separates stacked cards from each
    // other and from the screen edges.
    Box(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow comes before background so the 8 dp rounded outline frames the fill, and padding
        // comes last so the 16 dp gap sits inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    color = CydazaThemeAccess.colors.background
                )
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the icon-and-name group to the start and the message title to
            // the end of the header row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // This align overrides the inner Row's Top alignment for the icon alone,
                    // centring it against the app name.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cydaza_c),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.cydaza_name),
                        color = CydazaThemeAccess.colors.textPrimary,
                        style = CydazaThemeAccess.typography.headline,
                    )
                }

                Text(
                    text = message.title,
                    color = CydazaThemeAccess.colors.textPrimary,
                    style = CydazaThemeAccess.typography.body
                )
            }

            // Subtitle and ETA stack directly under the header row with no spacer between them.
            Text(
                text = message.subtitle,
                color = CydazaThemeAccess.colors.textSecondary,
                style = CydazaThemeAccess.typography.subhead
            )

            Text(
                text = message.etaTime,
                color = CydazaThemeAccess.colors.textPrimary,
                style = CydazaThemeAccess.typography.body
            )
        }
    }
}

@Composable
fun NotificationPermissionScreen(
    modifier: Modifier = Modifier,
    state: NotificationPermissionState,
    onCloseClick: () -> Unit,
    onAcceptClick: () -> Unit
) {
    // The caller's modifier is applied before fillMaxSize and the background, so the caller's
    // padding falls outside the filled area.
    Column(
        modifier = modifier.fillMaxSize().background(CydazaThemeAccess.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The receiver Column supplies the ColumnScope that BackButton needs.
        BackButton(onBackClick = onCloseClick)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.request_notification_permission_fullscreen_title),
            color = CydazaThemeAccess.colors.textSecondary,
            style = CydazaThemeAccess.typography.title,
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.request_notification_permission_fullscreen_subtitle),
            color = CydazaThemeAccess.colors.textPrimary,
            style = CydazaThemeAccess.typography.body,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // An empty list draws no cards, and the spacers keep the title at the top and the button
        // at the bottom.
        for (message in state.messages) {
            FakeNotification(message = message)
        }

        // The weight takes up the height left over in the Column, which pins the action button to
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The CenterHorizontally alignment overrides the Column's Start alignment for this button
        // only.
        PrimaryButton(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.request_notification_permission_fullscreen_action_button),
            onClick = onAcceptClick
        )
    }
}
