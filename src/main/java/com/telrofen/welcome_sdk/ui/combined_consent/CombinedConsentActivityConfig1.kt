/*
 * Returns a CombinedConsentResult with ResultCode.USER_CANCELLED on each invoke, holding no state
 * between calls.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

internal object CombinedConsentActivityConfig1: () -> BaseResult {

    override operator fun invoke(): BaseResult {
        return CombinedConsentResult(ResultCode.USER_CANCELLED)
    }
}
