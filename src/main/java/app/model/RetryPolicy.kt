/*
 * Computes a retry delay that grows linearly with the retry number and is zero at retry 0.
 */
package app.model

internal fun Config.retryDelay(retry: Int) =
    restRetryPolicy.regular * (restRetryPolicy.backoffMultiplier * retry)
