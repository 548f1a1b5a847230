package app.chatroom

/**
 * Stores the app version.
 */
interface AppVersionStore {

    /**
     * Save the current app version.
     */
    fun saveAppVersion(appVersion: String)
}
