/*
 * Hands over the stored event counters and clears them: each dispatch reads the counter map from
 * secure preferences, stores an empty map, and sends the old values under this entry's name.
 */
package com.alvotia.internal

class CacheReader : Callbacks<TimestampMap> {
    private val nameLazy = lazy { LazyStringCatalog.cacheName.value }

    override val name: String get() = nameLazy.value

    override fun dispatch(runner: GuardedCheckRunner, callback: RetryCallback) {
        callback.invoke(
            runCatching {
                NamedValue4(
                    name,
                    // Reads the stored counters and resets them to an empty map
                    synchronized(EventCounter.INSTANCE) {
                        with(PreferenceStore) {
                            // A missing stored value falls back to an empty map, so a first run
                            // reports no counters instead of failing.
                            val stored = readSecureWith(
                                LongMapParser,
                                EventCounter.COUNTER_KEY
                            ) ?: TimestampMap(emptyMap())
                            // The copy is taken before the reset is written, all under the counter
                            // lock, so other code that locks it cannot slip an update in between.
                            TimestampMap(stored.timestamps).also {
                                writeSecureMapped(
                                    EventCounter.COUNTER_KEY,
                                    TimestampMap(emptyMap()),
                                    TimestampMapConverter)
                            }
                        }
                    }
                )
            }
        )
    }
}
