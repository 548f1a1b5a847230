package ralbezo

/**
 * The settings the selfie capture SDK is started with, by setting name.
 */
data class AuthModel(val settings: Map<String, String>)
