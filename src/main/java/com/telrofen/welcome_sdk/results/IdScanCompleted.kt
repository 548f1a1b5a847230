/*
 * Ends an ID capture with a ResultCode and an optional error, typed as IdScanResultType.
 */
package com.telrofen.welcome_sdk.results

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class IdScanCompleted(resultCode: ResultCode, error: Throwable? = null) :
    BaseResult(resultCode, error),
    IdScanResultType
