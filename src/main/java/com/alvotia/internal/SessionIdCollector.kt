package com.alvotia.internal

internal class SessionIdCollector(private val provider: DisplayInfoProvider) : Callbacks<String> {
    private val nameLazy = lazy(SessionKeyProvider)
    override val name: String get() = nameLazy.value
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        k.invoke(runCatching {
            // The same manufacturerId is both the signal value and what the setter will write.
            provider.getManufacturerId().let { m -> NamedValue(name, m, ConsumerWrapper(StringFieldSetter3(m)::invoke)) }
        })
    }
}
