package com.alvotia.internal

internal class TokenFetcher(
    private val appInfo: ProcessInfo,
) : Callbacks<String> {
    /**
     * The name is resolved once, on first access, and reused by every later dispatch.
     */
    private val tokenLazy = lazy {
        LazyStringCatalog.powerInfo.value
    }

    override val name: String
        get() = tokenLazy.value

    override fun dispatch(request: GuardedCheckRunner, callback: RetryCallback) {
        // A failure while reading the cgroup name reaches the callback as a failed Result instead
        // of being thrown.
        runCatching {
            val processName = appInfo.readCgroupName()
            NamedValue(
                name,
                appInfo.readCgroupName(),
                ConsumerWrapper(HeaderSetterLambda(processName)),
            )
        }.let(callback)
    }
}
