/*
 * Reports socket lifecycle callbacks to ObservabilityManager. Some callbacks update the global
 * "websocket.connected" attribute, and every callback may record a short span on the
 * "socket-connectivity" gauge. Spans are built and ended in coroutines on a background scope,
 * where a SupervisorJob keeps one failed launch from cancelling later ones. If getGauge or any
 * builder step returns null, the safe calls skip recording without error.
 */
package app.websocket.monitoring

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import observability.ObservabilityManager
import app.tracing2.StatusCode
import app.rider.state.JourneyEventListener

class SocketConnectivityReporter : JourneyEventListener {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun onStart() {
        ObservabilityManager.setGlobalAttribute("websocket.connected", "false")
        recordStatus("socket-close")
    }

    override fun onStop() {
        ObservabilityManager.setGlobalAttribute("websocket.connected", "true")
        recordStatus("socket-open")
    }

    override fun onError(error: String?) {
        ObservabilityManager.setGlobalAttribute("websocket.connected", "false")
        // The attribute is set at once, but the span is recorded later on the scope, so the two
        // may be observed in either order.
        scope.launch {
            ObservabilityManager.getGauge("socket-connectivity")
                ?.spanBuilder("socket-failure")
                ?.startSpan2()
                ?.apply {
                    setStatus(StatusCode.ERROR)
                    setAttribute("error.message", error ?: "Unknown error")
                    end()
                }
        }
    }

    /**
     * The channel name is not recorded; every change produces the same "socket-join" span.
     */
    override fun onChannelChanged(channel: String) {
        recordStatus("socket-join")
    }

    override fun onEvent(event: String?) {
        // Reply acknowledgements are not recorded as socket updates.
        if (event != null && event != "phx_reply") scope.launch {
            ObservabilityManager.getGauge("socket-connectivity")
                ?.spanBuilder("socket-update")
                ?.startSpan2()
                ?.apply {
                    setStatus(StatusCode.OK)
                    setAttribute("event", event)
                    end()
                }
        }
    }

    /**
     * Starts and ends the span at once with status OK, so only its name and timestamp carry
     * information.
     */
    fun recordStatus(name: String) {
        scope.launch {
            ObservabilityManager.getGauge("socket-connectivity")
                ?.spanBuilder(name)
                ?.startSpan2()
                ?.apply {
                    setStatus(StatusCode.OK)
                    end()
                }
        }
    }
}
