/*
 * Describes a chat participant and tells from its source app whether it comes from the driver app;
 * hermesVersion defaults to a fixed constant.
 */
package app.chat5

data class ChatUser(
    val id: String,
    val name: String,
    val sourceApp: String?,
    val image: String? = null,
    val pushToken: String? = null,
    val hermesVersion: String = HERMES_VERSION,
    val country: String? = null,
    val language: String? = null
) {
    // True when the user's source app identifies the driver app.
    fun isDriverApp(): Boolean {
        // A null sourceApp yields null here, which == true turns into false; any value containing
        // the constant matches.
        return sourceApp?.contains(DRIVER_SOURCE_APP) == true
    }

    companion object {
        private const val DRIVER_SOURCE_APP = "cydaza_driver"
        private const val HERMES_VERSION = "3.7.0"
    }
}
