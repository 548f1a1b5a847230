package com.alvotia.internal

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import com.alvotia.AlvotiaJobService

/**
 * All entry points that touch stored events go through the single main-thread executor, which
 * keeps reads and writes of the stored list and the two in-memory lists in one sequence.
 */
internal object EventScheduler : Hook {

    private const val JOB_ID_FOR_SCHEDULING = 1347825
    private val executor = HandlerExecutor(PriorityLevel.Primary, onMainThread = true)
    private val cacheStore = Clock2()
    private val eventStore = JsonKeys()
    private val settings = RuntimeConfig()
    private val completedEvents = mutableListOf<TimedKey2>()
    private val pendingCallbacks = mutableListOf<() -> Unit>()

    internal fun flushPending() { executor.execute { processPending(null) } }

    internal fun addEvent(event: TimedKey2) {
        val events = PreferenceStore.readSecureWith(JsonListDeserializer(eventStore.store), JsonKeys.keyA)
            ?: emptyList()
        val tmpEvents = events.toMutableList()
        // Re-adding an event with the same key and timestamp returns here, so nothing is written
        // and no job is scheduled.
        if (tmpEvents.any { it.key == event.key && it.timestamp == event.timestamp }) return
        // A re-added key keeps one entry: the new timestamp replaces the old, but the stored
        // expiry carries over, so the last-sent time is not lost.
        val existingEvent = tmpEvents.find { it.key == event.key }
        if (existingEvent != null) {
            tmpEvents.removeAll { it.key == event.key }
            tmpEvents.add(TimedKey2(event.key, event.timestamp, existingEvent.expiry))
        } else {
            tmpEvents.add(event)
        }
        PreferenceStore.writeSecureMapped(JsonKeys.keyA, tmpEvents.toList(), JsonArrayMapper(eventStore))
        scheduleJob(SdkContext.appContext ?: throw NullPointerException("Using SDK context before initialization"), false)
    }

    internal fun scheduleAddEvent(event: TimedKey2) {
        executor.execute { addEvent(event) }
    }

    internal fun processPending(callback: (() -> Unit)?) {
        callback?.let { pendingCallbacks.add(it) }

        // Disabling cancels the job but does not stop this pass from reporting; the later
        // scheduleJob does nothing while disabled.
        if (!settings.isFeatureEnabled) {
            cancelJob(SdkContext.appContext ?: throw NullPointerException("Using SDK context before initialization"))
        }

        val now = System.currentTimeMillis()
        val allPendingEvents = PreferenceStore.readSecureWith(JsonListDeserializer(eventStore.store), JsonKeys.keyA)
            ?: mutableListOf()

        // Skip events that were already sent within their interval
        val eventsToSend = allPendingEvents.filter { e ->
            val expiry = e.expiry?.toLong()
            // Expiry holds the last-sent time and timestamp acts as the interval. Example: expiry
            // 10000, timestamp 5000: at now 16000, 6000 > 5000 so it is sent; at 14000 it is
            // skipped. Never-sent events (null expiry) always go.
            expiry == null || now <= expiry || now - expiry > e.timestamp
        }

        if (eventsToSend.isNotEmpty()) {
            DependencyContainer.get().eventReporter().report(NameWatchList(eventsToSend, ScheduledTrigger), debounce = false)
        }

        // The list is read again before stamping, so the write below keeps whatever is stored now,
        // with only sent keys changed.
        val currentEvents = PreferenceStore.readSecureWith(JsonListDeserializer(eventStore.store), JsonKeys.keyA)
            ?: mutableListOf()

        // Events are matched by key only, and each sent one gets expiry = now, which starts its
        // next interval.
        eventsToSend.forEach { event ->
            currentEvents.find { it.key == event.key }?.let { it.expiry = now }
        }

        PreferenceStore.writeSecureMapped(JsonKeys.keyA, currentEvents.toList(), JsonArrayMapper(eventStore))
        
        scheduleJob(SdkContext.appContext ?: throw NullPointerException("Using SDK context before initialization"), false)
        completedEvents.addAll(eventsToSend)

        // Callbacks run, and are cleared, only while completedEvents is empty; once any event has
        // been sent they stay queued.
        if (completedEvents.isEmpty()) {
            pendingCallbacks.forEach {
                // A failing callback is ignored so the rest still run.
                try { it() } catch (ignored: Exception) {}
            }
            pendingCallbacks.clear()
        }
    }

