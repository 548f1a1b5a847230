/*
 * Draws the new-user onboarding welcome screen from a single state object and passes every user
 * action out through callbacks, keeping no state of its own beyond a remembered click interaction
 * source. The top-level composable stacks a close header, a weighted content area and a continue
 * footer in one column. It then composes the dialogs after that column. Content chooses between an
 * avatar layout and an illustration layout by state.isLatam, with the step list below either one.
 * Dialogs shows at most one dialog, and the avatar selector takes precedence when both flags are
 * set.
 */
package onboarding.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton
import image.RemoteImage
import progress.CircularProgressIndicator
import app.permissions.AvatarSelectorDialog
import app.permissions.ProfileScreenSingletons
import app.permissions.PermanentlyDeniedPermissionsDialog
import theme3.AppTheme

/**
 * This composable holds no state. The picture, gallery, cancel, dismiss and settings callbacks
 * default to no-ops, so callers that never raise the dialogs can leave them out.
 */
@Composable
internal fun NewUserOnboardingWelcomeScreen(
    modifier: Modifier = Modifier,
    state: NewUserOnboardingWelcomeState,
    onCloseClick: () -> Unit,
    onContinueClick: () -> Unit,
    onAvatarClick: () -> Unit,
    onTakePictureClick: () -> Unit = {},
    onPickFromGalleryClick: () -> Unit = {},
    onAvatarCancelClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
    onGoToSettingsClick: () -> Unit = {},
) {
    // fillMaxSize gives the column a bounded height, so Content's weight(1f) can take everything
    // left after Header and Footer and keep the footer at the bottom.
    Column(modifier = modifier
        .testTag("nuo_welcome_screen")
        .fillMaxSize(),
    ) {
        Header(
            onClick = onCloseClick,
        )

        Content(
            state = state,
            onAvatarClick = onAvatarClick,
        )

        Footer(
            onClick = onContinueClick,
        )
    }

    // Dialogs is composed after the Column as its sibling, not as a child, so no dialog takes part
    // in the column's layout.
    Dialogs(
        state = state,
        onTakePictureClick = onTakePictureClick,
        onPickFromGalleryClick = onPickFromGalleryClick,
        onAvatarCancelClick = onAvatarCancelClick,
        onDismissClick = onDismissClick,
        onGoToSettingsClick = onGoToSettingsClick,
    )
}

@Composable
private fun ColumnScope.Content(
    modifier: Modifier = Modifier,
    state: NewUserOnboardingWelcomeState,
    onAvatarClick: () -> Unit,
) {
    // weight(1f) is available because Content extends ColumnScope. It sizes this column to the
    // space between Header and Footer before fillMaxSize applies.
    Column(modifier = modifier
        .weight(1f)
        .fillMaxSize(),
    ) {
        // When isLatam is false, the illustration layout is shown and onAvatarClick is never
        // wired, so the avatar picker cannot be opened from that layout.
        if (state.isLatam) {
            ContentLatam(
                state = state,
                onAvatarClick = onAvatarClick,
            )
        } else {
            ContentEs(
                state = state,
            )
        }

        Spacer(Modifier.height(24.dp))

        // The steps sit in a LazyColumn inside the weighted area, so a long list scrolls there
        // instead of pushing the footer down.
        Stepper(
            state = state,
        )
    }
}

