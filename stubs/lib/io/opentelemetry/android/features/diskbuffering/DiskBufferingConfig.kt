// Stand-in for the OpenTelemetry Android agent's disk buffering settings (the agent's core artifact
// is not served): only the values that ObservabilityManager passes. Nothing is buffered on disk here.
package io.opentelemetry.android.features.diskbuffering

data class DiskBufferingConfig(
    val enabled: Boolean = false,
    val maxCacheSize: Int = 0,
    val debugEnabled: Boolean = false,
)
