package com.alvotia.internal

internal class TelemetryReporter(
    private val source: NfcProbe
) : Callbacks<FlagPair> {
    override val name by lazy { LazyStringCatalog.reporterName }
    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) =
        callback(
            runCatching {
                val data = FlagPair(source.isEnabled(), source.getAntennaInfo())
                Result.success(NestedSection(name, data))
            }.getOrElse { t -> Result.failure(t) }
        )
}
