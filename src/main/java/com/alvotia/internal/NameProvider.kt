/*
 * Supplies a cached string on dispatch, refreshing it from the provider first if the cache reports
 * itself stale.
 */
package com.alvotia.internal

class NameProvider(private val store: AdvertisingIdProvider) : Callbacks<String> {

    private val nameLazy = lazy { LazyStringCatalog.moduleName.value }

    override val name: String get() {
        return nameLazy.value
    }

    override fun dispatch(runner: GuardedCheckRunner, callback: RetryCallback) {
        val params = runCatching {
            // The staleness check, the refresh and the read share the store's lock, so concurrent
            // dispatches cannot interleave them.
            val value = synchronized(store) {
                if (store.stringCache.isStale()) {
                    val fresh = store.readCurrentValue()
                    store.stringCache.update(fresh)
                }
                store.stringCache.value
            }
            // The same value goes out both as the entry's value and inside a setter.
            NamedValue(name, value, StringSetter(StringHolder(value)))
        }

        callback.invoke(params)
    }

}
