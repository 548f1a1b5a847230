package com.alvotia.internal

internal class NameProbe(
    private val source: FlagStore
) : AsyncTask2<Boolean> {

    private val nameLazy: Lazy<String> = lazy {
        LazyStringCatalog.nameLazy.value
    }

    override val name2: String
        get() = nameLazy.value

    override fun dispatch(request: Context2, callback: Callback2) {
        // Any exception from the cached lookup becomes a failure result, so callback runs exactly
        // once either way.
        val result = runCatching {
            val isJailbroken = source.getCachedValue().get()
            val id = name2

            NamedValue(
                name = id,
                payload = isJailbroken,
                delegate = ConfigPayloadDelegate(BooleanFieldSetter(isJailbroken))
            )
        }

        callback(result)
    }
}
