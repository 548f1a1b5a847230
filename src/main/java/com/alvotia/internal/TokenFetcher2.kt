package com.alvotia.internal

internal class TokenFetcher2(
    private val source: BatteryStatusReader,
) : Callbacks<SensorConfig> {
    override val name: String by lazy(TokenNameProvider)

    object TokenNameProvider : () -> String {
        override fun invoke(): String = LazyStringCatalog.tokenFetcherName.value
    }

    override fun dispatch(
        context: GuardedCheckRunner,
        callback: RetryCallback,
    ) {
        // A throwing status read reaches callback as a failed Result instead of propagating.
        callback.invoke(
            runCatching {
                AttributeProperty(LazyStringCatalog.tokenFetcherName.value, source.statusLazy.value)
            },
        )
    }
}
