/*
 * Reports the wall-clock time recorded at startup as a named long entry, with a setter carrying
 * the same value.
 */
package com.alvotia.internal

class TimestampProvider : Callbacks<Long> {

    private val nameLazy = lazy { LazyStringCatalog.timestampName.value }

    override val name: String get() = nameLazy.value

    override fun dispatch(runner: GuardedCheckRunner, callback: RetryCallback) {
        // A failure while reading the timestamp reaches the callback as a failed Result.
        callback.invoke(runCatching {
            StartupTimestamps.wallClockAtStart.get().let {
                NamedValue(name, it, LongSetter(LongHolder(it)))
            }
        })
    }

}
