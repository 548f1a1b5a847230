/*
 * Supplies shared no-op Rx callbacks and builds error consumers that report to an onboarding
 * listener and log.
 */
package com.telrofen.welcome_sdk.commons.utils

import io.reactivex.functions.Action as a_2
import io.reactivex.functions.Consumer as g
import com.telrofen.welcome_sdk.IncodeWelcome

class RxHelpers {

    companion object {
        @JvmField
        val EMPTY_ACTION = a_2 { }

        @JvmField
        val EMPTY_CONSUMER = g<Any> { }

        /**
         * Returns a consumer that passes each error to the listener, if any, and logs it.
         */
        @JvmStatic
        fun errorConsumer(listener: IncodeWelcome.OnboardingListener?
        ): g<Throwable> {
            // The listener runs before logging, so an exception thrown by onError skips the Timber
            // log.
            return g<Throwable>{
                t ->
                reportError(listener, t)
                timber.log.Timber.e(t)
            }
        }

        private fun reportError(listener: IncodeWelcome.OnboardingListener?, t: Throwable) {
            // With a null listener the error is only logged.
            if (listener != null) {
                listener.onError(t)
            }
        }
    }
}
