package com.alvotia.internal

import android.location.Location

internal class LocationListener2(
    private val locationSink: CurrentLocationProvider,
    private val callback: com.alvotia.internal.EventListener2
) : Function1<Location?, Unit> {

    override fun invoke(location: Location?) {
        val dispatch = locationSink
        val onEvent = callback

        // Runs inside GuardedRunner with the sink. A null location is forwarded as null without
        // being resolved.
        GuardedRunner.runGuarded(dispatch) {
            if (location == null) {
                onEvent.onEvent(null)
                return@runGuarded
            }
            val selected = dispatch.timeoutPolicy.resolve(location)
            // The raw location travels with the policy's choice so retryHelper sees both.
            val interpreted = dispatch.retryHelper.process(Pair(location, selected))
            onEvent.onEvent(interpreted)
        }
    }


}
