package com.alvotia.internal

/** Is used to get the `Settings.Secure:android_id` value from the app context. */
internal class AndroidIdProvider(private val source: SettingsReader) : Callbacks<String> {
    private val cachedId by lazy(AndroidIdSupplier)
    override val name: String get() = cachedId

    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) {
        callback(
            kotlin.runCatching {
                // A throw from getSecureSetting becomes a failed Result through runCatching;
                // unlike FilesDirProvider there is no inner catch.
                val androidId = source.getSecureSetting("android_id")
                val key = LazyStringCatalog.androidIdKey.value
                val setter = StringFieldSetter(androidId)
                NamedValue(key, androidId, ConsumerWrapper(setter))
            }
        )
    }
}