@Composable
private fun ColumnScope.ContentLatam(
    state: NewUserOnboardingWelcomeState,
    onAvatarClick: () -> Unit,
) {
    // Both the 120dp avatar circle and the camera badge live in this Box, which lets the badge
    // align to BottomEnd and overlap the circle's corner.
    Box(modifier = Modifier
        .testTag("nuo_welcome_screen_latam")
        .size(120.dp)
        .align(Alignment.CenterHorizontally),
    ) {
        // This colour is read once so that the avatar's shadow and the badge's shadow share it.
        val borderColor = AppTheme.colors.shadow

        Box(modifier = Modifier
            .fillMaxSize()
            .shadow(
                elevation = 6.dp,
                shape = CircleShape,
                ambientColor = borderColor,
                spotColor = borderColor,
            )
            .background(color = AppTheme.colors.background, shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Branch order matters. If isLoadingAvatar is true and avatarUrl is also set, only the
            // spinner shows, because the first true branch wins.
            when {
                state.isLoadingAvatar -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(42.dp)
                            .align(Alignment.Center),
                        strokeWidth = 6.dp,
                    )
                }
                state.avatarUrl != null -> {
                    // padding(4.dp) comes before clip, leaving a 4dp ring of the background circle
                    // visible around the photo.
                    // The profile icon stays under the photo, showing while it loads or if it fails.
                    Icon(
                        painter = painterResource(R.drawable.ic_profile),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = AppTheme.colors.textSecondary,
                    )
                    RemoteImage(
                        url = state.avatarUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .clip(shape = CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }
                else -> {
                    // This placeholder shows when the avatar is neither loading nor has a URL, for
                    // example under the default state.
                    Icon(
                        painter = painterResource(R.drawable.ic_profile),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = AppTheme.colors.textSecondary,
                    )
                }
            }
        }

        // Camera badge that opens the avatar picker
        Box(modifier = Modifier
            .testTag("nuo_welcome_avatar_image")
            .size(40.dp)
            .align(Alignment.BottomEnd)
            .offset(x = 4.dp)
            .shadow(
                elevation = 2.dp,
                shape = CircleShape,
                ambientColor = borderColor,
                spotColor = borderColor,
            )
            .background(color = AppTheme.colors.background, shape = CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = AppTheme.colors.ripple,
                ),
                onClick = onAvatarClick,
            ),
            contentAlignment = Alignment.Center,
        ) {
            // The 24dp icon is centred in the 40dp badge, which leaves 8dp on each side. The
            // badge's offset(x = 4.dp) pushes it 4dp past the circle's right edge.
            Icon(
                painter = painterResource(R.drawable.ic_camera_wide),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.iconPrimary,
            )
        }
    }

    Spacer(Modifier.height(24.dp))

    // state.userName fills the format argument of onboarding_nu_title. This title and the subtitle
    // below repeat the ContentEs text apart from the subtitle resource, so a style change must be
    // made in both layouts.
    Text(
        text = stringResource(R.string.onboarding_nu_title, state.userName),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 16.dp),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title,
    )

    Spacer(Modifier.height(8.dp))

    // The LATAM subtitle uses the secondary text colour and body style, which sets it below the
    // title.
    Text(
        text = stringResource(R.string.onboarding_nu_subtitle_latam),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 16.dp),
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun ColumnScope.ContentEs(
    state: NewUserOnboardingWelcomeState,
) {
    // The illustration has a fixed size of 288 by 160 dp. Its test tag sits on the image itself
    // because this layout has no wrapping container.
    Image(
        painter = painterResource(R.drawable.il_hand_holding_car_standard_heart),
        contentDescription = null,
        modifier = Modifier
            .testTag("nuo_welcome_screen_es")
            .align(Alignment.CenterHorizontally)
            .size(width = 288.dp, height = 160.dp),
    )

    Spacer(Modifier.height(24.dp))

    // This is the same title string and style as the LATAM layout.
    Text(
        text = stringResource(R.string.onboarding_nu_title, state.userName),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 16.dp),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title,
    )

    Spacer(Modifier.height(8.dp))

    Text(
        text = stringResource(R.string.onboarding_nu_subtitle_es),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 16.dp),
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

/**
 * The Stepper renders state.steps in list order. Each row draws its own connector, so the order of
 * the list decides which icons are linked.
 */
@Composable
private fun Stepper(
    modifier: Modifier = Modifier,
    state: NewUserOnboardingWelcomeState,
) {
    LazyColumn(modifier = modifier) {
        // Each step becomes one Step row. items here has no key, so rows are identified by
        // position.
        items(state.steps) { step ->
            Step(step = step)
        }
    }
}

