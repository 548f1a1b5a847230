/*
 * Draws a stateless screen with an illustration, a title, a description and two buttons, and
 * passes button taps up through the onSkip and onUpdate callbacks. The caller owns the state, and
 * only its isLoading flag is read here. While loading, the skip button is disabled and the update
 * button is given its loading flag.
 */
package updatephonenumber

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import com.cydaza.rider.R
import theme3.AppTheme

@Suppress("FunctionNaming")
@Composable
fun UpdatePhoneNumberScreen(
    modifier: Modifier = Modifier,
    state: UpdatePhoneNumberState,
    onSkip: () -> Unit = {},
    onUpdate: () -> Unit = {}
) {
    // The caller's modifier is applied first, then fillMaxSize, so the column takes all the space
    // its parent allows.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the text share the free height equally by weight, which
        // centres the image and text block and pushes the buttons to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // With a null content description, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_is_signup_update_phone_number),
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.signup_update_number_title),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleStyle()
        )

        Text(
            text = stringResource(R.string.signup_update_number_description),
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
            color = AppTheme.colors.secondaryText(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyStyle()
        )

        Spacer(modifier = Modifier.weight(1f))

        // Skip is disabled while a request runs, so the flow cannot be left during an update, and
        // the test tag lets UI tests find this button.
        TertiaryButton(
            text = stringResource(R.string.signup_update_number_skip_button),
            onClick = onSkip,
            enabled = !state.isLoading,
            modifier = Modifier
                .testTag("auth_update_phone_number_skip_button")
                .padding(horizontal = 16.dp)
        )

        // Only the loading flag is passed here, with no enabled argument, so any blocking of taps
        // while loading is left to PrimaryButton itself.
        PrimaryButton(
            text = stringResource(R.string.signup_update_number_update_button),
            onClick = onUpdate,
            loading = state.isLoading,
            modifier = Modifier.padding(16.dp)
        )
    }
}
