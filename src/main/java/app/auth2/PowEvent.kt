/*
 * Defines the analytics event that reports how many milliseconds a proof-of-work solve took, along
 * with the index the solver returned, under fixed property names.
 */
package app.auth2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.intWrapper
import app.ui.utils.longWrapper

sealed class PowEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {
    class ProofOfWorkTimerEvent(val millisPassed: Long, val index: Int) : PowEvent(
        "app-proof_of_work_timer",
        mapOf(
            AnalyticsPropertyName("time_to_complete") to millisPassed.longWrapper(),
            AnalyticsPropertyName("index") to index.intWrapper(),
        ),
    )
}
