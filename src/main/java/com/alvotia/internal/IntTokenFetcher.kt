package com.alvotia.internal

internal class IntTokenFetcher(
    private val appInfo: ProcessInfo,
) : Callbacks<Int> {
    /**
     * The name is resolved once, on first access, and reused by every later dispatch.
     */
    private val tokenLazy = lazy {
        LazyStringCatalog.simInfo.value
    }

    override val name: String
        get() = tokenLazy.value

    override fun dispatch(request: GuardedCheckRunner, callback: RetryCallback) {
        // A failure while reading the process importance reaches the callback as a failed Result.
        runCatching {
            val processBuild = appInfo.getProcessImportance()
            NamedValue(
                name = name,
                value = appInfo.getProcessImportance(),
                consumer = ConsumerWrapper(IntegerFieldSetter(processBuild)),
            )
        }.let(callback)
    }
}
