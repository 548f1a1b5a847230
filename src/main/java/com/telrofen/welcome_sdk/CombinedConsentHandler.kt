/*
 * Routes the result of the combined consent screen to the onboarding listener and moves the flow
 * on once consent is given. The handler is a function object, so it can be passed wherever a
 * (BaseResult) -> Unit callback is expected; invoke forwards to handle, which branches on the
 * result code.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class CombinedConsentHandler(
    private val listener: IncodeWelcome.OnboardingListener,
    private val welcome: IncodeWelcome
) : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) {
        handle(result)
    }

    private fun handle(result: BaseResult) {
        when (result.resultCode) {
            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
            }
            // An error result with no attached error still reaches onError, with a generic error
            // in its place.
            ResultCode.ERROR -> listener.onError(result.error ?: IncodeGenericError())
            else -> {
                // Every code other than cancel and error counts as completion, and the cast
                // expects those results to be CombinedConsentResult; the listener hears of
                // completion before the flow advances.
                listener.onCombinedConsentCompleted(result as CombinedConsentResult)
                welcome.advanceToNextModule()
            }
        }
    }
}
