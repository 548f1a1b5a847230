/*
 * Supplies the settings model that is handed to the selfie capture library.
 */
package ralbezo

interface ZenratroConfigurationProvider {
    fun getConfiguration(): AuthModel
}
