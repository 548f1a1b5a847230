/*
 * Renders the corporate account email form from a view state: an email field with an error line
 * under it, then a resend banner. The state alone decides what is shown or enabled. Edits and
 * banner taps only go out through the callbacks, so the caller must feed new state back before the
 * field changes. The label and error text come from the shared lambdas in
 * CorporateLinkAccountFormSingletons.
 */
package loyalty.corporate.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import banner4.Banner
import banner4.BannerData
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState
import design.forms.RiderTextField
import app.design.modifiers.clickableOnce
import theme3.CydazaThemeAccess

@Composable
internal fun CorporateLinkAccountForm(
    state: CorporateLinkAccountViewState,
    modifier: Modifier = Modifier,
    onEmailChange: (String) -> Unit = {},
    onEmptyAction: () -> Unit = {},
) {
    // The 16dp spacing applies only between the field group and the banner, while the inner column
    // keeps the error line directly under the field.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RiderTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("loyalty_corporate_link_account_email_text_field"),
                value = state.email.orEmpty(),
                onValueChange = onEmailChange,
                label = CorporateLinkAccountFormSingletons.labelLambda,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                enabled = state.enableEdit && state.linkingStatus != CorporateLinkAccountViewState.LinkingStatus.LOADING,
                maxLines = 1
            )
            // The error line fades in only while the status is ERROR and fades out on any other
            // status.
            AnimatedVisibility(
                visible = state.linkingStatus == CorporateLinkAccountViewState.LinkingStatus.ERROR,
                enter = fadeIn(),
                exit = fadeOut(),
                content = CorporateLinkAccountFormSingletons.errorLambda
            )
        }
        // The banner shows while verification is pending, and a tap anywhere on it calls
        // onEmptyAction, which does nothing unless the caller supplies it.
        AnimatedVisibility(
            visible = state.pendingVerification,
            content = {
                Banner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableOnce(
                            indication = ripple(
                                bounded = true,
                                color = CydazaThemeAccess.colors.rippleColor()

                            ),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = onEmptyAction
                        )
                        .testTag("loyalty_corporate_link_account_resend_email_banner"),
                    data = BannerData(
                        description = stringResource(R.string.loyalty_corporate_link_detail_check_inbox),
                        actionText = stringResource(R.string.loyalty_corporate_link_detail_resend),
                        style = BannerData.Style.Warning
                    ),
                )
            }
        )
    }
}
