package telemetry

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide list of the telemetry back ends that are set up; ObservabilityBootstrap registers
 * ObservabilityManager here once it is initialized.
 */
class TelemetryRegistry private constructor() {

    private val registered: MutableList<Any> = CopyOnWriteArrayList()

    fun register(telemetry: Any) {
        registered.add(telemetry)
    }

    companion object {
        val instance = TelemetryRegistry()
    }
}
