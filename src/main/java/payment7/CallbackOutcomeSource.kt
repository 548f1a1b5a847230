/*
 * Contract that resolves a URL into a single CallbackOutcome.
 */
package payment7

import io.reactivex.Single as a0_2

interface CallbackOutcomeSource {
    fun getCallbackOutcome(url: String): a0_2<CallbackOutcome>
}
