/*
 * Renders a full-screen settings prompt with a tinted warning icon, a title, a subtitle and one
 * button. It holds no state, and its only output is the OnOpenSystemSettingsClicked event, which
 * it passes to the caller's onEvent callback.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTextStyles
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

@Composable
fun PermissionOpenSettingsScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    // Background comes before padding, so the color fills the whole screen, and systemBarsPadding
    // comes last, adding bar insets inside the 40dp margin.
    Column(
        modifier = Modifier
            .background(LegacyColors.screenBackground)
            .fillMaxSize()
            .padding(40.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This one-slot array carries the text styles object into the dispatch call below, and
        // index 0 must be filled before that call reads it.
        val styleArgs = arrayOfNulls<Any>(1)
        // This spacer and the one before the button share weight 1f, so leftover height splits
        // evenly, centering the icon and texts and pushing the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The null content description marks the icon as decorative for accessibility services.
        Image(
            painterResource(R.drawable.onboard_sdk_results_status_warn_neutral),
            null,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(IncodeTheme.colors.iconWarning),
        )
        Text(
            text = stringResource(R.string.onboard_sdk_permission_open_setting_camera_title),
            modifier = Modifier.padding(top = 28.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.textStyles().titleStyle
        )
        // The subtitle style is resolved through the indirect accessor of IncodeTextStyles
        styleArgs[0] = IncodeTheme.textStyles()
        // The dispatch result is cast to TextStyle, so any other returned type throws
        // ClassCastException here.
        Text(
            text = stringResource(R.string.onboard_sdk_permission_open_setting_camera_subtitle),
            modifier = Modifier.padding(vertical = 28.dp),
            textAlign = TextAlign.Center,
            style = IncodeTextStyles.dispatch(
                styleArgs,
                395834859,
                -395834859,
                System.identityHashCode(styleArgs[0])
            ) as TextStyle,
        )
        Spacer(modifier = Modifier.weight(1f))
        // This is the screen's only action, and it forwards the event so the caller decides what
        // happens next.
        IncodeButton(
            onClick = { onEvent(PermissionOnboardingEvent.OnOpenSystemSettingsClicked) },
            text = stringResource(R.string.onboard_sdk_permission_open_setting_action)
        )
    }
}

@Preview
@Composable
private fun PreviewPermissionOpenSettingsContent() {
    // The empty lambda means clicks in the preview do nothing.
    PermissionOpenSettingsScreen {}
}
