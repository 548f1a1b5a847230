/*
 * Answers build-flavor questions by comparing three constructor strings against fixed literals.
 * The debug flag is returned as given, and the organization string is resolved through
 * ClientApp.fromClientName.
 */
package flavor

import app.configuration2.ClientApp

class FlavorConfigImpl(
    val flavorVersion: String,
    val flavorOrganization: String,
    val flavorEnvironment: String,
    val debug: Boolean
) : AppBuildResource {

    override fun isAlpha() = flavorVersion == "alpha"

    override fun isDebug() = debug

    override fun isEasy() = flavorOrganization == "easy"

    override fun isTappsi() = flavorOrganization == "tappsi"

    override fun isBeta() = flavorVersion == "beta"

    override fun isStaging() = flavorEnvironment == "staging"

    override fun isStore() = flavorVersion == "store"

    override fun isProduction() = flavorEnvironment == "production"

    /**
     * The raw organization string is passed unchanged, so the match depends on ClientApp's own
     * lookup.
     */
    override fun getOrganizationUrl() = ClientApp.fromClientName(flavorOrganization)
}
