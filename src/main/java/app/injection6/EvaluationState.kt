/*
 * Bundles evaluation results with a reassignable job, a start time and a mutable remaining-seconds
 * count.
 */
package app.injection6

import coroutines2.b2_2

internal data class EvaluationState(
    val evaluationResults: List<AnalyticsComponent>,
    var job: b2_2,
    val startTime: Long = 0L,
    var remainingSeconds: Long = 0L
)
