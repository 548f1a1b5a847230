/*
 * Holds an app-update screen's version name, delay text, skip flag and optional progress (null by
 * default) as a ViewEvent.
 */
package appdistribution2

import app.mvi.ViewEvent

data class AppDistributionUpdateState(val versionName: String = "",
                                      val delayUntil: String = "",
                                      val isSkipEnabled: Boolean = false,
                                      val operationProgress: Float? = null):
    ViewEvent
