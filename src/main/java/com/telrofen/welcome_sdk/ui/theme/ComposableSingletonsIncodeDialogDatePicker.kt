/*
 * Provides a reusable composable button content that shows the localized cancel label as text.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R

/**
 * A top-level val, so the same lambda instance is created once and shared by every caller.
 */
internal val lambda_1 : @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.onboard_sdk_btn_cancel))
}
