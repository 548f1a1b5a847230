/*
 * Draws a static imitation of a system permission prompt: a white rounded card with a camera
 * image, a title and three stacked buttons. MockedPermissionDialog builds the card and hands each
 * button to MockedPermissionDialogButton, passing shapes that round the outer corners of the stack
 * more than the inner ones. Clicks become PermissionOnboardingEvent values sent through the
 * optional onEvent callback. Layout coordinates of the card and of the top button go out through
 * optional callbacks, so a caller can place other content relative to them.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * Passing no onEvent leaves all three buttons disabled. Setting isUnderMockedPermissionDialog to
 * true marks the title, each button and each button label invisible to accessibility services.
 */
@Suppress("LongMethod")
@Composable
internal fun MockedPermissionDialog(
    modifier: Modifier = Modifier,
    onButtonLayoutUpdated: ((LayoutCoordinates) -> Unit)? = null,
    onBackgroundLayoutUpdated: ((LayoutCoordinates) -> Unit)? = null,
    onEvent: ((PermissionOnboardingEvent) -> Unit)? = null,
    isUnderMockedPermissionDialog: Boolean = false
) {
    // The caller's modifier is applied after the 27 dp clip and before the white background, so
    // the fill and anything the caller adds are cut to the rounded corners. The position callback
    // is wrapped in remember keyed on onBackgroundLayoutUpdated, so the same lambda instance is
    // reused until that callback changes.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(27.dp))
            .then(modifier)
            .background(Color.White)
            .padding(start = 22.dp, top = 20.dp, end = 22.dp, bottom = 20.dp)
            .onGloballyPositioned(
                remember<(LayoutCoordinates) -> Unit>(onBackgroundLayoutUpdated) {
                    { onBackgroundLayoutUpdated?.invoke(it) }
                }
            )
    ) {
        // A null contentDescription leaves the image with no description for accessibility
        // services.
        Image(painter = painterResource(R.drawable.onboard_sdk_camera), contentDescription = null)
        // mergeDescendants is false here and in the buttons, so each node keeps its own semantics.
        // The semantics block is remembered per value of the flag.
        Text(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .semantics(
                    false,
                    remember<SemanticsPropertyReceiver.() -> Unit>(isUnderMockedPermissionDialog) {
                        {
                            if (isUnderMockedPermissionDialog) {
                                invisibleToUser()
                            }
                        }
                    }
                ),
            text = stringResource(R.string.onboard_sdk_permission_mock_dialog_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(color = textColor(), fontSize = 19.sp),
        )
        // Only this top button reports its coordinates, through onButtonLayoutUpdated. Its 8 dp
        // top corners and 4 dp bottom corners open the stack.
        MockedPermissionDialogButton(
            stringResource(R.string.onboard_sdk_permission_mock_dialog_allow),
            isEnabled = onEvent != null,
            isUnderMockedPermissionDialog = isUnderMockedPermissionDialog,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 4.dp, bottomEnd = 4.dp),
            onLayoutUpdated = onButtonLayoutUpdated,
            onClick = remember<() -> Unit>(onEvent) {
                { onEvent?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked) }
            }
        )
        // Sends the same OnAllowMockPermissionClicked event as the first button, so whoever
        // handles onEvent sees both choices as allow.
        MockedPermissionDialogButton(
            stringResource(R.string.onboard_sdk_permission_mock_dialog_only_this_time),
            isEnabled = onEvent != null,
            isUnderMockedPermissionDialog = isUnderMockedPermissionDialog,
            shape = RoundedCornerShape(4.dp),
            onClick = remember<() -> Unit>(onEvent) {
                { onEvent?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked) }
            }
        )
        // The only button that sends OnDenyMockPermissionClicked. Its 8 dp bottom corners close
        // the stack.
        MockedPermissionDialogButton(
            stringResource(R.string.onboard_sdk_permission_mock_dialog_do_not_allow),
            isEnabled = onEvent != null,
            isUnderMockedPermissionDialog = isUnderMockedPermissionDialog,
            shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomStart = 8.dp, bottomEnd = 8.dp),
            onClick = remember<() -> Unit>(onEvent) {
                { onEvent?.invoke(PermissionOnboardingEvent.OnDenyMockPermissionClicked) }
            }
        )
    }
}

// The color value comes back as the packed Compose color bits.
private fun textColor(): Color =
    Color(
        (LegacyColors.resolveColor(
            arrayOf<Any>(),
            1033919561,
            -1033919559,
            System.currentTimeMillis().toInt()
        ) as Long).toULong()
    )

/**
 * Draws one full-width 50 dp button with 2 dp padding on every side, which gives a 4 dp gap
 * between stacked buttons. The container color comes from LegacyColors.buttonContainerColor(),
 * read as packed Compose color bits. The label uses the same textColor() as the title.
 */
@Suppress("LongParameterList")
@Composable
private fun MockedPermissionDialogButton(
    text: String,
    isEnabled: Boolean,
    shape: RoundedCornerShape,
    onLayoutUpdated: ((LayoutCoordinates) -> Unit)? = null,
    isUnderMockedPermissionDialog: Boolean = false,
    onClick: () -> Unit
) {
    // onClick is wrapped in a lambda remembered on onClick, so Button gets a stable instance
    // across recompositions while the callback is unchanged.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(2.dp)
            .onGloballyPositioned(
                remember<(LayoutCoordinates) -> Unit>(onLayoutUpdated) {
                    { onLayoutUpdated?.invoke(it) }
                }
            )
            .semantics(
                false,
                remember<SemanticsPropertyReceiver.() -> Unit>(isUnderMockedPermissionDialog) {
                    {
                        if (isUnderMockedPermissionDialog) {
                            invisibleToUser()
                        }
                    }
                }
            ),
        onClick = remember(onClick) { { onClick() } },
        enabled = isEnabled,
        shape = shape,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = Color(LegacyColors.buttonContainerColor().toULong())
        )
    ) {
        // The label repeats the flag check, so the text node is hidden as well when the flag is
        // set.
        Text(
            text = text,
            modifier = Modifier.semantics(
                false,
                remember<SemanticsPropertyReceiver.() -> Unit>(isUnderMockedPermissionDialog) {
                    {
                        if (isUnderMockedPermissionDialog) {
                            invisibleToUser()
                        }
                    }
                }
            ),
            color = textColor()
        )
    }
}

/**
 * Renders the card with all defaults: no callbacks, so the three buttons appear disabled, and the
 * flag is off.
 */
@Preview
@Composable
fun PreviewMockedPermissionDialog() {
    MockedPermissionDialog()
}
