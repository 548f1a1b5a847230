/*
 * Defines the analytics events sent from support taps. Each subclass fixes its event name and
 * builds its property map, and every value is wrapped through stringWrapper.
 */
package app.journey.routing

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.help2.AssetStateHelpInfo
import app.ui.utils.stringWrapper as wrapped

sealed class JourneyEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    /**
     * The journey id property is added only when journeyId is non-null. Otherwise the event
     * carries the single state property.
     */
    class SupportButtonTapEvent(quaneVan: String, journeyId: String?) : JourneyEvent(
        name = "app-support_button_tap",
        properties = mapOf(
            JourneyProperty.QuaneVanProperty to quaneVan.wrapped()
        ) + if (journeyId != null) {
            mapOf(JourneyProperty.JourneyIdProperty to journeyId.wrapped())
        } else {
            emptyMap()
        }
    )

    /**
     * Sends the state name, the asset type and the asset provider's name, all taken from the given
     * help info.
     */
    class MibeNixTapEvent(
        asTravelStateInfoForHelp: AssetStateHelpInfo
    ) : JourneyEvent(
        name = "app-asset_sharing_support_button_tap",
        properties = mapOf(
            ContextArgument to asTravelStateInfoForHelp.stateName.wrapped(),
            AssetTypeArgument to asTravelStateInfoForHelp.assetType.wrapped(),
            AssetProviderArgument to asTravelStateInfoForHelp.assetProvider.name.wrapped()
        )
    )
}
