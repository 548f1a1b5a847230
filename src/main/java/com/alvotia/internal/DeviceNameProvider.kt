/*
 * Reads the device name lazily from LazyStringCatalog on first access. On dispatch it reports that
 * name and the current startup delay to the callback, or the thrown error if reading fails.
 */
package com.alvotia.internal

class DeviceNameProvider : Callbacks<Long> {
    private val nameLazy: Lazy<String>
    init {
        // Computed once, on the first getName call.
        nameLazy = lazy { LazyStringCatalog.deviceName.value }
    }
    override val name: String get() = nameLazy.value
    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) {
        callback.invoke(try {
            // The delay is read once so that the reported value and the one given to
            // TimestampSetter are the same.
            val delay = StartupTimestamps.startupDelay.get()
            Result.success(NamedValue(name, delay, ConsumerFunction(TimestampSetter(delay))))
        } catch (e: Throwable) {
            Result.failure(e)
        })
    }
}
