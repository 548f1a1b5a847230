// Stand-in for the OpenTelemetry Android agent's OtelRumConfig (the agent's core artifact is not
// served): keeps the global attributes and the settings that ObservabilityManager sets. The
// stand-in has no automatic instrumentation, so the disable switches only record the choice.
package io.opentelemetry.android.config

import io.opentelemetry.android.features.diskbuffering.DiskBufferingConfig
import io.opentelemetry.api.common.Attributes
import java.util.function.Supplier

class OtelRumConfig {
    var globalAttributesSupplier: Supplier<out Attributes> = Supplier { Attributes.empty() }
        private set
    private var diskBufferingConfig = DiskBufferingConfig()
    private var networkAttributesEnabled = true
    private var screenAttributesEnabled = true
    private var sdkInitializationEventsEnabled = true
    private var instrumentationDiscoveryEnabled = true

    fun setGlobalAttributes(globalAttributesSupplier: Supplier<out Attributes>): OtelRumConfig = apply {
        this.globalAttributesSupplier = globalAttributesSupplier
    }

    fun setDiskBufferingConfig(diskBufferingConfig: DiskBufferingConfig): OtelRumConfig = apply {
        this.diskBufferingConfig = diskBufferingConfig
    }

    fun disableNetworkAttributes(): OtelRumConfig = apply { networkAttributesEnabled = false }

    fun disableScreenAttributes(): OtelRumConfig = apply { screenAttributesEnabled = false }

    fun disableSdkInitializationEvents(): OtelRumConfig = apply { sdkInitializationEventsEnabled = false }

    fun disableInstrumentationDiscovery(): OtelRumConfig = apply { instrumentationDiscoveryEnabled = false }
}
