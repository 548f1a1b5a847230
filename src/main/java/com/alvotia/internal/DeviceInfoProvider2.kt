package com.alvotia.internal

import android.util.DisplayMetrics
import android.view.Display

/**
 * Display information provider implementing the [Callbacks] contract.
 * Collects display ID, resolution, density DPI and density scale. The display ID
 * and density scale are read best-effort: a failure there yields null for that
 * field while the other fields are still collected.
 */
class DeviceInfoProvider2(private val deviceContext: DisplayInfoProvider ) : Callbacks<SignalSnapshot2> {

    /**
     * Resolved from the catalog on first access only.
     */
    override val name: String by lazy { LazyStringCatalog.deviceInfoName.value as String }

    /**
     * The callback is invoked synchronously, exactly once per dispatch.
     */
    override fun dispatch(checkContext: GuardedCheckRunner, callback: RetryCallback) =
        callback(
            runCatching {
                // A failure reading resolution or density DPI turns the whole snapshot into a
                // failed Result passed to the callback. The display ID and density are guarded
                // separately and only become null. With no resources, a default DisplayMetrics
                // supplies the density.
                // In order: display ID, resolution, density DPI, density scale.
                SignalSnapshot2(
                    runCatching {
                        (deviceContext.defaultDisplay.value as Display?)?.displayId?.toString()
                    }.getOrNull(),
                    deviceContext.getResolution(),
                    deviceContext.getDensityDpi(),
                    runCatching {
                        (deviceContext.context.resources?.displayMetrics
                            ?: DisplayMetrics()).density
                    }.getOrNull(),
                )
            }.mapCatching { StringValueBinding(LazyStringCatalog.deviceInfoName.value as String, it) }
        )
}
