/*
 * Draws the permission prompt from a PermissionRequesterViewState: an optional image, a heading,
 * an explanatory line, and then deny and accept buttons at the bottom. It holds no state of its
 * own. Taps go straight to the two callbacks, which do nothing by default. Test tags on the image
 * and both buttons let UI tests find them.
 */
package com.cydaza.rider.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import theme4.AppTheme

@Composable
internal fun PermissionRequesterScreen(
    modifier: Modifier = Modifier,
    state: PermissionRequesterViewState,
    onDenyClick: () -> Unit = {},
    onAcceptClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one below each take weight 1, so they split the free height equally
        // and the image and text sit centred in the space above the buttons.
        Spacer(Modifier.weight(1f))
        // A null imageResource, as in the default state before onNavigateToApp fills it, leaves
        // the image out entirely.
        state.imageResource?.let { drawable ->
            Image(
                modifier = Modifier
                    .testTag("prs_image")
                    .padding(vertical = 8.dp, horizontal = 0.dp),
                painter = painterResource(id = drawable),
                contentDescription = ""
            )
        }
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .semantics {
                    // Marks the title as a heading for accessibility services so it is announced
                    // as one.
                    heading()
                },
            text = state.mainMessage,
            textAlign = TextAlign.Center,
            style = AppTheme.getTypography().title
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
            text = state.secondaryMessage,
            color = AppTheme.getColors().textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.getTypography().body
        )
        Spacer(Modifier.weight(1f))
        // Deny comes first with the lower-emphasis button, and accept follows with the primary
        // style and 8dp of space above it.
        TertiaryButton(
            modifier = Modifier.testTag("prs_deny_button"),
            text = state.denyPermissionText,
            onClick = onDenyClick
        )
        PrimaryButton(
            modifier = Modifier
                .testTag("prs_accept_button")
                .padding(top = 8.dp),
            text = state.acceptText,
            onClick = onAcceptClick
        )
    }
}
