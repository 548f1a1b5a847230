/*
 * Renders the driver section of a journey screen: vehicle details, the driver's name, an avatar
 * and a contact-driver button. JourneyDriver splits its JourneyDriverState into vehicle, profile
 * and contact sub-states. It passes the vehicle and profile states to
 * VehicleDriverInformationPanel, which hands the profile on to PublicDriverProfile, and passes the
 * contact state to ContactDriverButton. No state is kept apart from remembered interaction sources
 * and an error callback. Every tap is forwarded to a lambda from the caller. Nested clickables
 * consume their own taps, so the outer panel callbacks fire only for taps outside the inner
 * clickable elements.
 */
package app.journey6

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.modifiers.clickableOnce
import image.ImageLoadState
import image.RemoteImage
import logging3.loggerOf
import resources.AppDrawables
import resources.Strings2
import theme4.AppThemeAccess
import app.journey6.JourneyContactDriverState as ContactDriverState
import app.journey6.JourneyDriverProfileState as DriverProfileState
import app.journey6.JourneyVehicleState as VehicleState

/**
 * Shows a row whose colors depend on whether the unread count is zero. For example, a count of 3
 * gives accent colors and a chevron, while 0 gives muted colors and no chevron. Any non-zero count
 * picks the accent colors, but only a count above zero adds the chevron, so a negative count would
 * show accent colors without one.
 */
@Composable
fun ContactDriverButton(
    modifier: Modifier = Modifier,
    state: ContactDriverState,
    onClick: () -> Unit
) {
    // Animating with a default tween makes the background fade, rather than jump, when the count
    // moves between zero and non-zero.
    val backgroundColor by animateColorAsState(
        targetValue = if (state.driverContactUnreadMessage == 0) {
            AppThemeAccess.colors.backgroundMuted
        } else {
            AppThemeAccess.colors.backgroundAccent
        },
        label = "BackgroundColor",
        animationSpec = tween()
    )
    // One animated tint is shared by the icon and the message text, so both change color together.
    val tintColor by animateColorAsState(
        targetValue = if (state.driverContactUnreadMessage == 0) {
            AppThemeAccess.colors.tintMuted
        } else {
            AppThemeAccess.colors.tintAccent
        },
        label = "TintColor",
        animationSpec = tween()
    )
    // Remembered so that press and ripple state survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes before clickable and background, so both the ripple and the fill follow the
    // rounded corners. Padding comes last, so the whole padded area is colored and tappable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickableOnce(
                interactionSource = interactionSource,
                indication = ripple(color = AppThemeAccess.colors.rippleColor),
                onClick = onClick
            )
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(AppDrawables.contactDriverIcon),
            contentDescription = null,
            tint = tintColor
        )
        // Weight 1 lets the message take the width left over, which pushes the optional chevron to
        // the end of the row.
        Text(
            text = state.driverContactMessage,
            modifier = Modifier.weight(1f),
            style = AppThemeAccess.typography.body,
            color = tintColor
        )
        // The chevron carries a test tag so UI tests can check that it appears only when messages
        // are unread.
        if (state.driverContactUnreadMessage > 0) {
            Icon(
                painter = painterResource(AppDrawables.chevronRight),
                contentDescription = null,
                tint = AppThemeAccess.colors.tintAccent,
                modifier = Modifier.testTag("js_driver_contact_chevron")
            )
        }
    }
}

/**
 * Stacks the information panel above the contact button on a full-width background. Taps that no
 * inner element consumes go to onDriverPanelClicked, and the null indication means those taps show
 * no ripple.
 */
@Composable
fun JourneyDriver(
    modifier: Modifier = Modifier,
    state: JourneyDriverState,
    onDriverPanelClicked: () -> Unit,
    onContactDriverClicked: () -> Unit,
    onDriverPictureClicked: () -> Unit,
    onDriverProfileLinkClicked: () -> Unit,
    onDriverProfileClicked: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .background(color = AppThemeAccess.colors.background)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onDriverPanelClicked
            )
            .testTag("js_driver_view"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The panel gets its own interaction source, so its press state stays separate from the
        // outer column's.
        val infoPanelInteractionSource = remember { MutableInteractionSource() }
        // Taps on the panel body call onDriverProfileClicked. The avatar and the name link have
        // their own clickables and callbacks instead.
        VehicleDriverInformationPanel(
            vehicleState = state.vehicleState,
            driverProfileState = state.driverProfileState,
            onDriverPictureClicked = onDriverPictureClicked,
            onDriverProfileLinkClicked = onDriverProfileLinkClicked,
            modifier = Modifier
                .testTag("js_driver_info_panel")
                .clickable(
                    interactionSource = infoPanelInteractionSource,
                    indication = null,
                    onClick = onDriverProfileClicked
                )
        )
        // No modifier is passed, so the button keeps its default layout inside the column's 16dp
        // spacing.
        ContactDriverButton(
            state = state.contactDriverState,
            onClick = onContactDriverClicked
        )
    }
}

