package appstate

/**
 * Told when the app as a whole comes to the foreground or goes to the background.
 */
interface AppStateListener {
    fun onForeground()

    fun onBackground()
}
