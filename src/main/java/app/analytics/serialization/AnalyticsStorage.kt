/*
 * Keeps pending analytics events as a single JSON string under one key, so every change reads the
 * whole list, edits it and writes it back. storeEvent appends, getEvents returns the current list,
 * and removeEvents filters out events that were sent, so an event stays until it is removed.
 */
package app.analytics.serialization

import analytics.model.AnalyticsEventsDto
import analytics.model.toAnalyticsEvent
import analytics.model2.AnalyticsEvent
import analytics.model2.toAnalyticsConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import storage.PersistenceStorage

/**
 * Keeps the analytics events not yet sent, as one JSON list in the persistence storage. Every read
 * and write runs on [dispatcher].
 */
internal class AnalyticsStorage(
    private val persistenceStorage: PersistenceStorage,
    private val dispatcher: CoroutineDispatcher,
    private val json: Json,
) {

    /**
     * Appending keeps arrival order, and the whole list is re-encoded on each store.
     */
    suspend fun storeEvent(analyticsEvent: AnalyticsEvent) = withContext(dispatcher) {
        write(read() + analyticsEvent)
    }

    suspend fun getEvents(): List<AnalyticsEvent> = withContext(dispatcher) { read() }

    /**
     * Drops every stored event equal to one of [analyticsEvents].
     */
    suspend fun removeEvents(analyticsEvents: List<AnalyticsEvent>) = withContext(dispatcher) {
        // Matching uses equality, so every stored copy of an event equal to a sent one is dropped.
        write(read().filterNot { it in analyticsEvents })
    }

    private fun read(): List<AnalyticsEvent> {
        // When nothing is stored yet the result is an empty list; a string that does not decode
        // makes decodeFromString throw.
        val stored = persistenceStorage.load(EVENTS_KEY, String::class.java) ?: return emptyList()
        return json.decodeFromString(AnalyticsEventsDto.serializer(), stored).events.map { it.toAnalyticsEvent() }
    }

    private fun write(analyticsEvents: List<AnalyticsEvent>) {
        val dto = AnalyticsEventsDto(events = analyticsEvents.map { it.toAnalyticsConfig() })
        persistenceStorage.save(EVENTS_KEY, json.encodeToString(AnalyticsEventsDto.serializer(), dto), String::class.java)
    }

    private companion object {
        const val EVENTS_KEY = "analytics_events"
    }
}
