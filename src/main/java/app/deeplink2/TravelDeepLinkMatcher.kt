/*
 * Accepts only links with no query parameters at all and answers them with the travel section
 * state from CategoryBarFactory. parse ignores the link and never returns null.
 */
package app.deeplink2

import android.net.Uri
import zb.CategoryBarFactory
import applink.AppLinkViewState
import discovery.Section

class TravelDeepLinkMatcher : DeepLinkMatcher {
    override fun matches(uri: Uri): Boolean {
        val queryParams = uri.queryParameterNames

        return queryParams.isEmpty()
    }

    override fun parse(uri: Uri): AppLinkViewState.AppLinkDestinationViewState {
        val customArgs = CategoryBarFactory.createState(
            section = Section.TRAVEL
        )

        return customArgs
    }
}
