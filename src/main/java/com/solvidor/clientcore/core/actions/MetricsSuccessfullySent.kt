/*
 * Actionable value holding a nullable retry count and first-retry time.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

data class MetricsSuccessfullySent(
    var retryNumber: Int?,
    var timeOfFirstRetry: Int?
) : Actionable
