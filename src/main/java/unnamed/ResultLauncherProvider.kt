package unnamed

import app.analytics.journey5.IntentResultLauncher

/**
 * Implemented by activities that hold an injected result launcher (registered as a lifecycle
 * observer in onCreate) for their screens to start activities for a result.
 */
interface ResultLauncherProvider {
    val activityResultLauncher: IntentResultLauncher
}
