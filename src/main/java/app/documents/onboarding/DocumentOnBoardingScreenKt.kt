/*
 * Draws a full-screen onboarding page for documents from a DocumentOnBoardingState: a 260dp header
 * image, a title, a list of icon-and-text bullet points, and a bottom block with a lock-marked
 * security note and a continue button. DocumentOnBoardingScreen reads all of its content from the
 * state and passes each user action to a caller callback, keeping no state of its own. When the
 * state flags a permanently denied permission, it also shows PermissionAlertDialog. That dialog's
 * buttons only report back through callbacks, so the caller decides when the flag clears and the
 * dialog goes away.
 */
package app.documents.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.contactlink.DrawableWrapper as drawableWrapper
import app.design.buttons.CloseRoundedButton
import app.design.buttons.PrimaryButton
import com.cydaza.rider.R
import theme3.AppTheme

/**
 * Draws one bullet row. The icon is tinted with the theme icon colour whatever colours the
 * drawable has, and it has no content description, so only the text reaches accessibility
 * services.
 */
@Composable
fun bulletPointItem(@DrawableRes imageResId: Int, text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            modifier = Modifier.padding(1.dp),
            painter = painterResource(imageResId),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        )
        // The row aligns children to the top, but this text overrides that for itself. A one-line
        // label beside a taller icon, say 26dp with its padding, is centred on the icon, while a
        // taller multi-line label sets the row height and the icon stays at its top.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp),
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Every value shown comes from state and every tap is passed to a callback, so navigation and
 * permission handling stay with the caller.
 */
@Composable
fun DocumentOnBoardingScreen(
    modifier: Modifier = Modifier,
    state: DocumentOnBoardingState,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onNavigateToSettingsClick: () -> Unit,
    onDismissPermissionDialog: () -> Unit,
) {
    // Children of this Box are stacked in declaration order, so later ones draw over earlier ones:
    // the bottom block over the top column where they meet, and the back button over everything.
    Box(
        modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The dialog is shown only while this flag is true, and neither of its buttons hides it
        // directly, so the caller must clear the flag for it to close.
        if (state.openPermanentDeniedPermissionDialog) {
            PermissionAlertDialog(
                stringResource(R.string.permissions_permanently_denied_message),
                stringResource(R.string.permissions_permanently_denied_action_button),
                stringResource(R.string.cancel),
                onNavigateToSettingsClick,
                onDismissPermissionDialog,
            )
        }
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fixed 260dp band in the surface colour, with the state image centred inside it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(260.dp)
                    .background(AppTheme.colors.surface),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    painter = painterResource(state.imageResId),
                    contentDescription = null,
                )
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = state.title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline,
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each pair is read as a drawable resource id first and label text second; an
                // empty list leaves this column with no height.
                state.bulletPoints.forEach { bulletPoint ->
                    bulletPointItem(bulletPoint.first, bulletPoint.second)
                }
            }
        }
        // Pinned to the bottom of the outer Box independently of the top column, so it stays at
        // the bottom however short the content above is.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The lock icon and its text share the onPrimary colour, and the note is centred
            // horizontally in the bottom column.
            drawableWrapper(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(16.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                startIcon = R.drawable.ic_lock,
                tint = AppTheme.colors.onPrimary,
                content = {
                    Text(
                        modifier = Modifier.align(alignment = Alignment.CenterVertically),
                        text = state.securityText,
                        color = AppTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.buttonLabel,
                    )
                },
            )
            // The test tag lets UI tests find this button; clicks go straight to
            // onContinueClicked.
            PrimaryButton(
                Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .height(56.dp)
                    .testTag("continue_button"),
                text = state.buttonText,
                onClick = onContinueClicked,
            )
        }
        // Declared last so it draws above the header image it overlaps at the top-left corner.
        CloseRoundedButton(
            Modifier
                .padding(start = 16.dp, top = 16.dp)
                .shadow(2.dp, CircleShape)
                .align(Alignment.TopStart),
            iconRes = R.drawable.ic_back,
            onClick = { onBackClicked() },
        )
    }
}

/**
 * Dialog for a permission the user has permanently denied; it reports clicks and never changes its
 * own visibility.
 */
@Composable
fun PermissionAlertDialog(
    subtitle: String,
    navigateConfigButtonText: String,
    dismissButtonText: String,
    onNavigateToSettingsClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // onDismissRequest fires on a back press or a tap outside the dialog and calls the same
    // onDismissClick as the cancel text, so both ways out behave alike. The message is placed in
    // the title slot.
    AlertDialog(
        onDismissRequest = { onDismissClick() },
        confirmButton = {
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Clickable text rather than a button; it calls only onNavigateToSettingsClick, so
                // the dialog stays on screen unless the caller also clears its flag.
                Text(
                    text = navigateConfigButtonText,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clickable { onNavigateToSettingsClick() },
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
                // Second in the end-aligned row, so it sits at the far right with the settings
                // action to its left.
                Text(
                    text = dismissButtonText,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clickable { onDismissClick() },
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
            }
        },
        title = {
            Text(
                text = subtitle,
                color = AppTheme.colors.onPrimary,
            )
        },
    )
}
