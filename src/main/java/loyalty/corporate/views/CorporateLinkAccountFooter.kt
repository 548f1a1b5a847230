/*
 * Renders the footer of the corporate link-account screen and picks its actions from flags on the
 * view state. The outer column stacks three animated sections: a link block while verification is
 * pending or the account is unlinked, shared content from CorporateLinkAccountFooterSingletons
 * while linked, and an unlink button while pending or linked. The link block adds terms and
 * privacy links above a primary button, and that button drops the current focus before calling the
 * link callback. Every callback defaults to a no-op.
 */
package loyalty.corporate.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryDestructiveButton

import com.cydaza.rider.R
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState

@Composable
fun CorporateLinkAccountFooter(
    state: CorporateLinkAccountViewState,
    modifier: Modifier = Modifier,
    onUnlinkClick: () -> Unit = {},
    onLinkClick: () -> Unit = {},
    onTermsConditionsClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    Column(modifier = modifier) {
        // The link and unlink sections overlap on pendingVerification, so with pendingVerification
        // true both the link button and the unlink button show at once.
        AnimatedVisibility(visible = state.pendingVerification || state.unlinkedAccount) {
            LinkAccountButton(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                onLinkClick = onLinkClick,
                onTermsConditionsClick = onTermsConditionsClick,
                onPrivacyPolicyClick = onPrivacyPolicyClick
            )
        }
        AnimatedVisibility(visible = state.linkedAccount, content = CorporateLinkAccountFooterSingletons.footerLambda)
        // The top padding of 16 dp keeps this button apart from whichever section above it is
        // visible.
        AnimatedVisibility(visible = state.pendingVerification || state.linkedAccount) {
            TertiaryDestructiveButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .testTag("loyalty_corporate_link_account_unlink_button"),
                text = stringResource(id = R.string.loyalty_corporate_link_detail_unlink_action),
                onClick = onUnlinkClick,
                loading = state.isUnlinkingAccount
            )
        }
    }
}

@Composable
private fun LinkAccountButton(
    modifier: Modifier = Modifier,
    state: CorporateLinkAccountViewState,
    onLinkClick: () -> Unit = {},
    onTermsConditionsClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The terms text shows only for an unlinked account, so in the pending state the block
        // holds just the button.
        AnimatedVisibility(visible = state.unlinkedAccount) {
            CorporateLinkAccountTermsConditionsText(
                modifier = Modifier.fillMaxWidth(),
                onTermsConditionsClick = onTermsConditionsClick,
                onPrivacyPolicyClick = onPrivacyPolicyClick
            )
        }
        // The focus manager is read here during composition because a composition local can't be
        // read inside the non-composable onClick lambda.
        val focusManager = LocalFocusManager.current
        // The spinner shows only while linkingStatus is LOADING, and whether the button is enabled
        // comes separately from enableLinkButton.
        PrimaryButton(
            modifier = Modifier.testTag("loyalty_corporate_link_account_link_button"),
            text = stringResource(id = R.string.loyalty_corporate_link_detail_link_action),
            onClick = { focusManager.clearFocusAndInvoke(onLinkClick) },
            enabled = state.enableLinkButton,
            loading = state.linkingStatus == CorporateLinkAccountViewState.LinkingStatus.LOADING
        )
    }
}

// Drops the current focus (e.g. closes the keyboard) before running the action.
private fun FocusManager.clearFocusAndInvoke(function: () -> Unit) {
    this.clearFocus()
    function.invoke()
}