/**
 * Colours depend only on step.isActivated. An activated step uses the accent colour for the icon,
 * title, description and connector line, while an inactive step uses three different theme
 * colours.
 */
@Composable
private fun Step(
    modifier: Modifier = Modifier,
    step: NewUserOnboardingWelcomeStep,
) {
    // tintColor is shared by the icon and the description text.
    val tintColor = when {
        step.isActivated -> AppTheme.colors.accent
        else -> AppTheme.colors.textTertiary
    }

    val titleColor = when {
        step.isActivated -> AppTheme.colors.accent
        else -> AppTheme.colors.textPrimary
    }

    // The connector line uses the accent colour when the step is active and the divider colour
    // otherwise.
    val lineTintColor = when {
        step.isActivated -> AppTheme.colors.accent
        else -> AppTheme.colors.divider
    }

    // step.testTag lets tests locate each row individually.
    Row(modifier = modifier
        .testTag(step.testTag)
        .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Icon(
                painter = painterResource(step.iconId),
                contentDescription = null,
                modifier = Modifier.padding(4.dp),
                tint = tintColor,
            )

            // The last step draws no connector, so no line trails below the final icon. Every
            // other step adds a 4dp gap and a 32dp line below its padded icon.
            if (!step.isLastStep) {
                Spacer(Modifier.height(4.dp))

                // The line is 2dp wide with 1dp corner radius, which fully rounds its ends, and it
                // is centred under the icon.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(2.dp)
                        .height(32.dp)
                        .background(lineTintColor, RoundedCornerShape(1.dp))
                )
            }
        }

        // weight(1f) gives the text all the width left after the icon column. The 4dp top padding
        // matches the icon's 4dp padding so the title lines up with the icon.
        Column(modifier = Modifier
            .weight(1f)
            .padding(start = 16.dp, top = 4.dp),
        ) {
            Text(
                text = step.title,
                color = titleColor,
                style = AppTheme.typography.body,
            )

            Text(
                text = step.description,
                color = tintColor,
                style = AppTheme.typography.caption,
            )
        }
    }
}

/**
 * The Header wraps a single back button that calls onClick, which the screen wires to
 * onCloseClick.
 */
@Composable
private fun Header(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    ) {
        // The button is a 48dp square clipped to a circle, which keeps the pressed ripple inside a
        // round shape.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape),
        ) {
            ProfileScreenSingletons.BackIcon()
        }
    }
}

/**
 * padding comes before background, so the background fills only the area inside the 16dp margin
 * and the margin itself stays unpainted.
 */
@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(modifier = modifier
        .padding(16.dp)
        .background(color = AppTheme.colors.background),
    ) {
        PrimaryButton(
            text = stringResource(R.string.onboarding_nu_finish_customization_button),
            onClick = onClick,
        )
    }
}

/**
 * The first true flag decides which dialog is shown. If showAvatarSelectorDialog and
 * showPermanentlyDeniedPermissionDialog are both true, only the avatar selector appears.
 */
@Composable
private fun Dialogs(
    state: NewUserOnboardingWelcomeState,
    onTakePictureClick: () -> Unit = {},
    onPickFromGalleryClick: () -> Unit = {},
    onAvatarCancelClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
    onGoToSettingsClick: () -> Unit = {},
) {
    when {
        // The avatar selector's three buttons map to the take-picture, gallery and cancel
        // callbacks.
        state.showAvatarSelectorDialog -> {
            AvatarSelectorDialog(
                onTakePictureButtonClicked = onTakePictureClick,
                onPickFromGalleryButtonClicked = onPickFromGalleryClick,
                onCancelButtonClicked = onAvatarCancelClick,
            )
        }
        // The permission dialog is reachable only when the avatar selector flag is false.
        state.showPermanentlyDeniedPermissionDialog -> {
            PermanentlyDeniedPermissionsDialog(
                onDismiss = onDismissClick,
                onGoToSettings = onGoToSettingsClick,
            )
        }
    }
}
