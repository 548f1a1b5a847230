/*
 * Draws the empty state of the credit transactions list, with a centred illustration and message
 * above a footer holding an FAQ link and an optional call-to-action button. TransactionsEmptyView
 * reads the text and button flag from its state and passes both click callbacks unchanged to
 * CTAContainer.
 */
package app.payment.credit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton

import theme.AppTheme

/**
 * Both callbacks default to no-ops, so callers may pass only the flag.
 */
@Composable
internal fun CTAContainer(
    ctaVisible: Boolean,
    onFaqClicked: () -> Unit = {},
    onCtaClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The FAQ link is always shown, and the click offset from ClickableText is ignored, so a
        // tap anywhere on the text fires onFaqClicked.
        ClickableText(
            text = AnnotatedString(stringResource(R.string.credit_screen_empty_state_faq)),
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("credit_faq"),
            style = AppTheme.typography.body.copy(color = AppTheme.colors.link),
        ) {
            onFaqClicked.invoke()
        }

        // When false, the button is left out of composition, so no node tagged credit_cta exists.
        if (ctaVisible) {
            PrimaryButton(
                modifier = Modifier.testTag("credit_cta"),
                text = stringResource(R.string.credit_screen_empty_state_cta),
                onClick = onCtaClicked,
            )
        }
    }
}

@Composable
internal fun TransactionsEmptyView(
    modifier: Modifier = Modifier,
    state: TransactionsEmptyViewState,
    onFaqClicked: () -> Unit = {},
    onCtaClicked: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the text have equal weights and split the free height,
        // which centres the image and text and pushes the footer to the bottom.
        Spacer(Modifier.weight(1f))
        // With a null contentDescription, accessibility services treat the illustration as
        // decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_transactions_empty_state),
            contentDescription = null,
            modifier = Modifier,
        )

        Text(
            text = state.text,
            style = AppTheme.typography.body,
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(1f))
        CTAContainer(state.ctaVisible, onFaqClicked, onCtaClicked)
    }
}
