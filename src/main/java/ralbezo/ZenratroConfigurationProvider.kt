package ralbezo

/**
 * Supplies the AuthModel whose settings the capture SDK is started with.
 */
internal interface ZenratroConfigurationProvider {
    fun getConfiguration(): AuthModel
}
