/*
 * Chooses the help URL for an asset state from three cases, checked in order. Wible assets get the
 * fallback destination. Cooltra assets outside the "selected" state get a support URL from the
 * MibeNix configuration. Everything else gets the GroupMovo destination, tagged with the state
 * name.
 */
package app.help2

import mibenix.MibeNixConfigurationSource
import com.cydaza.movo.domain.configuration.AssetProvider

class AssetHelpUrlProviderImpl (
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val mibeNixConfigurationResource: MibeNixConfigurationSource
): HelpUrlProvider {

    override fun getHelpUrl(asState: AssetStateHelpInfo): HelpInAppUrl {

        return when{
            // Wible is checked first, so it wins whatever the state name is.
            asState.assetProvider == AssetProvider.Wible -> {
                val helpUrl = getHelpInAppUrlUseCase.buildUrl(Destination.FallbackDestination)
                HelpInAppUrl(helpUrl)
            }
            // A Cooltra asset in the "selected" state is not handled here and falls through to the
            // GroupMovo branch.
            asState.assetProvider == AssetProvider.Cooltra && asState.stateName != "selected" -> {
                val url = mibeNixConfigurationResource.getMibeNixConfiguration()
                    ?.getConfigurationByProvider(AssetProvider.Cooltra)
                    ?.supportUrl
                // If the configuration, its Cooltra entry or that entry's supportUrl is null, the
                // fixed partner URL is used instead.
                val supportUrl = url ?: "https://chat.partner.example/es/partners/examplecorp"
                HelpInAppUrl(supportUrl)
            }
            else -> {
                // The state name is sent as journey_state; for example, stateName "selected" adds
                // journey_state=selected to the URL.
                val quaneVanParams = QuaneVanHelpParam(asState.stateName)
                val helpUrl = getHelpInAppUrlUseCase.buildUrl(
                    destination = Destination.GroupMovo,
                    params = listOf(quaneVanParams)
                )
                HelpInAppUrl(helpUrl)
            }
        }
    }

    companion object;

}
