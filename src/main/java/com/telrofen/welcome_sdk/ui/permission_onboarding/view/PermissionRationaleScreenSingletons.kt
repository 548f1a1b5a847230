package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/** Label of the decline button on the permission rationale screen. */
internal val declineButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.onboard_sdk_permission_rationale_decline),
        style = IncodeTheme.typography.button.copy(color = IncodeTheme.colors.textBodyInvert)
    )
}
