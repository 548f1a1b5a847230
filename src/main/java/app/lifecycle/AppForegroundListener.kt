/*
 * Callback pair an implementer receives when the app enters the foreground or the background.
 */
package app.lifecycle

interface AppForegroundListener {
    fun onForeground()
    fun onBackground()
}
