package loyalty.corporate.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import app.imageloader.findIndexRange
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

/**
 * Shows the disclaimer as one centred body-style text whose two link spans call the given click
 * handlers, which default to doing nothing.
 */
@Composable
fun CorporateLinkAccountTermsConditionsText(
    modifier: Modifier = Modifier,
    onTermsConditionsClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    val formattedText = buildFormatTermsAndConditionsText(onTermsConditionsClick, onPrivacyPolicyClick)
    Text(
        text = formattedText,
        modifier = modifier,
        color = CydazaThemeAccess.colors.defaultText,
        textAlign = TextAlign.Center,
        style = CydazaThemeAccess.typography.body
    )
}

/**
 * Builds the disclaimer from string resources and marks the terms and privacy labels as clickable
 * spans, each calling its own handler.
 */
@Composable
fun buildFormatTermsAndConditionsText(
    onTermsConditionsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
): AnnotatedString {
    val termsAndConditions =
        stringResource(R.string.loyalty_corporate_link_detail_link_terms_and_conditions)
    val privacyPolicy =
        stringResource(R.string.loyalty_corporate_link_detail_link_privacy_policy)
    // Both link labels are formatted into the disclaimer, so they must appear in it verbatim for
    // the searches below to find them.
    val text =
        stringResource(
            R.string.loyalty_corporate_link_detail_link_disclaimer,
            termsAndConditions,
            privacyPolicy
        )
    val linkColor = CydazaThemeAccess.colors.link
    // Keyed on the text, colour and click lambdas, so the string is rebuilt when any of them
    // changes.
    return remember(text, termsAndConditions, privacyPolicy, linkColor, onTermsConditionsClick, onPrivacyPolicyClick) {
        buildAnnotatedString {
            // Both links share this style, so they differ from the surrounding text only in
            // colour.
            val linkStyle = TextLinkStyles(style = SpanStyle(color = linkColor))

            // Without both parts in the disclaimer, the text stays empty
            val termsIndexRange = findIndexRange(text, termsAndConditions) ?: return@buildAnnotatedString
            val privacyIndexRange = findIndexRange(text, privacyPolicy) ?: return@buildAnnotatedString

            // Each range gives a start and an exclusive end; e.g. in "Accept Terms and Privacy",
            // terms is 7 to 12 and privacy 17 to 24, giving "Accept ", link "Terms", " and ", link
            // "Privacy", then nothing.
            append(text.substring(0, termsIndexRange.first))
            withLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    styles = linkStyle,
                    linkInteractionListener = { onTermsConditionsClick() }
                )
            ) {
                append(text.substring(termsIndexRange.first, termsIndexRange.second))
            }
            // The terms label must come before the privacy label, or this start lies past the end
            // and substring throws.
            append(text.substring(termsIndexRange.second, privacyIndexRange.first))
            withLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    styles = linkStyle,
                    linkInteractionListener = { onPrivacyPolicyClick() }
                )
            ) {
                append(text.substring(privacyIndexRange.first, privacyIndexRange.second))
            }
            // Appends whatever follows the privacy label, which may be nothing.
            append(text.substring(privacyIndexRange.second))
        }
    }
}
