package com.alvotia.internal

internal class FlagCollector(private val state: WifiScanner, private val gate: FlagStore) : Callbacks<BooleanPair3> {
    private val nameLazy = lazy(FlagKeyProvider)
    override val name: String get() = nameLazy.value
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        // When the gate is off, the callback still gets a failure naming this signal, and scan
        // settings are never read.
        if (!gate.resolveEnabled()) {
            val s = name
            k.invoke(Result.failure(CollectionFailure.CollectionDisabledException(s)))
            return
        }
        k.invoke(runCatching {
            ScanSettingsSignal(name, BooleanPair3(state.isWifiScanReady(), state.canScanAlways()))
        })
    }
}
