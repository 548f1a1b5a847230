/*
 * Records, on the device, the progress of an onboarding flow that is kept for later processing.
 * createDelayedOnboardingEntry stores the flow and receives an entry id. That id becomes
 * sessionId, and one empty row is then created per module, each numbered from callIndex. The
 * complete and set methods write each module's results against that sessionId on the io scheduler,
 * and most of these subscriptions go into one CompositeDisposable, which
 * markDelayedOnboardingCompleted clears when its own write ends. Success messages are rebuilt at
 * run time by the companion's decoders, which call helper methods found by reflection and cached
 * in a shared map, and are then logged through Timber.
 */
package com.telrofen.welcome_sdk

import io.reactivex.disposables.CompositeDisposable as b_2
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import java.io.File
import java.lang.reflect.Method
import io.reactivex.Single as a0_2
import io.reactivex.Observable as r_2
import timber.log.Timber

/**
 * The companion exposes a lazily built shared instance. sessionId and callIndex belong to one
 * handler, so every call for one flow must go through the same handler.
 */
class DelayedOnboardingHandler {

    /**
     * Each repository is read once from the shared SDK instance's component when the handler is
     * built; if that component later hands out other objects, this handler keeps the ones it took.
     */
    private val documentScanRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.documentScanModuleRepository
    private val delayedOnboardingRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.delayedOnboardingRepository
    private val idScanRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.idScanModuleRepository
    private val processIdRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.processIdModuleRepository
    private val selfieScanRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.selfieScanModuleRepository
    private val faceMatchRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.faceMatchModuleRepository
    private val combinedConsentRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.combinedConsentModuleRepository

    /**
     * Tracks the fire-and-forget writes so markDelayedOnboardingCompleted can clear them together.
     * updateSessionConfig and the methods that return a Completable are not added here.
     */
    private val disposables = b_2()

    // Position given to the next module entry of the flow.
    @Volatile
    private var callIndex = 0
    /**
     * Id of the stored onboarding entry. It stays 0 until EntryCreatedCallback sets it, so any
     * module write issued before then is keyed to 0. The callback runs on the main thread because
     * its chain is observed there.
     */
    private var sessionId = 0L

