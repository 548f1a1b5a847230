package com.alvotia.internal

internal class SessionIdCollector(private val provider: DisplayInfoProvider) : Callbacks<String> {
    private val nameLazy = lazy(SessionKeyProvider)
    override val name2: String get() = nameLazy.value
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        k.invoke(runCatching {
            // The same manufacturerId is both the signal value and what the setter will write.
            provider.manufacturerId.let { m -> NamedValue(name2, m, ConsumerWrapper2(StringFieldSetter3(m))) }
        })
    }
}
