/*
 * Builds a full-screen error layout: an action bar on top and a generic error body below. The
 * caller supplies the back button type, the title and both click callbacks. The retry wording is
 * fixed. Everything sits in one top-aligned column that fills the screen.
 */
package loyalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cydaza.rider.R

import ui.error.GenericErrorFullScreen

@Composable
fun LoyaltyErrorContent(
    modifier: Modifier = Modifier,
    backButtonType: BackButtonType,
    title: String,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // The bottom padding equals the system bars inset, so the retry button stays clear of the
    // navigation bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // On this screen the bar is always expanded and has no divider.
        loyaltyActionBar(
            backButtonType = backButtonType,
            expanded = true,
            title = title,
            showDivider = false,
            onBackClick = onBackClick,
        )
        // The message and button text come from fixed string resources. Only the retry callback
        // comes from the caller.
        GenericErrorFullScreen(
            subtitle = stringResource(id = R.string.generic_error_retry_message),
            actionText = stringResource(id = R.string.generic_error_retry_button),
            onAction = onRetryClick,
        )
    }
}
