/*
 * Reports, under name, the text form of a Location that has been flagged as mock, or null when the
 * SDK level check fails. The result reaches the callback as a Result. The source field is not read
 * here.
 */
package com.alvotia.internal

import android.location.Location
import android.os.Build

internal class MockLocationProvider(private val source: LocationParcelReader) : Callbacks<String> {
    override val name by lazy(MockLocationKeyLambda)

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        val input =
            runCatching {
                // Location.setMock is only available from API 31 on
                val mockLocation =
                    DeviceInfo.isSdkLevelInRange(
                        Build.VERSION_CODES.S,
                    )
                        .let { isInRange ->
                            if (isInRange) {
                                // The provider string is empty. The object exists only to be
                                // flagged and turned into text.
                                Location("")
                                    .apply {
                                        this.isMock = true
                                    }
                                    .toString()
                            } else {
                                // On older API levels the value is null, and that null is still
                                // reported under name.
                                null
                            }
                        }
                NamedValue(name, mockLocation, mockLocation.let(::ConfigSetter).let(::SourceWrapper))
            }
        // Any exception raised inside runCatching, for example from building the Location, reaches
        // k as a failed Result.
        k(input)
    }
}
