/*
 * Builds consent text where the privacy policy and terms of use phrases become clickable links in
 * the primary action color. The full message is formatted from a resource with both phrases as
 * arguments. Each phrase's range is then found in the result and given its own span.
 */
package authenticator

import android.text.SpannableString

import app.imageloader.applySpanAtRange
import app.imageloader.findIndexRange
import app.strings.StringProvider
import app.ui.widgets.ActionClickableSpan

import com.cydaza.rider.R

object TermsTextBuilder {

    fun buildConsentText(
        fullMessageResource: Int,
        resourcesProvider: StringProvider,
        policyOnClick: () -> Unit,
        termsOnClick: () -> Unit,
    ): CharSequence {
        val privacyPolicyLink = createLinkSpan(resourcesProvider) {
            policyOnClick.invoke()
        }
        val termsOfServiceLink = createLinkSpan(resourcesProvider) {
            termsOnClick.invoke()
        }
        val privacyPolicyText = resourcesProvider.getString(R.string.login_privacy_policy)
        val termsOfServiceText = resourcesProvider.getString(R.string.signup_terms_of_use)
        // The privacy policy text is the first format argument and the terms text is the second,
        // so the message resource's placeholders must follow that order.
        val fullText =
            resourcesProvider.getString(fullMessageResource, privacyPolicyText, termsOfServiceText)
        // Both ranges are found by searching the formatted text, so the message must contain each
        // phrase exactly as the string resources give it.
        val termsPolicyRange = findIndexRange(fullText, privacyPolicyText)
        val termsOfServiceRange = findIndexRange(fullText, termsOfServiceText)
        val termsPolicySpannableText = SpannableString(fullText).apply {
            applySpanAtRange(privacyPolicyLink, termsPolicyRange)
            applySpanAtRange(termsOfServiceLink, termsOfServiceRange)
        }

        return termsPolicySpannableText
    }

    fun createLinkSpan(
        resourcesProvider: StringProvider,
        func: () -> Unit
    ): ActionClickableSpan {
        val privacyClickableSpan = ActionClickableSpan(
            func,
            false,
            resourcesProvider.getColor(R.color.default_action_primary)
        )
        return privacyClickableSpan
    }
}