    internal fun scheduleProcessPending(callback: (() -> Unit)?) { executor.execute { processPending(callback) } }

    internal fun initAndRun(context: Context, callback: (() -> Unit)?) {
        cancelJob(context)
        callback?.let {
            // The callback goes to a separate Unknown-priority executor, and runSafely swallows
            // anything it throws.
            HandlerExecutor(PriorityLevel.Unknown, onMainThread = true).execute { runSafely(it) }
        }
    }

    internal fun scheduleInitAndRun(context: Context, callback: (() -> Unit)?) {
        // This runs cancelAndRun, so the stored events are removed as well.
        executor.execute { cancelAndRun(context, callback) }
    }

    internal fun scheduleInit(context: Context, task: RunnableAction) {
        executor.execute { initAndRun(context, task) }
    }

    internal fun cancelAndRun(context: Context, callback: (() -> Unit)?) {
        // Stored events are dropped before the job is cancelled, so a later pass finds nothing to
        // send.
        PreferenceStore.removeSecure(JsonKeys.keyA)
        cancelJob(context)
        callback?.let { 
            HandlerExecutor(PriorityLevel.Unknown, onMainThread = true).execute { runSafely(it) }
        }
    }

    internal fun runSafely(action: () -> Unit) {
        try {
            action()
        } catch (ignored: Throwable) {}
    }

    private fun scheduleJob(context: Context, force: Boolean) {
        // Below API level M no job is scheduled at all.
        if (!TaskQueueRunner.isAtLeast(Build.VERSION_CODES.M)) return
        if (settings.isFeatureEnabled) {
            if (!force) {
                val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // Without force, an already pending job is left as is, so its interval is not
                // restarted.
                if (JobSchedulerHelper.findPendingJob(scheduler, JOB_ID_FOR_SCHEDULING) != null) {
                    return
                }
            }
            // A stored TTL takes precedence over the configured interval.
            val intervalMillis = PreferenceStore.readLong(RuntimeConfig.KEY_TTL)
                ?: settings.intervalForCollections
            JobSchedulerHelper.scheduleJob(
                context,
                JobScheduleKey(clazz = AlvotiaJobService::class.java, intervalMillis)
            )
        }
    }

    private fun cancelJob(context: Context) {
        if (!TaskQueueRunner.isAtLeast(Build.VERSION_CODES.M)) return
        JobSchedulerHelper.cancelJob(context, JOB_ID_FOR_SCHEDULING)
    }

    internal fun setEnabled(enabled: Boolean) {
        PreferenceStore.writeSecure(RuntimeConfig.KEY_ENABLED, enabled)
        if (!enabled) {
            cancelJob(SdkContext.appContext ?: throw NullPointerException("Using SDK context before initialization"))
        } else {
            scheduleJob(SdkContext.appContext ?: throw NullPointerException("Using SDK context before initialization"), false)
        }
    }

    internal fun scheduleSetEnabled(enabled: Boolean) { executor.execute { setEnabled(enabled) } }

    private fun applyConfig(cfg: RemoteConfig) {
        val previousTTL = PreferenceStore.readLong(RuntimeConfig.KEY_TTL)
            ?: settings.intervalForCollections
        settings.loadSettings(cfg)
        val currentTTL = PreferenceStore.readLong(RuntimeConfig.KEY_TTL)
            ?: settings.intervalForCollections
        if (!settings.isFeatureEnabled) {
            cancelJob(SdkContext.appContext ?: throw NullPointerException("Using SDK context before initialization"))
        } else {
            // Forcing happens only when the TTL changed, so the pending job is replaced with one
            // on the new interval.
            scheduleJob(SdkContext.appContext ?: throw NullPointerException("Using SDK context before initialization"), previousTTL != currentTTL)
        }
    }

    override fun onConfigChanged(cfg: RemoteConfig) { executor.execute { applyConfig(cfg) } }
}
