package app.analytics

import analytics.model.AnalyticsEventsDto
import analytics.model.toAnalyticsEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher as k0_2
import kotlinx.coroutines.CoroutineScope as o0_2
import logging.Logger
import analytics.model2.AnalyticsEvent
import analytics.model2.AnalyticsSettings
import analytics.model2.toAnalyticsConfig
import kotlinx.coroutines.sync.Mutex as a_2
import app.analytics.serialization.AnalyticsStorage
import zendesk.analyticskit.android.internal.data.AnalyticsService
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named

/**
 * Repository responsible for managing analytics data storage and transmission.
 *
 * This class handles storing analytics events in local storage, batching them
 * according to the configured threshold, and sending them to the analytics service endpoint.
 *
 * The repository follows these key patterns:
 * - Operations on the storage are serialized by a mutex
 * - Batch processing of events
 * - Failed batches are logged
 *
 * @property settings Configuration settings controlling batching and endpoint behavior
 * @property analyticsService Service endpoint implementation used to deliver analytics data
 * @property storage Storage implementation used to persist unsent analytics events
 * @property scope CoroutineScope that determines the lifetime of coroutines launched by this repository
 * @property ioDispatcher Dispatcher for executing IO operations
 */
internal class AnalyticsRepository @Inject constructor(
    private val settings: AnalyticsSettings,
    private val analyticsService: AnalyticsService,
    private val storage: AnalyticsStorage,
    private val scope: o0_2,
    @Named("IO_DISPATCHER") private val ioDispatcher: k0_2,
) {
    private val mutex: a_2 = a_2()

    /**
     * Stores an analytics event and sends every stored batch that has reached the threshold.
     *
     * The storage operations run while the mutex is held.
     *
     * @param analyticsEvent The event to store and potentially send
     */
    suspend fun track(analyticsEvent: AnalyticsEvent) {
        mutex.lock(null)
        try {
            // The event is stored before reading so that it counts toward the threshold in this
            // same call.
            storage.storeEvent(analyticsEvent)

            val storedEvents = storage.getEvents()

            processEvents(storedEvents)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Forces immediate processing and sending of all stored analytics events.
     *
     * This method launches a coroutine to process and send all stored events,
     * even if they haven't reached the batch threshold.
     */
    fun flushEvents() {
        // Returns before anything is sent; the work is launched in scope and lives only as long as
        // scope does.
        scope.launch {
            mutex.lock(null)
            try {
                val storedEvents = storage.getEvents()

                processEvents(storedEvents, shouldProcessAllEvents = true)
            } finally {
                mutex.unlock(null)
            }
        }
    }

    /**
     * Processes analytics events by batching them and sending them to the analytics service.
     *
     * This method:
     * 1. Chunks events according to the threshold
     * 2. Sends the batches that reach the threshold size
     * 3. Optionally sends the remaining events if shouldProcessAllEvents is true
     * 4. Clears successfully sent events from local storage
     *
     * @param analyticsEvents The list of events to process
     * @param shouldProcessAllEvents Whether to process events even if they haven't reached the threshold
     */
    private suspend fun processEvents(
        analyticsEvents: List<AnalyticsEvent>,
        shouldProcessAllEvents: Boolean = false,
    ) {
        // This value must be positive, because chunked throws IllegalArgumentException for a size
        // of zero or less.
        val batchThreshold = settings.threshold

        val chunkedEvents = analyticsEvents
            .chunked(batchThreshold)
            .map {
                AnalyticsEventsDto(
                    events = it.map {
                        it.toAnalyticsConfig()
                    },
                )
            }

        val eventsToProcess = chunkedEvents.filter {
            // Only the last chunk can be smaller than the threshold. With threshold 10 and 23
            // stored events, the chunks are 10, 10 and 3: track sends two batches and keeps 3
            // stored, while flush sends all three.
            it.events.size >= batchThreshold || shouldProcessAllEvents
        }

        eventsToProcess.forEach { analyticsEventsDto ->
            val result = sendBatch(analyticsEventsDto)

            // Events are removed only after a successful send, so a failed batch stays stored and
            // is read again by the next track or flush.
            if (result.isSuccess) {
                storeBatch(analyticsEventsDto)
            }

            // A failure is only logged and does not stop the loop, so the remaining batches are
            // still attempted.
            result.exceptionOrNull()?.let {
                Logger.d(LOG_TAG, it.message)
            } ?: Unit
        }
    }

    /**
     * Sends a batch of analytics events to the analytics service endpoint on the IO dispatcher.
     *
     * Exceptions other than cancellation are caught and returned in the Result,
     * allowing proper error handling by the caller.
     *
     * @param analyticsEventsDto The batch of events to send
     * @return The original DTO if successful, or exception wrapped in Result if failed
     */
    private suspend fun sendBatch(
        analyticsEventsDto: AnalyticsEventsDto,
    ): Result<AnalyticsEventsDto> = withContext(ioDispatcher) {
        try {
            analyticsService.sendAnalyticsEvents(
                settings.integrationId,
                analyticsEventsDto,
            )

            Result.success(analyticsEventsDto)
        } catch (e: Exception) {
            // Rethrown so that cancelling the caller is not reported as an ordinary failed send.
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }
    }

    /**
     * Removes the events of a sent batch from local storage.
     *
     * This method is called after a batch was sent successfully.
     *
     * @param analyticsEventsDto The batch that was sent
     */
    private suspend fun storeBatch(analyticsEventsDto: AnalyticsEventsDto) {
        // Removal uses events rebuilt from the DTO, so converting an event to its DTO form and
        // back must give an event equal to the stored one.
        storage.removeEvents(analyticsEventsDto.events.map { it.toAnalyticsEvent() })
    }

    companion object {
        private const val LOG_TAG = "AnalyticsRepository"
    }
}
