package com.alvotia.internal

internal class VersionCollector(private val source: ScanOptions) : Callbacks<VersionedRecord> {
    private val nameLazy = lazy(VersionKeyProvider)
    override val name: String get() = nameLazy.value
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        k.invoke(runCatching {
            // The two numeric literals never change; only the label and stored id vary between
            // records.
            val record = VersionedRecord(source.label, DeviceIdStore.getOrCreateId(), 70202, 1753128052095L)
            VersionSignal(name, record)
        })
    }
}
