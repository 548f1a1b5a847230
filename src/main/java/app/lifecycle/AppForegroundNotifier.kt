/*
 * Mirrors foreground and background transitions into the global observability attribute
 * app.foreground, set to the string true or false.
 */
package app.lifecycle

import observability.ObservabilityManager

class AppForegroundNotifier : AppForegroundListener {

    override fun onForeground() {
        ObservabilityManager.setGlobalAttribute("app.foreground", "true")
    }

    override fun onBackground() {
        ObservabilityManager.setGlobalAttribute("app.foreground", "false")
    }
}
