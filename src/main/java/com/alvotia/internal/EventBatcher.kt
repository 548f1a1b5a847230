/*
 * Uploads lists of event records in chunks of about 1 MiB and reports one combined result for each
 * list. enqueue moves work onto the executor, where startBatch stores a pending entry under a
 * random UUID and uploadPendingBatch sends one size-bounded chunk with each record's JSON extended
 * by session fields. The uploader's success and failure callbacks go back through the executor
 * into processResult. processResult records the chunk's tags as sent or failed, drops the chunk
 * from the pending set, and then either sends the next chunk or fires the callback once.
 */
package com.alvotia.internal

import java.util.Locale
import java.util.UUID
import org.json.JSONObject

class EventBatcher(
    val executor: HandlerExecutor,
    val preferences: RemoteConfig,
    val uploader: HttpPostClient,
    val sessionInfoProvider: SignalPair,
    val deviceInfoSource: LevelResolver,
) {
    /**
     * Pending uploads, keyed by a random identifier. Each entry keeps the records still to be
     * sent, the tags of the records that were sent and of those that failed, and the callback.
     */
    val pendingBatches = mutableMapOf<String, RequestFilter>()

    /**
     * worked is true when at least one record of the list was sent, and validEvents holds the tags
     * of the sent records.
     */
    fun interface ResultCallback2 {
        fun onResult(worked: Boolean, validEvents: List<String>)
    }

    fun processResult(
        identifier: String,
        batch: List<EventRecord4>,
        defaultType: Variant,
        isSuccess: Boolean,
    ) {
        // An identifier with no entry, because it already finished or was never stored, is
        // ignored.
        val pending = pendingBatches[identifier] ?: return
        if (isSuccess) {
            pending.allowedNames.addAll(batch.map { it.tag })
        } else {
            pending.deniedNames.addAll(batch.map { it.tag })
        }

        // Removing the chunk is what moves the loop forward, since uploadPendingBatch always picks
        // from what is left in rules.
        pending.rules.removeAll(batch.toSet())

        // A failed chunk does not cancel the others; for example, chunks of 3 and 2 records where
        // only the second succeeds report true with those 2 tags.
        if (pending.rules.isEmpty()) {
            // No more records to upload: report the result and drop the entry.
            pending.callback(
                pending.allowedNames.isNotEmpty(),
                pending.allowedNames.toList(),
            )
            // The entry is removed only after the callback, so late results for this identifier
            // return early at the lookup above.
            pendingBatches.remove(identifier)
        } else {
            // We still have more records to upload for this upload operation.
            uploadPendingBatch(identifier, defaultType)
        }
    }

    private fun markFailed(
        identifier: String,
        batch: List<EventRecord4>,
        defaultType: Variant,
    ) = processResult(identifier, batch, defaultType, false)

    private fun markSucceeded(
        identifier: String,
        batch: List<EventRecord4>,
        defaultType: Variant,
    ) = processResult(identifier, batch, defaultType, true)

    private fun handleSuccess(
        identifier: String,
        batch: List<EventRecord4>,
        defaultType: Variant,
        tid: Any?,
    ) {
        // Result handling runs on the executor rather than on the thread that calls the uploader's
        // callback.
        executor.execute { markSucceeded(identifier, batch, defaultType) }
    }

    private fun handleFailure(
        identifier: String,
        batch: List<EventRecord4>,
        defaultType: Variant,
        error: NetworkException,
    ) {
        executor.execute { markFailed(identifier, batch, defaultType) }
    }

    fun enqueue(
        records: List<EventRecord4>,
        defaultType: Variant,
        callback: ResultCallback2?,
    ) {
        executor.execute {
            startBatch(records, callback, defaultType)
        }
    }

    private fun startBatch(
        records: List<EventRecord4>,
        callback: ResultCallback2?,
        defaultType: Variant,
    ) {
        // An empty list reports success with no tags, without storing an entry or contacting the
        // uploader.
        if (records.isEmpty()) return callback?.onResult(true, listOf()) ?: Unit

        try {
            val identifier = UUID.randomUUID().toString()
            // The sets hold the records still to send, the succeeded tags and the failed tags;
            // equal input records collapse into one.
            val pending = RequestFilter(
                records.toMutableSet(),
                mutableSetOf(),
                mutableSetOf(),
                { worked, valid -> callback?.onResult(worked, valid) },
            )
            pendingBatches[identifier] = pending

            // Initiate upload
            uploadPendingBatch(identifier, defaultType)
        } catch (t: Throwable) {
            // A throw during setup or during the first send reports failure with no tags.
            callback?.onResult(false, listOf())
        }
    }

    fun uploadPendingBatch(identifier: String, defaultType: Variant) {
        // Returns silently once the entry has been completed and removed.
        val pendingBatch = pendingBatches[identifier] ?: return

        // Take records in order until at least 1 MiB is reached
        val batch =
            pendingBatch.rules.sortedWith(EventRecordComparator()).toMutableList()
        var size = 0L
        val partition = mutableListOf<EventRecord4>()
        // The do-while always takes at least one record and stops only after the size reaches
        // 1,048,576 bytes, so a chunk can exceed it; for example, records of 600, 600 and 100 KiB
        // give a first chunk of two records (1200 KiB), and the third record waits for the next
        // call.
        do {
            val poll = batch.removeFirstOrNull()?.also {
                partition.add(it)
                size += it.byteSize()
            }
        } while (poll != null && size < 1L shl 20)

        // Session values are read once per chunk, and a missing install time or installer package
        // is simply left out of the payload.
        val sessionInfo = sessionInfoProvider.first.snapshot()
        val firstInstallDate = sessionInfo?.firstInstallTime
        val installerPackageName = sessionInfo?.installerPackage
        val payloadVersion = 70202
        val currentTimeMillis = System.currentTimeMillis()
        // The added fields go into a new object rather than into the one returned by toJson.
        val finalTeleportationRecords = partition.map {
            val json = it.toJson()
            JSONObject().also {
                // Copy the record's fields into a new object.
                json.keys().forEach { key -> it.put(key, json.get(key)) }
            }.also {
                // Append session info to the copy.
                val payload = JSONObject()
                if (firstInstallDate != null) {
                    payload.put(
                        EncodedKeys.keyA,
                        firstInstallDate,
                    )
                }

                if (installerPackageName != null) {
                    payload.put(EncodedKeys.keyB, installerPackageName)
                }

                payload.put(
                    EncodedKeys.keyC,
                    payloadVersion,
                )

                payload.put(
                    EncodedKeys.keyD,
                    currentTimeMillis,
                )

                // Payload keys are written after the record's own keys, so they replace any record
                // field with the same name.
                payload.keys().forEach { key -> it.put(key, payload.get(key)) }
            }
        }

        val logsToSend =
            EventBatch(finalTeleportationRecords)
        // Locale.US keeps the uppercasing of the level name independent of the device locale.
        val headers = mapOf(
            LazyStringCatalog.fixedHeaderName() to LazyStringCatalog.fixedHeaderValue(),
            LazyStringCatalog.levelHeaderName.value to deviceInfoSource.resolve().name.uppercase(Locale.US),
            LazyStringCatalog.variantHeaderName.value to defaultType.name,
        )
        // The flag read from RemoteConfig defaults to true when it is unset, and both callbacks
        // capture this chunk so that its records leave the pending set on either outcome.
        uploader.send(
            logsToSend,
            preferences.getBoolean(
                LazyStringCatalog.uploadFlagKey.value,
                true,
            ),
            true,
            headers,
            { handleSuccess(identifier, partition, defaultType, it) },
            { handleFailure(identifier, partition, defaultType, it) },
        )
    }
}
