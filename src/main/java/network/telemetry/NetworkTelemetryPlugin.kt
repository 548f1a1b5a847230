/*
 * Installation step, registered through AutoService as an InstallationStep provider, that wires
 * network status reporting: run adds NetworkStatusAttributes to the listeners, starts a
 * NetworkStatusReporter over the service locator's network monitor with those listeners, then
 * registers it with the lifecycle tracker.
 */
package network.telemetry

import com.google.auto.service.AutoService
import installation.InstallationContext
import installation.InstallationStep
import telemetry.services.ServiceLocator

@AutoService(InstallationStep::class)
class NetworkTelemetryPlugin : InstallationStep {

    private val listeners: MutableList<NetworkAttributesListener> = mutableListOf()

    override fun getName(): String {
        return "network"
    }

    override fun run(ctx: InstallationContext) {

        listeners.add(NetworkStatusAttributes())

        val telemetryServices = ServiceLocator.create(ctx.application)

        val networkStatusTracker = NetworkStatusReporter(telemetryServices.networkMonitor)

        networkStatusTracker.start(
            ctx.openTelemetry.w().get("io.opentelemetry.network"),
            listeners
        )

        telemetryServices.lifecycleTracker.addListener(networkStatusTracker)
    }
}
