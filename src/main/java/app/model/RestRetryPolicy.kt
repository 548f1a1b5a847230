/*
 * Retry settings: regular and aggressive delays count in timeUnit (seconds by default), with
 * backoff multiplier and retry cap.
 */
package app.model

import java.util.concurrent.TimeUnit

data class RestRetryPolicy(
    val regular: Int = 60,
    val aggressive: Int = 15,
    val timeUnit: TimeUnit = TimeUnit.SECONDS,
    val backoffMultiplier: Int = 2,
    val maxRetries: Int = 5
)
