/*
 * Builds a camera-permission rationale screen with a warning icon, a title, a blurred mock of the
 * system permission dialog with a magnified circular loupe over it, and two buttons that pass
 * accept or quit events to onEvent. The blurred mock reports its container and button layout
 * coordinates through callbacks into a shared MutableState. MockedPermissionLoupe reads that state
 * and, once isReady holds, draws a second, scaled copy clipped to a circle from
 * getCircleCoordinates. The loupe is therefore absent on the first frame and appears after the
 * background dialog has been laid out.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

@Composable
fun PermissionRationaleScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    // The background comes before systemBarsPadding, so its color also fills the area behind the
    // system bars. The vertical scroll lets the content scroll when it is taller than the screen,
    // for example with a large font scale.
    Column(
        modifier = Modifier
            .background(color = LegacyColors.screenBackground)
            .systemBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has no content description, so accessibility services treat it as decorative.
        // The tint paints the drawable in the theme's warning color instead of its own colors.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_results_status_warn),
            contentDescription = null,
            alpha = 1f,
            colorFilter = ColorFilter.tint(color = IncodeTheme.colors.iconWarning),
            modifier = Modifier
                .padding(top = 26.dp)
        )

        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_camera_rationale_title),
            textAlign = TextAlign.Center,
            style = IncodeTheme.typography.title(),
            modifier = Modifier
                .padding(start = 46.dp, top = 28.dp, end = 46.dp, bottom = 0.dp),
        )

        // remember keeps the collected coordinates across recompositions. Each write stores a new
        // copy, which recomposes the readers of value, such as the loupe.
        val coordinatesState = remember { mutableStateOf(value = MockDialogLayoutDirections()) }

        // The Box stacks the loupe over the blurred dialog, and both are aligned TopStart so their
        // origins match. This alignment is what lets coordinates measured on the first copy place
        // the circle on the second. The semantics hide the whole illustration from accessibility.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .semantics(mergeDescendants = false) { invisibleToUser() }
                .padding(start = 46.dp, top = 42.dp, end = 46.dp, bottom = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Each callback copies only its own field. Button and container coordinates therefore
            // build up independently, in whichever order they arrive.
            MockedPermissionDialog(
                modifier = Modifier
                    .blur(4.dp)
                    .clearAndSetSemantics { invisibleToUser() },
                onButtonLayoutUpdated = { coordinates: LayoutCoordinates ->
                    coordinatesState.value = coordinatesState.value.copy(button = coordinates)
                },
                onBackgroundLayoutUpdated = { coordinates: LayoutCoordinates ->
                    coordinatesState.value = coordinatesState.value.copy(container = coordinates)
                },
                isUnderMockedPermissionDialog = true
            )
            // The loupe is declared after the dialog, so it draws on top of it and stays
            // unblurred.
            MockedPermissionLoupe(coordinatesState)
        }

        Spacer(modifier = Modifier.weight(1f))

        IncodeButton(
            text = stringResource(id = R.string.onboard_sdk_permission_rationale_confirm),
            onClick = { onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked) }
        )

        // The text-button colors make the button's container and content color transparent. The
        // label stays visible only because its style sets textBodyInvert explicitly.
        Button(
            onClick = { onEvent(PermissionOnboardingEvent.OnQuitClicked) },
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = 16.dp
            )
        ) {
            Text(
                text = stringResource(id = R.string.onboard_sdk_backoffice_solve),
                textDecoration = TextDecoration.Underline,
                style = LocalTextStyle.current.copy(
                    color = IncodeTheme.colors.textBodyInvert
                )
            )
        }
    }
}

// Enlarged copy of the mocked dialog, clipped to a circle once its coordinates are known
@Composable
private fun MockedPermissionLoupe(
    coordinatesState: MutableState<MockDialogLayoutDirections>
) {
    // Nothing is composed while isReady is false. Reading value here also subscribes this
    // composable to later coordinate updates.
    if (coordinatesState.value.isReady) {
        MockedPermissionDialog(modifier = Modifier
            .graphicsLayer {
                // With clip on and a custom shape, the shadow follows the circular outline rather
                // than the dialog's rectangle.
                shadowElevation = 8.dp.toPx()
                clip = true
                // A full 360-degree arc traces a closed circle inside an oval whose top-left is
                // (x, y) and whose side is twice the radius. For example, x=40, y=60 and radius=50
                // give a 100×100 box, which is a circle centered at (90, 110).
                shape = GenericShape { _, _ ->
                    coordinatesState.value.getCircleCoordinates().let {
                        addArc(
                            oval = Rect(
                                offset = Offset(x = it.x, y = it.y),
                                size = Size(
                                    width = it.radius * 2f,
                                    height = it.radius * 2f
                                )
                            ),
                            startAngleDegrees = 0f,
                            sweepAngleDegrees = 360f
                        )
                    }
                }
                // Scaling applies to the whole layer, clip included, around its center. A 50 px
                // radius therefore shows as 60 px, and the content inside it appears magnified.
                scaleX = 1.2f
                scaleY = 1.2f
            },
            isUnderMockedPermissionDialog = true
        )
    }
}

@Preview(fontScale = 1f)
@Composable
private fun PreviewPermissionRationaleContent() {
    // The preview passes an empty handler, so button clicks in the preview do nothing.
    PermissionRationaleScreen {

    }
}
