/*
 * Queues event records for upload through a handler executor, optionally storing them in a
 * database first and re-sending stored rows later. start sets the Paused phase and posts
 * uploadAll, which reads the stored rows and uploads them without storing them again; stop sets
 * the Ready phase. Each upload posts uploadInternal through tryPost, which gives the batch to the
 * EventBatcher and counts it in pendingCount. The batcher's completion is posted back to
 * finishUpload, which deletes the rows whose tags came back and may drain the table again. Every
 * change to pendingCount happens inside a block passed to tryPost.
 */
package com.alvotia.internal

import kotlin.jvm.internal.Ref

internal class ScanSyncManager(
    handlerExecutor: HandlerExecutor,
    private val uploader: EventBatcher,
    private val database: Database2
): ActionGate {

    /**
     * The Boolean returned by tryPost is not checked here, so a refused post means no drain takes
     * place.
     */
    override fun start() {
        state = Phase.Paused
        tryPost(this) { uploadAll(this) }
    }

    override fun stop() {
        state = Phase.Ready
    }

    /**
     * Counts batches given to the uploader whose completion has not yet reached finishUpload.
     * uploadAll resets it to zero, and finishUpload compares it with zero before re-draining.
     */
    private var pendingCount = 0

    /**
     * getPolicy exposes the current Phase and getState exposes the executor; setState replaces the
     * Phase.
     */
    override fun getPolicy() =
        state

    override fun getState() =
        handlerExecutor

    private var state: Phase = Phase.Idle

    override fun setState(state: Phase) {
        this.state = state
    }

    private val handlerExecutor: TaskExecutor =
        handlerExecutor

    fun upload(
        payloads: List<EventRecord4>,
        priority: Variant,
        callback: ((Boolean) -> Unit)?,
        persist: Boolean
    ) {
        // When tryPost returns false the batch never runs, so the caller is told false at once.
        if (!tryPost(this) {
                uploadInternal(
                    payloads,
                    callback,
                    persist,
                    priority
                )
            })
            callback?.invoke(false)
    }

    private fun uploadInternal(
        payloads: List<EventRecord4>,
        callback: ((Boolean) -> Unit)?,
        persist: Boolean,
        priority: Variant
    ) {
        try {
            // An empty batch reports true at once, without touching the database or the uploader.
            if (payloads.isNotEmpty()) {
                val entries =
                    payloads.map { record ->
                        TimedRecord(
                            null,
                            record.tag,
                            record.timestamp,
                            record
                        )
                    }
                // Drains of stored rows pass persist = false, so those rows are not inserted a
                // second time.
                if (persist) {
                    val db = database
                    val ref = Ref.BooleanRef()
                    // Trim and vacuum run only when two size checks in a row both set their flags;
                    // the insert below runs either way.
                    db.maintenance.execute(DatabaseSizeCheck(ref, db))
                    if (ref.element) {
                        val ref1 = Ref.BooleanRef()
                        db.maintenance.execute(DatabaseSizeCheck(ref1, db))
                        if (ref1.element) {
                            db.maintenance.executeInTransaction(TrimRowsLambda(db))
                            db.maintenance.execute(VacuumAction.instance)
                        }
                    }
                    // Rows are inserted before the batch is enqueued, so they stay stored until
                    // finishUpload deletes them.
                    db.queries.executeInTransaction(EventInserter(entries, db))
                }
                uploader.enqueue(payloads, priority) { result, failures ->
                    handleUploadResult(this, callback, entries, payloads, result, failures)
                }
                // The count rises only after enqueue returns; if enqueue throws, the catch reports
                // false and the count is left unchanged.
                pendingCount++
            } else
                callback?.invoke(true)
        } catch (e: Throwable) {
            // An exception from any step, database work included, reports false to the caller.
            callback?.invoke(false)
        }
    }

    companion object {

        /**
         * Resets pendingCount, reads the stored rows into ref inside a transaction through
         * CursorReader, and uploads their payloads at PrimaryVariant with no callback.
         */
        private fun uploadAll(manager: ScanSyncManager) {
            manager.pendingCount = 0
            val db = manager.database
            val ref = Ref.ObjectRef<List<TimedRecord>>()
            ref.element = emptyList()
            db.queries.executeInTransaction(CursorReader(db, ref))
            manager.upload(
                ref.element.map { entry -> entry.payload },
                Variant.PrimaryVariant,
                null,
                persist = false
            )
        }

        private fun handleUploadResult(
            manager: ScanSyncManager,
            callback: ((Boolean) -> Unit)?,
            entries: List<TimedRecord>,
            payloads: List<EventRecord4>,
            result: Boolean,
            failedTags: List<String>
        ) {
            // Completion is handled in a posted task, like every other change to pendingCount; if
            // the post is refused, the callback is not called and the count is not decremented.
            tryPost(manager) {
                finishUpload(callback, result, manager, entries, failedTags, payloads)
            }
        }

        private fun finishUpload(
            callback: ((Boolean) -> Unit)?,
            result: Boolean,
            manager: ScanSyncManager,
            entries: List<TimedRecord>,
            failedTags: List<String>,
            payloads: List<EventRecord4>
        ) {
            // The callback runs before any database work, so it receives the result even if that
            // work later throws.
            callback?.invoke(result)
            manager.pendingCount--
            if (result) {
                val toDelete =
                    entries.filter { it.label in failedTags }
                val db = manager.database
                val tags =
                    toDelete.map { entry -> entry.label }
                if (tags.isNotEmpty())
                    db.maintenance.execute(SqlExecutor(db, tags))
                // Example: a batch of 3 payloads that returns 3 tags while pendingCount falls to 0
                // leads to a table check; with 2 tags, or with another batch still pending, no
                // drain follows.
                val allSent =
                    failedTags.size == payloads.size
                val noMore =
                    manager.pendingCount == 0
                if (allSent && noMore) {
                    val ref = Ref.BooleanRef()
                    // The drain runs only when rows remain after the deletion above, and it passes
                    // persist = false.
                    db.queries.execute(EmptyTableCheck(ref))
                    if (!ref.element) {
                        val ref1 = Ref.ObjectRef<List<TimedRecord>>()
                        ref1.element = emptyList()
                        db.queries.executeInTransaction(CursorReader(db, ref1))
                        manager.upload(
                            ref1.element.map { entry -> entry.payload },
                            Variant.PrimaryVariant,
                            callback = null,
                            persist = false
                        )
                    }
                }
            }
        }
    }
}
