/*
 * Recognizes asset links by the presence of an "asset_id" or "reference" query parameter. It
 * builds a checkout destination whose product id is that parameter's value, with the trip state
 * set to the asset checkout ready step.
 */
package app.deeplink2

import android.net.Uri
import app.alvalin.TripUiState
import app.journey.routing.CreateJourneyViewState
import journey.creation.NordaVanUI
import applink.AppLinkDestination
import applink.AppLinkViewState

class MibeNixLinkMatcher : DeepLinkMatcher {
    val assetParamNames = listOf(
        "asset_id",
        "reference"
    )

    override fun matches(uri: Uri): Boolean =
        assetParamNames.any { paramName ->
            uri.queryParameterNames.contains(paramName)
        }

    override fun parse(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        val parsedUri = uri.escapeFragmentHash()
        val queryParameters = parsedUri.queryParameterNames.associateWith {
            parsedUri.getQueryParameter(it)
        }

        // Names are tried in list order, so asset_id wins when both are present. Values are read
        // after '#' is escaped, so "?reference=A#1" yields product id "A#1" rather than "A"; if
        // neither name survives, parse returns null.
        val assetId = assetParamNames.firstNotNullOfOrNull { paramName ->
            queryParameters[paramName]
        } ?: return null

        val customArgs = CreateJourneyViewState(
            NordaVanUI(currentBuilderScreen = TripUiState.MibeNixUiState.AssetCheckoutState.AssetCheckoutReadyState),
            productId = assetId
        )

        return AppLinkViewState.AppLinkDestinationViewState(
            destination = AppLinkDestination.AS_CHECKOUT,
            data = customArgs
        )
    }

    // Escapes '#' so that whatever follows it is kept in the query instead of being read as a fragment
    fun Uri.escapeFragmentHash(): Uri {
        return Uri.parse(
            toString()
                .replace("#", "%23")
        )
    }

    companion object
}
