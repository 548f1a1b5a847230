package com.alvotia.internal

import android.location.Location

internal class MockLocationProbe(
    private val locator: LocationParcelReader
) : AsyncTask2<Int> {

    private val nameLazy: Lazy<String> = lazy {
        LazyStringCatalog.mockNameLazy.value
    }

    override val name2: String
        get() = nameLazy.value

    override fun dispatch(request: Context2, callback: Callback2) {
        val result =
            runCatching {
                // Location.setMock exists only from API 31. When the range check fails, the
                // payload is null.
                val flags: Int? =
                    if (DeviceInfo.isSdkLevelInRange(31)) {
                        Location("").apply { setMock(true) }
                            .let(locator::extractParcelInt)
                    } else null

                NamedValue(
                    name = name2,
                    payload = flags,
                    delegate = ActionWrapper(PhoneTypeSetter(flags))
                )
            }
        // Called once with success or the caught failure.
        callback(result)
    }
}
