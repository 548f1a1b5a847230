/*
 * Draws the corporate account linking screen: a crossfade shows loading, error or data content
 * chosen by the state's contentType, with a floating circular close button above it. The
 * composables hold no state of their own; every user action is a callback supplied by the caller,
 * each defaulting to a no-op, so the caller owns all behaviour and state changes.
 */
package com.cydaza.rider.presentation.loyalty.corporate

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.modifiers.safeDrawingBottomPadding
import app.design.modifiers.safeDrawingTopPadding
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState.ContentType
import kx.CloseIconSingletons.CloseIcon
import kx.CorporateLinkAccountContent
import loyalty.corporate.views.CorporateLinkAccountLoading
import theme3.CydazaThemeAccess
import ui.error.GenericErrorFullScreen

/**
 * Elevated circular close button that sits below the top safe-drawing inset so it clears the
 * status bar.
 */
@Composable
fun CloseButton(
    onClick: () -> Unit = {}
) {
    // Modifier order matters: the inset and 16dp/4dp padding are applied before size, so the
    // circle itself stays 40dp while the padding adds space around it.
    Surface(
        modifier = Modifier
            .safeDrawingTopPadding()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .size(40.dp),
        color = CydazaThemeAccess.colors.surface,
        shape = CircleShape,
        elevation = 4.dp
    ) {
        // Filling the surface makes the whole 40dp circle tappable, not just the icon.
        IconButton(
            modifier = Modifier.fillMaxSize(),
            onClick = onClick
        ) {
            CloseIcon()
        }
    }
}

@Composable
fun CorporateLinkAccountScreen(
    state: CorporateLinkAccountViewState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onEmailChanged: (String) -> Unit = {},
    onResendEmail: () -> Unit = {},
    onUnlinkAccount: () -> Unit = {},
    onEditEmail: () -> Unit = {},
    onLinkAccount: () -> Unit = {},
    onSupport: () -> Unit = {},
    onContinue: () -> Unit = {},
    onConsentChanged: (Boolean) -> Unit = {}
) {
    // Box stacks its children, so later ones draw above earlier ones.
    Box(modifier = modifier) {
        // The crossfade is keyed only on contentType, so changes to other state fields while in
        // DATA update in place without animating; the bottom inset and 16dp padding apply to all
        // three content types.
        Crossfade(
            modifier = Modifier
                .safeDrawingBottomPadding()
                .padding(bottom = 16.dp),
            targetState = state.contentType
        ) { contentType ->
            when (contentType) {
                // Each branch carries its own test tag so UI tests can tell which content is
                // showing.
                ContentType.LOADING -> CorporateLinkAccountLoading(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("loyalty_corporate_link_account_loading")
                )

                // Uses the generic retry message and button text; its action invokes the
                // onUnlinkAccount callback.
                ContentType.ERROR -> GenericErrorFullScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("loyalty_corporate_link_account_error"),
                    subtitle = stringResource(R.string.generic_error_retry_message),
                    actionText = stringResource(R.string.generic_error_retry_button),
                    onAction = onUnlinkAccount
                )

                // The whole state is passed down, and the screen callbacks are forwarded under the
                // content's own parameter names, so this block is where each content control is
                // tied to a screen action.
                ContentType.DATA -> CorporateLinkAccountContent(
                    state = state,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("loyalty_corporate_link_account_data"),
                    onInputChanged = onEmailChanged,
                    onLinkClick = onResendEmail,
                    onHelpClick = onEditEmail,
                    onDoneClick = onLinkAccount,
                    onToggleChanged = onConsentChanged,
                    onConfirmClick = onSupport,
                    onCancelClick = onContinue
                )
            }
        }
        // Declared after the crossfade, so the close button draws on top of every content type,
        // including loading and error.
        CloseButton(onClick = onClose)
    }
}
