package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

/**
 * Animated visibility content showing a message about an invalid phone number format.
 */
internal val phoneFormatNotValidMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(R.string.onboard_sdk_dynamic_forms_phone_format_not_valid_message),
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .padding(top = 6.dp),
        // Theme text style with only its color replaced
        style = IncodeLegacyTheme.Typography.errorMessage.copy(color = IncodeLegacyTheme.Color.error)
    )
}
