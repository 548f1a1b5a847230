package com.alvotia.internal

class TimestampProvider : Callbacks<Long> {

    private val nameLazy = lazy { LazyStringCatalog.timestampName.value }

    override fun getName(): String = nameLazy.value

    override fun dispatch(runner: GuardedCheckRunner, callback: RetryCallback) {
        callback.invoke(runCatching {
            // Failures reach the callback as a failed Result instead of throwing.
            StartupTimestamps.wallClockAtStart.get().let {
                NamedValue(getName(), it, LongSetter(LongHolder(it)))
            }
        })
    }

}
