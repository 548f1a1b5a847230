/*
 * Builds each session from stored state, resolving the server URL and client per call, then
 * wrapping them with the factory's scope and transport.
 */
package app.faye2

import app.faye.FayeClientBuilder
import app.navigation2.MibeNixStateUi
import app.navigation2.MibeNixStateUiDefault
import app.useraction.UserActionProcessorInMemoryDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

class SessionFactory(private val coroutineScope: CoroutineScope) {
    /**
     * Read at each createSession call, so reassigning it only affects sessions created afterwards.
     */
    var transport: MibeNixStateUi = MibeNixStateUiDefault()

    // Builds a connection to the server URL found in the stored user action state.
    suspend fun createSession(json: Json, userActionProcessorInMemoryDataSource: UserActionProcessorInMemoryDataSource): FayeConnection {
        val meta = userActionProcessorInMemoryDataSource.loadState().meta
        val serverUrl=meta.serverUrl
        val client = FayeClientBuilder(serverUrl).build()
        // The same data source is passed on, wrapped in UserActionSource, so the connection reads
        // from that state.
        return AnalyticsComponent(client, transport, coroutineScope, json, UserActionSource(userActionProcessorInMemoryDataSource))
    }
}
