package com.alvotia.internal

import android.os.Handler
import android.os.HandlerThread
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Singleton entry point for queuing error and event metadata.
 *
 * Uses a shared background thread.
 */
object ErrorReporter {

	// The handler thread is lazily initialized.
	private val handlerThread: AtomicReference<HandlerThread> = AtomicReference()

	/**
	 * Assigned only inside init, which swallows failures; if init failed, getReporter throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var reporter: GuardedDispatcher
	private lateinit var config: NoopErrorHandler
	private lateinit var session: Clock2

	fun getReporter(): GuardedDispatcher {
		return reporter
	}

	/**
	 * Enqueue a caught [error] that occurs during SDK operation.
	 */
	fun postError(error: Throwable, alwaysReport: Boolean) {
		// Posted work runs on the shared handler thread, so reports are processed one at a time in
		// the order they were posted.
		getHandler().post {
			reportError(error, alwaysReport)
		}
	}

	/**
	 * Enqueue an event [metadata] that occurs during SDK operation.
	 */
	fun postEvent(metadata: EventPayload) {
		getHandler().post {
			sendEvent(metadata)
		}
	}

	/**
	 * Enqueue event [metadata] that occurs during SDK operation.
	 */
	fun postEvents(metadata: ArrayList<EventPayload>) {
		getHandler().post {
			sendEvents(metadata)
		}
	}

	/**
	 * Enqueue loading the queued events as [EventPayload] and deliver them to [callback].
	 */
	fun fetchEvents(callback: EventsCallback) {
		getHandler().post {
			loadEvents(callback)
		}
	}

	/**
	 * Uncaught exception handler of the background thread; it ignores the exception.
	 */
	fun onUncaughtException(
		@Suppress("unused") thread: Thread,
		@Suppress("unused") error: Throwable,
	) {
	}

	/**
	 * Record a caught [error] that occurs during SDK operation.
	 */
	fun reportError(error: Throwable, alwaysReport: Boolean) {
		// The timestamp is taken when the task runs on the handler thread, not when postError was
		// called.
		val timestamp = System.currentTimeMillis()
		val timezone = TimeZone.getDefault().id
		// A throwable with no message is recorded as "Unknown error".
		val cause = error.message ?: "Unknown error"
		val trace = error.stackTraceToString()

		val metadata = EventPayload(
			timestamp,
			timezone,
			cause,
			trace,
			alwaysReport,
			false,
			source = Source3.NSource.label
		)

		val reporter = getReporter()
		val record = SessionRecord(timestamp, metadata)
		// The storage is checked twice before it is trimmed.
		val needsTrim = Ref.BooleanRef()
		// The trim runs only if both checks set their flag. The trim runs in a transaction and the
		// cleanup runs after it, outside that transaction. The insert is submitted only after any
		// trim has been issued.
		reporter.database.execute(StorageCheck(needsTrim, reporter))
		if (needsTrim.element) {
			val stillNeedsTrim = Ref.BooleanRef()
			reporter.database.execute(StorageCheck(stillNeedsTrim, reporter))
			if (stillNeedsTrim.element) {
				reporter.database.executeInTransaction(StorageTrim(reporter))
				reporter.database.execute(StorageCleanup)
			}
		}
		reporter.serialExecutor.submit(RecordInsert(record, reporter))
	}

	/**
	 * Record [metadata] as a formatted [EventPayload].
	 */
	fun sendEvents(metadata: List<EventPayload>) {
		// Each event runs its own storage check, so a long list can trim more than once. An empty
		// list does nothing.
		for (each in metadata) {
			val reporter = getReporter()
			val record = SessionRecord(each.timestamp, each)
			// The storage is checked twice before it is trimmed.
			val needsTrim = Ref.BooleanRef()
			reporter.database.execute(StorageCheck(needsTrim, reporter))
			if (needsTrim.element) {
				val stillNeedsTrim = Ref.BooleanRef()
				reporter.database.execute(StorageCheck(stillNeedsTrim, reporter))
				if (stillNeedsTrim.element) {
					reporter.database.executeInTransaction(StorageTrim(reporter))
					reporter.database.execute(StorageCleanup)
				}
			}
			reporter.serialExecutor.submit(RecordInsert(record, reporter))
		}
	}

	/**
	 * Record [metadata] as a formatted [EventPayload].
	 */
	fun sendEvent(metadata: EventPayload) {
		val reporter = getReporter()
		val record = SessionRecord(metadata.timestamp, metadata)
		// The storage is checked twice before it is trimmed.
		val needsTrim = Ref.BooleanRef()
		reporter.database.execute(StorageCheck(needsTrim, reporter))
		if (needsTrim.element) {
			val stillNeedsTrim = Ref.BooleanRef()
			reporter.database.execute(StorageCheck(stillNeedsTrim, reporter))
			if (stillNeedsTrim.element) {
				reporter.database.executeInTransaction(StorageTrim(reporter))
				reporter.database.execute(StorageCleanup)
			}
		}
		reporter.serialExecutor.submit(RecordInsert(record, reporter))
	}

	/**
	 * Present any events queued to be sent in the future.
	 */
	fun loadEvents(callback: EventsCallback) {
		try {
			val reporter = getReporter()
			val recordsRef = Ref.ObjectRef<List<SessionRecord>>()
			// submitAndWait blocks the handler thread until the query finishes. If the query
			// leaves recordsRef unset, the result is an empty list.
			reporter.serialExecutor.submitAndWait(RecordQuery(reporter, recordsRef))
			val records = recordsRef.element ?: emptyList()
			val metadata = records.map { it.metadata }
			callback.onEvents(metadata)
		} catch (e: Throwable) {
			// Any failure while loading clears every stored record, and the callback then receives
			// an empty list.
			val reporter = getReporter()
			reporter.database.execute(RecordClear(reporter))
			callback.onEvents(emptyList())
		}
	}

	/**
	 * Empty the queue regardless of the state.
	 */
	fun flushQueue() {
		getHandler().post {
			clearQueue()
		}
	}

	/**
	 * Empty the queue for the next session.
	 */
	fun clearQueue() {
		val reporter = getReporter()
		reporter.database.execute(RecordClear(reporter))
	}

	/**
	 * Return a shared handler for the background thread used to enqueue tasks from.
	 */
	fun getHandler(): Handler {
		// When no thread is stored, a new one is created but kept only if the slot is still null.
		// If two callers race, the Handler uses whichever thread won the compareAndSet. Every call
		// builds a new Handler on that looper.
		return handlerThread.get().run { this ?: NamedThreadFactory.createThread(::onUncaughtException).also { if (!handlerThread.compareAndSet(null, it)) it.quit() } }.run { Handler(handlerThread.get().looper) }
	}

	/**
	 * Notify the subscriber of events queued previously.
	 */
	interface EventsCallback {

		/**
		 * Notify the subscriber of events queued previously.
		 */
		fun onEvents(metadata: List<EventPayload>)
	}

	/**
	 * Runs on first access to ErrorReporter. SdkContext.context must already be set; otherwise
	 * reporter stays unassigned.
	 */
	init {
		try {
			config = NoopErrorHandler()
			session = Clock2()

			val context = SdkContext.context ?: throw NullPointerException("Using SDK context before initialization")
			val tables = listOf(TableContract)
			val handler = DatabaseHelper(context, session, TableContract.tableName, tables, config)
			reporter = GuardedDispatcher(handler)
		} catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
			// Initialization failures are ignored.
		}
	}
}
