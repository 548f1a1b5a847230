/*
 * Reports an integer read from a newly built Location marked as mock. The value goes into a
 * NamedValue under a name from LazyStringCatalog, together with a setter bound to the same value.
 */
package com.alvotia.internal

import android.location.Location

internal class MockLocationProbe(
    private val locator: LocationParcelReader
) : Callbacks<Int> {

    private val nameLazy: Lazy<String> = lazy {
        LazyStringCatalog.mockNameLazy.value
    }

    override val name: String
        get() = nameLazy.value

    /**
     * Any exception is turned into a failed Result, so the callback runs once either way. When
     * DeviceInfo.isSdkLevelInRange(31) is false, the reported value is null.
     */
    override fun dispatch(request: GuardedCheckRunner, callback: RetryCallback) {
        val result =
            runCatching {
                val flags: Int? =
                    if (DeviceInfo.isSdkLevelInRange(31)) {
                        Location("").apply { setMock(true) }
                            .let(LocationParcelReader::extractParcelInt)
                    } else null

                NamedValue(
                    name = name,
                    value = flags,
                    metadata = ConsumerWrapper(PhoneTypeSetter(flags))
                )
            }
        callback(result)
    }
}
