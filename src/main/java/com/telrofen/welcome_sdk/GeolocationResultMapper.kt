/*
 * Maps an on-device geolocation result to a Boolean that is false while its fetching state is
 * FETCHING and true for any other state, and exposes one shared INSTANCE for use as a
 * (OnDeviceGeolocationResult) -> Boolean predicate.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult

internal class GeolocationResultMapper :
    (OnDeviceGeolocationResult) -> Boolean {
    companion object {
        private var counterA: Int = 0
        private var counterB: Int = 1

        @JvmField
        val INSTANCE: GeolocationResultMapper = GeolocationResultMapper()

        /**
         * Runs after INSTANCE is built, since companion initializers go in source order.
         */
        init {
            counterB = (counterA + 1) % 128
        }
    }

    private fun map(result: OnDeviceGeolocationResult): Boolean {
        val step = counterA + 41
        counterB = step % 128
        if (step % 2 == 0) {
            val state = result.fetchingState
            val completed = OnDeviceGeolocationResult.FetchingState.FETCHED
            throw NullPointerException()
        }
        // Only FETCHING counts as unfinished, so FETCHED and every other state return true.
        return if (result.fetchingState != OnDeviceGeolocationResult.FetchingState.FETCHING) {
            counterB = (counterA + 93) % 128
            true
        } else {
            counterB = (counterA + 111) % 128
            false
        }
    }

    override fun invoke(result: OnDeviceGeolocationResult): Boolean {
        val step = counterB + 11
        counterA = step % 128
        if (step % 2 != 0) {
            map(result)
            throw NullPointerException()
        }
        return map(result)
    }
}
