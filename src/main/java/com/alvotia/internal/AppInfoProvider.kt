/*
 * Reports device identity: each dispatch builds a record of manufacturer, model, OS name and SDK
 * level under this entry's name.
 */
package com.alvotia.internal

class AppInfoProvider : Callbacks<IdentityRecord> {
    private val nameLazy = lazy { LazyStringCatalog.appInfoName.value }

    override val name: String get() = nameLazy.value

    override fun dispatch(runner: GuardedCheckRunner, callback: RetryCallback) {
        callback.invoke(
            runCatching {
                ThermalInfoEntry(
                    name, IdentityRecord(
                        DeviceInfo.manufacturer,
                        DeviceInfo.model,
                        DeviceInfo.osName,
                        DeviceInfo.sdkInt.toString()))
            }
        )
    }
}