    /**
     * Marks the process-id step done for sessionId. The update runs on the io scheduler, and the
     * success log or the error is delivered on the main thread.
     */
    fun completeProcessId() {
        disposables.add(processIdRepository.updateProcessIdEntry(sessionId).subscribeOn(
            io.reactivex.schedulers.Schedulers.io()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
                // The decoders return nothing and write only out[0], so a one-slot array receives
                // the text, which is then cast to String; intern() returns the pooled copy and
                // leaves the logged text unchanged.
                val decoded = arrayOfNulls<Any>(1)
                decodeIndexed("", intArrayOf(), false, decoded)
                Timber.d((decoded[0] as String).intern())
            }) {
                error ->
            Timber.e(error)
        })
    }

    /**
     * Stores the scanned document file together with its type and quality label for sessionId.
     * This chain has no observeOn, so the success log and the error handler run on the io thread,
     * not the main thread.
     */
    fun completeDocumentScan(
        document: File,
        documentType: DocumentType,
        imageQuality: String,
    ) {
        disposables.add(documentScanRepository.markDocumentScanCompleted(sessionId, document, documentType, imageQuality).subscribeOn(
            io.reactivex.schedulers.Schedulers.io()).subscribe({
                val decoded = arrayOfNulls<Any>(1)
                decodeBlock("", View.MeasureSpec.getMode(0) + 37, decoded)
                Timber.d((decoded[0] as String).intern())
            }) { error -> Timber.e(error) })
    }

    /**
     * Records the chosen id type against sessionId on the io scheduler; the result is observed on
     * the main thread.
     */
    fun setIdType(idType: IdScan.IdType) {
        disposables.add(
            idScanRepository.setChosenIdType(sessionId, idType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    val decoded = arrayOfNulls<Any>(1)
                    decodeBlock("", View.MeasureSpec.getSize(0) + 29, decoded)
                    Timber.d((decoded[0] as String).intern())
                }) { error -> Timber.e(error) }
        )
    }

    /**
     * frontImagePath may be null while backImagePath may not. All values are passed unchanged to
     * the repository together with sessionId.
     */
    fun completeOrUpdateIdScan(
        frontImagePath: String?,
        backImagePath: String,
        isDualSide: Boolean,
        documentType: ValidationPhase,
    ) {
        disposables.add(
            idScanRepository.completeOrUpdateIdScan(
                sessionId,
                frontImagePath,
                backImagePath,
                isDualSide,
                documentType
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val decoded = arrayOfNulls<Any>(1)
                        decodeIndexed("", intArrayOf(), true, decoded)
                        Timber.d((decoded[0] as String).intern())
                    }) { error -> Timber.e(error) }
        )
    }

    /**
     * Writes the session config for the device. The subscription is not kept in disposables, so
     * clearing them does not cancel it. Success is silent and errors are only logged.
     */
    fun updateSessionConfig(deviceId: String, sessionConfig: SessionConfigEntity) {
        delayedOnboardingRepository.updateSessionConfig(deviceId, sessionConfig)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({}) { error -> Timber.e(error) }
    }

    /**
     * Returns the repository's cleanup of synced files without subscribing. Nothing runs until the
     * caller subscribes, and the caller also picks the scheduler.
     */
    fun processPendingOnboardings(): io.reactivex.Completable {
        return delayedOnboardingRepository.cleanupSyncedFiles()
    }

    /**
     * Marks face match done for sessionId, with the same io-then-main threading as the other
     * tracked writes.
     */
    fun completeFaceMatch() {
        disposables.add(faceMatchRepository.markFaceMatchCompleted(sessionId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                val decoded = arrayOfNulls<Any>(1)
                decodeIndexed("", intArrayOf(), false, decoded)
                Timber.d((decoded[0] as String).intern())
            }) { error -> Timber.e(error) })
    }

    /**
     * Stores the consent entity for sessionId and marks that step done.
     */
    fun completeCombinedConsent(entity: CombinedConsentEntity) {
        disposables.add(combinedConsentRepository.markCombinedConsentCompleted(sessionId, entity)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                val decoded = arrayOfNulls<Any>(1)
                // Passing null leaves bytes null inside decodeIndexed, which skips its
                // per-character mixing pass. Only slicing, rotation, reversal and shift then
                // apply.
                decodeIndexed(null, intArrayOf(), true, decoded)
                Timber.d((decoded[0] as String).intern())
            }) { error -> Timber.e(error) })
    }

    /**
     * Marks the whole onboarding done. When that write ends, by success or by error, doFinally
     * clears every tracked subscription, including this one and any other still running.
     */
    fun markDelayedOnboardingCompleted() {
        disposables.add(
            delayedOnboardingRepository.markDelayedOnboardingCompleted(sessionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally {
                    // clear() disposes the tracked subscriptions but keeps the container usable,
                    // so a later flow on this handler can still add to it; after dispose() any
                    // added subscription would be disposed at once.
                    disposables.clear()
                }
                .subscribe({
                    val decoded = arrayOfNulls<Any>(1)
                    decodeBlock("", TextUtils.lastIndexOf("", '0', 0) + 43, decoded)
                    Timber.d((decoded[0] as String).intern())
                }) { error ->
                    Timber.e(error)
                }
        )
        // Runs right after subscribing, not when the write finishes, so callIndex is already back
        // at 0 even if the write later fails.
        resetCallIndex()
    }

    /**
     * Returns the repository's delete-all as an unsubscribed Completable; nothing happens until
     * the caller subscribes.
     */
    fun clearPendingOnboardings(): io.reactivex.Completable {
        return delayedOnboardingRepository.deleteAll()
    }

    /**
     * Saves the selfie bitmap to a file, then stores the file's absolute path and the attributes
     * for sessionId. Nothing is scheduled here, so the save runs on whichever thread subscribes.
     * If the save throws, the Completable ends with that error and the repository call is skipped.
     */
    fun completeSelfieScan(bitmap: Bitmap, attributes: Map<String, Float>?): io.reactivex.Completable {
        return a0_2.fromCallable {
            val decoded = arrayOfNulls<Any>(1)
            decodeBlock("", 16 - TextUtils.indexOf("", '0'), decoded)
            // The file name comes from decodeBlock and the File object from the repository; 100 is
            // passed to the save helper as its quality argument.
            BitmapUtils.saveBitmapToFile(
                bitmap,
                delayedOnboardingRepository.getFileForName((decoded[0] as String).intern()),
                100
            )
        }.flatMapCompletable { file ->
            selfieScanRepository.completeSelfieScanModule(sessionId, file.absolutePath, attributes)
        }
    }

    /**
     * Starts a flow by storing the flow and session config. Once the repository emits the new
     * entry id, EntryCreatedCallback records it as sessionId and registers the modules. Until that
     * emission, sessionId keeps its previous value.
     */
    fun createDelayedOnboardingEntry(sessionConfig: SessionConfig, flowConfig: FlowConfig) {
        // The callback holds this handler and the flow config until the id arrives on the main
        // thread.
        val onEntryCreated = EntryCreatedCallback(this, flowConfig)
        disposables.add(
            delayedOnboardingRepository.setDelayedOnboarding(flowConfig, sessionConfig)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ entryId -> onEntryCreated(entryId) }) { error -> Timber.e(error) }
        )
    }

    // Registers one entry per module of the flow, in flow order.
    private fun setModules(flowConfig: FlowConfig) {
        // flatMapCompletable calls the mapper for each module in iteration order, so callIndex
        // values follow the module order even though the resulting inserts may run at the same
        // time. An error from any insert ends the whole chain and is logged.
        disposables.add(
            r_2.fromIterable(flowConfig.allModules)
                .flatMapCompletable { module ->
                    when (module) {
                        is IdScan -> {
                            addIdScanModule(module)
                        }
                        is ProcessId -> {
                            addProcessIdModule()
                        }
                        is DocumentScan -> {
                            addDocumentScanModule()
                        }
                        is SelfieScan -> {
                            addSelfieScanModule()
                        }
                        is FaceMatch -> {
                            addFaceMatchModule()
                        }
                        is CombinedConsent -> {
                            addCombinedConsentModule()
                        }
                        else -> {
                            // Modules of any other type add no entry and use no callIndex slot.
                            // For example, with IdScan, then another type, then SelfieScan, the
                            // two entries get positions 0 and 1.
                            io.reactivex.Completable.complete()
                        }
                    }
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // Logged once, after every module insert has completed.
                    val decoded = arrayOfNulls<Any>(1)
                    decodeBlock("", 32 - (ViewConfiguration.getWindowTouchSlop() shr 8), decoded)
                    Timber.d((decoded[0] as String).intern())
                }) { error -> Timber.e(error) }
        )
    }

    /**
     * Post-increment: the entry gets the current callIndex and the counter moves on, so the first
     * module of a flow gets 0. The IdScan's scanStep is stored with the entry. The adders below
     * follow the same numbering.
     */
    private fun addIdScanModule(idScan: IdScan): io.reactivex.Completable {
        return idScanRepository.createEmptyIdScanEntry(sessionId, idScan.scanStep, callIndex++)
    }

    private fun addProcessIdModule(): io.reactivex.Completable {
        return processIdRepository.createEmptyProcessIdEntry(sessionId, callIndex++)
    }

    private fun addDocumentScanModule(): io.reactivex.Completable {
        return documentScanRepository.createEmptyDocumentScanEntry(sessionId, callIndex++)
    }

    /**
     * The selfie repository is called through its insert method but receives the same sessionId
     * and position as the other adders.
     */
    private fun addSelfieScanModule(): io.reactivex.Completable {
        return selfieScanRepository.insertSelfieScanModule(sessionId, callIndex++)
    }

    private fun addFaceMatchModule(): io.reactivex.Completable {
        return faceMatchRepository.createEmptyFaceMatchEntry(sessionId, callIndex++)
    }

    private fun addCombinedConsentModule(): io.reactivex.Completable {
        return combinedConsentRepository.createEmptyCombinedConsentEntry(sessionId, callIndex++)
    }

    /**
     * Holds the decoding state: the tables and keys filled by the init block and the decoders that
     * the handler's log callbacks and selfie save call.
     */
    companion object {
        /**
         * decodeMethodName reads this as a table of byte steps; methodNameSeed feeds the seeds and
         * lengths its callers pass in.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * decodeIndexed maps this table char by char before taking its slice.
         */
        private var cipherChars: CharArray? = null
        /**
         * Key and mix values for decodeBlock. The firstHalf values feed the update of the second
         * char of each pair, and the secondHalf values the update of the first.
         */
        private var secondHalfKey = '\u0000'
        private var secondHalfMix = '\u0000'
        private var firstHalfKey = '\u0000'
        private var firstHalfMix = '\u0000'

        /**
         * Runs once when the class is initialised, so the tables and keys are set before the first
         * decode call.
         */
        init {
            initMethodNameBytes()
            initCipherKeys()
        }

        /**
         * Built on first access and then shared. Kotlin's lazy is synchronized by default, so
         * concurrent first calls get the same handler.
         */
        @JvmStatic
        val instance: DelayedOnboardingHandler by lazy { DelayedOnboardingHandler() }

        /**
         * Public and static, so calling it again resets the byte table and the seed to these
         * values.
         */
        @JvmStatic
        fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 4
        }

        /**
         * Resets the cipher table and the four decodeBlock key chars; decodeBlock reads them fresh
         * in every round.
         */
        @JvmStatic
        fun initCipherKeys() {
            cipherChars = charArrayOf()
            secondHalfKey = '\u9d5e'
            secondHalfMix = '\ubd54'
            firstHalfKey = '\ud120'
            firstHalfMix = '\ud9d2'
        }

        // Builds the name of a reflectively called helper method from the byte table.
        private fun decodeMethodName(seed: Short, length: Int, offset: Int): String {
            val table = methodNameBytes
            // The first output byte is 114 - seed. Each later byte is the previous one plus the
            // next table entry, so the table holds steps between byte values rather than the bytes
            // themselves.
            var value = 114 - seed
            // Table reading starts at 4 - offset * 3.
            var position = 4 - offset * 3
            val size = length * 4
            // Holds one byte more than length * 4 because the first byte needs no table read. For
            // length 1 that is 5 bytes built from 4 table reads; the loop returns right after
            // writing index size.
            val result = ByteArray(size + 1)
            var index = 0
            if (table == null) {
                value += position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == size) {
                    // ISO-8859-1 maps each byte to one char with the same unsigned code, so the
                    // name has exactly one char per byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = table!![position]
                index++
                value = next + value
                position++
            }
        }

        // Decodes an encoded string from the cipher table; the result is stored in out[0].
        private fun decodeIndexed(encoded: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // Each byte of encoded flags which helper mixes the matching char in the pass below; a
            // null encoded skips that pass.
            val bytes = encoded?.toByteArray(charset(""))
            // The position lives in an object rather than a local so it can be handed to the
            // reflective helpers, which the mixing loop relies on to move it.
            val cursor = CharCursor()
            // params holds, in order, the start index in the table, the output length, the amount
            // subtracted from each char, and the left rotation.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = cipherChars
            val intType = Int::class.javaPrimitiveType
            // Every call maps the whole table through a one-int helper before slicing, so the cost
            // grows with the table size rather than with length; the mapped copy is not kept
            // between calls.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val value = table[index]
                    decoded[index] = try {
                        // Each helper is looked up once per cache key and stored in the shared
                        // methodCache, so later calls skip the class load and getMethod. invoke is
                        // given a null receiver, so only a static helper works, and its result
                        // must cast to Char.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val classIndex = 79 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val classKey = (TextUtils.getOffsetAfter("", 0) + 11005).toChar()
                            // Each three-way expression on a platform value yields -1, 0 or 1, and
                            // that result is added into one of loadClass's three arguments.
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val loaded = CommonConfigBuilder.loadClass(
                                classIndex,
                                classKey,
                                1580 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            ) as Class<*>
                            val nameSeed = (methodNameSeed - 1).toByte()
                            val nameLength = (nameSeed - 3).toByte()
                            method = loaded.getMethod(
                                decodeMethodName(nameSeed.toShort(), nameLength.toInt(), nameLength.toInt()),
                                intType
                            )
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length chars beginning at start. start + length must not exceed the table
            // size, or arraycopy throws.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                // previous starts as char 0 and then carries each output char into the next step,
                // so every output char is computed from the one before it.
                var previous = '\u0000'
                while (cursor.position < length) {
                    val position = cursor.position
                    // A flag byte of 1 selects the helper under one cache key; any other value
                    // selects the other helper. Both take the current char and the previous output
                    // char.
                    if (bytes[position].toInt() == 1) {
                        val current = chars[position]
                        mixed[position] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val classIndex = 74 - Color.blue(0)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = (CommonConfigBuilder.loadClass(
                                    classIndex,
                                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 30964).toChar(),
                                    371 - Color.argb(0, 0, 0, 0)
                                ) as Class<*>).getMethod("", intType, intType)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = chars[position]
                        mixed[position] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val classIndex = 39 - ExpandableListView.getPackedPositionGroup(0L)
                                val classKey = (17520 - View.resolveSize(0, 0)).toChar()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val loaded = CommonConfigBuilder.loadClass(
                                    classIndex,
                                    classKey,
                                    1993 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                ) as Class<*>
                                val seed = methodNameSeed
                                val nameLength = (seed - 4).toByte()
                                method = loaded.getMethod(
                                    decodeMethodName((seed + 3).toByte().toShort(), nameLength.toInt(), nameLength.toInt()),
                                    intType,
                                    intType
                                )
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous must be read before the cursor call below, because it is indexed by
                    // cursor.position. That call is the only thing in this loop that changes the
                    // position, so the loop depends on it to end.
                    previous = mixed[cursor.position]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val classIndex = 43 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val classKey = (48504 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val loaded = CommonConfigBuilder.loadClass(
                                classIndex,
                                classKey,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2072
                            ) as Class<*>
                            val nameSeed = methodNameSeed.toByte()
                            val nameLength = (nameSeed - 4).toByte()
                            method = loaded.getMethod(
                                decodeMethodName(nameSeed.toShort(), nameLength.toInt(), nameLength.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation. With length 5 and rotation 2, split is 3, copy[0..1] goes
            // to the end and copy[2..4] to the front, so "abcde" becomes "cdeab". rotation above
            // length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after the rotation, so order matters: "cdeab" reversed gives "baedc", whereas
            // reversing "abcde" first and then rotating by 2 would give "cbaed".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Subtracts shift from every char code, so with shift 3 'd' becomes 'a'; params[2] is
            // the same value as shift.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - params[2]
                    cursor.position++
                }
            }
            out[0] = String(chars)
        }

        // Decodes an encoded string two characters at a time; the result is stored in out[0].
        private fun decodeBlock(encoded: String, length: Int, out: Array<Any?>) {
            // The source is processed as pairs. Each pair goes through 16 rounds, and the two
            // resulting chars are written back at the pair's own positions.
            val source = encoded.toCharArray()
            val cursor = PairCursor()
            val decoded = CharArray(source.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < source.size) {
                pair[0] = source[cursor.position]
                // Two chars are read at each step, so source[position + 1] must exist for every
                // position the cursor reaches.
                pair[1] = source[cursor.position + 1]
                // sum restarts at 58224 for each pair and drops by 40503 after every round, so
                // each round mixes with a different value; Int arithmetic lets it go negative.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // leftMix combines the first char plus sum with the first char shifted left by
                    // 4 plus a value from firstHalfKey. That key is xored with a fixed Long and
                    // cut to its low 16 bits by the Int and Char conversions.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstHalfKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val intType = Int::class.javaPrimitiveType
                    // The four-int helper turns the second char, leftMix, leftShift and
                    // firstHalfMix into the new second char.
                    val newRight = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val loaded = CommonConfigBuilder.loadClass(
                                MotionEvent.axisFromString("") + 38,
                                (26629 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                3085 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val seed = methodNameSeed
                            val nameLength = (seed - 4).toByte()
                            method = loaded.getMethod(
                                decodeMethodName((seed + 2).toByte().toShort(), nameLength.toInt(), nameLength.toInt()),
                                intType,
                                intType,
                                intType,
                                intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstHalfMix.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second char is replaced before rightMix is computed, so the first char's
                    // update in the same round uses the new value.
                    pair[1] = newRight
                    val base = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondHalfKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    pair[0] = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Uses the same cache key as the first half. Once either lookup fills it,
                        // the other branch's loadClass arguments are never used, and both halves
                        // call one method.
                        var method = cache[450110991]
                        if (method == null) {
                            val loaded = CommonConfigBuilder.loadClass(
                                37 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ImageFormat.getBitsPerPixel(0) + 26630).toChar(),
                                3084 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val seed = methodNameSeed
                            val nameLength = (seed - 4).toByte()
                            method = loaded.getMethod(
                                decodeMethodName((seed + 2).toByte().toShort(), nameLength.toInt(), nameLength.toInt()),
                                intType,
                                intType,
                                intType,
                                intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, base.code, rightMix, rightShift, secondHalfMix.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                    round++
                }
                val position = cursor.position
                // The final pair overwrites the source pair's positions; decoded has the same size
                // as the source.
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // This helper advances the PairCursor. Nothing else in the loop changes
                    // cursor.position, so the loop relies on this call to end.
                    var method = cache[2107310261]
                    if (method == null) {
                        val classIndex = 36 - TextUtils.indexOf("", '0', 0)
                        val classKey = ((ViewConfiguration.getTapTimeout() shr 16) + 26629).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val loaded = CommonConfigBuilder.loadClass(
                            classIndex,
                            classKey,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3085
                        ) as Class<*>
                        val nameSeed = (methodNameSeed - 4).toByte()
                        method = loaded.getMethod(
                            decodeMethodName(nameSeed.toShort(), nameSeed.toInt(), nameSeed.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length chars, so decoded chars past length are dropped; a
            // length larger than the source throws.
            out[0] = String(decoded, 0, length)
        }
    }

    /**
     * Sets the next module position back to 0 so the next flow numbers its entries from 0. Without
     * a call here, numbering continues from the last value used.
     */
    fun resetCallIndex() {
        callIndex = 0
    }

    /**
     * Implements the function type (Long) -> Unit and is invoked directly with the new entry id.
     */
    private class EntryCreatedCallback(
        private val handler: DelayedOnboardingHandler,
        private val flowConfig: FlowConfig,
    ) : (Long) -> Unit {

        /**
         * Logs a decoded message before touching the handler's state.
         */
        override fun invoke(entryId: Long) {
            val decoded = arrayOfNulls<Any>(1)
            decodeEntryIndexed("", intArrayOf(), false, decoded)
            Timber.d((decoded[0] as String).intern())
            // sessionId must be set before setModules runs, because each adder reads it when
            // building its insert.
            handler.sessionId = entryId
            // Runs on the main thread, where this callback is observed; setModules moves its
            // inserts to the io scheduler.
            handler.setModules(flowConfig)
        }

        private companion object {
            /**
             * Tables kept apart from the outer companion's and read only by the decoders below.
             */
            private var entryMethodNameBytes: ByteArray? = byteArrayOf()
            private var entryCipherChars: CharArray? = charArrayOf()

            // Builds the name of a reflectively called helper method from the byte table.
            private fun decodeEntryMethodName(seed: Short, count: Int, offset: Byte): String {
                // The first output byte is offset + 107, and each later byte subtracts the next
                // table entry from the running value, reading from seed * 4 + 4. With count 0 the
                // size is 1, so only the first byte is written and no table entry is read.
                var value = offset + 107
                val table = entryMethodNameBytes
                val size = count * 3 + 1
                var position = seed * 4 + 4
                val result = ByteArray(size)
                var index = 0
                if (table == null) {
                    value = -value + size
                    position++
                }
                while (true) {
                    val next = index + 1
                    result[index] = value.toByte()
                    if (next == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value = -table!![position] + value
                    position++
                    index = next
                }
            }

            // Decodes an encoded string from the cipher table; the result is stored in out[0].
            private fun decodeEntryIndexed(encoded: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
                // Runs the same pipeline as decodeIndexed: map the table, slice, optionally mix
                // chained by the previous char, then rotate, reverse and shift. It uses the same
                // methodCache keys, so whichever decoder fills a key first decides the method both
                // use.
                val bytes = encoded?.toByteArray(charset(""))
                val cursor = CharCursor()
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var table = entryCipherChars
                val intType = Int::class.javaPrimitiveType
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (index in table.indices) {
                        val value = table[index]
                        decoded[index] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-988135443]
                            if (method == null) {
                                val classIndex = 79 - View.combineMeasuredStates(0, 0)
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val loaded = CommonConfigBuilder.loadClass(
                                    classIndex,
                                    (11006 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1578
                                ) as Class<*>
                                // The name decoder is called here with count 0, so the helper name
                                // is a single char taken from the offset argument.
                                val nameSeed: Byte = 0
                                method = loaded.getMethod(
                                    decodeEntryMethodName(nameSeed.toShort(), nameSeed.toInt(), entryMethodNameBytes!!.size.toByte()),
                                    intType
                                )
                                cache[-988135443] = method
                            }
                            (method as Method).invoke(null, value.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                var chars = CharArray(length)
                System.arraycopy(table, start, chars, 0, length)
                if (bytes != null) {
                    val mixed = CharArray(length)
                    cursor.position = 0
                    var previous = '\u0000'
                    while (cursor.position < length) {
                        val position = cursor.position
                        if (bytes[position].toInt() == 1) {
                            val current = chars[position]
                            mixed[position] = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-1513621233]
                                if (method == null) {
                                    method = (CommonConfigBuilder.loadClass(
                                        TextUtils.lastIndexOf("", '0') + 75,
                                        (30964 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 371
                                    ) as Class<*>).getMethod("", intType, intType)
                                    cache[-1513621233] = method
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val current = chars[position]
                            mixed[position] = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-152933715]
                                if (method == null) {
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val loaded = CommonConfigBuilder.loadClass(
                                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 38,
                                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 17519).toChar(),
                                        TextUtils.getCapsMode("", 0, 0) + 1993
                                    ) as Class<*>
                                    val nameSeed: Byte = 0
                                    method = loaded.getMethod(
                                        decodeEntryMethodName(nameSeed.toShort(), nameSeed.toInt(), nameSeed),
                                        intType,
                                        intType
                                    )
                                    cache[-152933715] = method
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // As in decodeIndexed, previous is read before the cursor call, and that
                        // call is the only thing that moves cursor.position in this loop.
                        previous = mixed[cursor.position]
                        try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[656832001]
                            if (method == null) {
                                val classIndex = 43 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val loaded = CommonConfigBuilder.loadClass(
                                    classIndex,
                                    (48504 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                    TextUtils.indexOf("", "") + 2072
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                method = loaded.getMethod(
                                    decodeEntryMethodName(nameSeed.toShort(), nameSeed.toInt(), (nameSeed + 3).toByte()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[656832001] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = mixed
                }
                // Rotation, reversal and shift run in the same order as in decodeIndexed, so the
                // worked strings there apply here too.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.position = 0
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1]
                        cursor.position++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    cursor.position = 0
                    while (cursor.position < length) {
                        chars[cursor.position] = chars[cursor.position] - params[2]
                        cursor.position++
                    }
                }
                out[0] = String(chars)
            }
        }
    }
}