/**
 * Lays out a weighted text column on the left and a 64dp circular avatar on the right, aligned to
 * the top.
 */
@Composable
fun VehicleDriverInformationPanel(
    modifier: Modifier = Modifier,
    vehicleState: VehicleState,
    driverProfileState: DriverProfileState,
    onDriverPictureClicked: () -> Unit,
    onDriverProfileLinkClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1 lets the text column shrink, so the avatar keeps its fixed 64dp size.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = vehicleState.plate,
                modifier = Modifier.fillMaxWidth(),
                style = AppThemeAccess.typography.headline,
                color = AppThemeAccess.colors.textSecondary
            )
            // Name and color are joined by a space, so "Corolla" and "Blue" become "Corolla Blue",
            // wrapped to at most two lines with an ellipsis.
            Text(
                text = "${vehicleState.name} ${vehicleState.color}",
                modifier = Modifier.fillMaxWidth(),
                style = AppThemeAccess.typography.body,
                color = AppThemeAccess.colors.textSecondary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The licence line is shown only when licence is non-null. An empty string still
            // renders the formatted line.
            vehicleState.licence?.let {
                Text(
                    text = stringResource(Strings2.vehicleLicenceFormat, it),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppThemeAccess.typography.body,
                    color = AppThemeAccess.colors.textSecondary,
                    maxLines = 1
                )
            }
            PublicDriverProfile(
                driverState = driverProfileState,
                onClick = onDriverProfileLinkClicked
            )
        }
        // A null avatar URL falls back to a static placeholder image that is still clickable.
        if (driverProfileState.avatarUrl != null) {
            // Keyed on the URL, so the callback is rebuilt when the URL changes and the logged
            // message names the current URL. The new Throwable wraps the cause of the load error,
            // not the error itself.
            val onAvatarError: (ImageLoadState.Error) -> Unit = remember(driverProfileState.avatarUrl) {
                { errorState ->
                    val error = Throwable(
                        message = "New Driver Avatar Url failed ${driverProfileState.avatarUrl}",
                        cause = errorState.error.cause
                    )
                    loggerOf(this).error(
                        throwable = error,
                        message = "The Driver Avatar image request has failed"
                    )
                }
            }
            val interactionSource = remember { MutableInteractionSource() }
            // Placeholder and error share one drawable, so a failed load looks the same as a
            // pending one, and the failure is only logged through onError.
            RemoteImage(
                url = driverProfileState.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .testTag("js_driver_profile_image")
                    .size(64.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = AppThemeAccess.colors.rippleColor),
                        onClick = onDriverPictureClicked
                    ),
                placeholder = painterResource(AppDrawables.driverAvatarPlaceholder),
                error = painterResource(AppDrawables.driverAvatarPlaceholder),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                onError = onAvatarError
            )
        } else {
            // Mirrors the remote image's size, circular clip and ripple, but has no test tag.
            val interactionSource = remember { MutableInteractionSource() }
            Image(
                painter = painterResource(AppDrawables.driverAvatarPlaceholder),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = AppThemeAccess.colors.rippleColor),
                        onClick = onDriverPictureClicked
                    )
            )
        }
    }
}

/**
 * Shows a tappable row with a shortened driver name, followed by the drop-off count in parentheses
 * when one is present.
 */
@Composable
fun PublicDriverProfile(
    modifier: Modifier = Modifier,
    driverState: DriverProfileState,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = AppThemeAccess.colors.rippleColor),
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Splits on runs of whitespace and keeps the first two tokens, so "Ana Maria Silva"
        // becomes "Ana Maria". A leading space gives an empty first token, so " Ana Lee" becomes "
        // Ana". The value is recomputed only when the name changes.
        val firstName = remember(driverState.name) { 
            driverState.name.split("\\s+".toRegex()).take(2).joinToString(" ") 
        }
        Text(
            text = firstName,
            style = AppThemeAccess.typography.body,
            color = AppThemeAccess.colors.textPrimary
        )
        // The count is a nullable string and is shown only when it is non-empty, so "12" is
        // rendered as "(12)".
        if (!driverState.dropOffCount.isNullOrEmpty()) {
            Text(
                text = "(${driverState.dropOffCount})",
                style = AppThemeAccess.typography.body,
                color = AppThemeAccess.colors.textPrimary
            )
        }
    }
}
