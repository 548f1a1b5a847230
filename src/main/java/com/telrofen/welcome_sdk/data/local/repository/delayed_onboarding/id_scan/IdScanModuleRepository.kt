/*
 * Keeps the ID-scan part of a delayed onboarding flow in the local database, working through the
 * DAOs of one injected DelayedOnboardingDatabase. Each public method returns a lazy Rx source, so
 * nothing is read or written until a caller subscribes. The usual order is createEmptyIdScanEntry
 * to add an ID-scan row and link it to its flow config, then setChosenIdType, saveIdScanResponse
 * and completeOrUpdateIdScan to fill in that row. Each of these either looks up the row or finds
 * it through the flow config, copies the entity with the changed fields and writes it back. The
 * companion object turns a server ResponseIdScan into an IdScanResultEntity, picks one error class
 * name by a fixed priority, and builds some strings at run time from the arrays and keys it holds.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.room.Transaction

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ShortDecodeState
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

import java.lang.reflect.Method

import javax.inject.Inject

import kotlin.reflect.KClass

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l


/**
 * Has no state of its own besides the database handle, so one instance can serve any number of
 * flows.
 */
class IdScanModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * Returns the DAO's Maybe unchanged, so whether and when it completes empty is decided by the
     * DAO.
     */
    fun getIdScanById(idScanId: Long): l<IdScanEntity> = database.idScanDao().getIdScanById(idScanId)

    /**
     * Resolves the config id to its flow config, then to the module id of the ID_SCAN table type,
     * then to the ID-scan row, and stores only the enum name of idType. If a lookup in the chain
     * yields no value, the Completable completes without an update.
     */
    fun setChosenIdType(configId: Long, idType: IdScan.IdType): b_2 =
        with(database) {
            delayedOnboardingDao().getFlowConfigId(configId)
                .flatMapMaybe {
                    flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.ID_SCAN.tableName)
                }
                .flatMap {
                    idScanDao().getIdScanById(it)
                }
                .flatMapCompletable { entity ->
                    idScanDao().update(
                        entity.copy(
                            idType = idType.name
                        )
                    )
                }
        }

    @Transaction
    fun createEmptyIdScanEntry(finishConfigId: Long, idCaptureStep: IdScan.ScanStep?, moduleOrderNumber: Int): b_2 {
        // Zips three sources: the insert of a new row (first), the module type name (second) and
        // the flow config id (third). The link entity is written only after all three succeed, and
        // any failure ends the Completable with that error.
        return a0_2.zip(
            database.idScanDao().insertIdScan(
                IdScanEntity(0L, null, null, null, false, idCaptureStep?.name, CaptureType.AUTO, false, false)
            ),
            getModuleTypeName(ModuleTypeTables.ID_SCAN.tableName),
            database.delayedOnboardingDao().getFlowConfigId(finishConfigId),
            ::Triple
        ).flatMapCompletable { triple ->
            setFlowModules(
                FlowModulesEntity(0L, triple.third, triple.second, triple.first, moduleOrderNumber)
            )
        }
    }

    @Transaction
    fun saveIdScanResponse(response: ResponseIdScan, idScanId: Long, step: IdScan.ScanStep): b_2 =
        b_2.defer {
            database.idScanResultDao().insertIdScanResult(toIdScanResultEntity(idScanId, step, response))
                .ignoreElement()
        }.andThen(
            database.idScanDao().getIdScanById(idScanId)
                .flatMapCompletable { entity ->
                    database.idScanDao().update(
                        entity.copy(
                            isFaceTecSelected = true
                        )
                    )
                }
        )

    /**
     * Note that the idScan argument goes to getFlowConfigId, not to getIdScanById, so it is looked
     * up as a config key the same way setChosenIdType does.
     */
    @Transaction
    fun completeOrUpdateIdScan(
        idScan: Long,
        imageDocument: String?,
        videoCapture: String,
        isFivePercentRuleFulfilled: Boolean,
        validationPhase: ValidationPhase
    ): b_2 =
        database.delayedOnboardingDao().getFlowConfigId(idScan)
            .flatMapMaybe {
                database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.ID_SCAN.tableName)
            }
            .flatMap {
                database.idScanDao().getIdScanById(it)
            }
            .flatMapCompletable { idScanEntry ->
                database.idScanDao().update(
                    idScanEntry.copy(
                        imageIdFront = if (validationPhase == ValidationPhase.SCAN_ID_FRONT || validationPhase == ValidationPhase.SCAN_PASSPORT)
                            imageDocument else idScanEntry.imageIdFront,
                        imageIdBack = if (validationPhase == ValidationPhase.SCAN_ID_FRONT || validationPhase == ValidationPhase.SCAN_PASSPORT)
                            idScanEntry.imageIdBack else imageDocument,
                        idType = videoCapture,
                        isSdkCompletedWithoutErrors = isFivePercentRuleFulfilled,
                        isCaptureCompleted = validationPhase == ValidationPhase.SCAN_PASSPORT
                            || validationPhase == ValidationPhase.SCAN_ID_BACK
                    )
                )
            }

    /**
     * Maybe.toSingle turns an empty lookup into a NoSuchElementException, which then fails the zip
     * in createEmptyIdScanEntry.
     */
    private fun getModuleTypeName(moduleType: String): a0_2<String> =
        database.moduleTypeDao().getModuleTypeName(moduleType).toSingle()

    private fun setFlowModules(entity: FlowModulesEntity): b_2 = database.flowModulesDao().setFlowModules(entity)

    companion object {
        // Holds the deltas that decodeName adds up, and the byte at index 1 gives the base values
        // for every reflective method name.
        private val nameBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val encodedChars: CharArray = charArrayOf()
        // Passed with each character to the mixing method in decodeChars.
        private val charKey: Long = 5611458700784988871L
        // Each of the three int keys is used either directly as a method argument or after an XOR
        // with the 64-bit constant, which yields an offset, length or step adjustment in
        // decodeShorts.
        private val shortOffsetKey: Int = -655540838
        private val shortLengthKey: Int = -524715926
        private val shortStepKey: Int = -1170120073
        // When not null, decodeShorts reads the length and characters from this table instead of
        // encodedShorts.
        private val encodedBytes: ByteArray? = byteArrayOf()

        // Null text fields from the response become empty strings, while the classification and
        // readability booleans are copied as they are.
        private fun toIdScanResultEntity(
            idScanId: Long,
            step: IdScan.ScanStep,
            response: ResponseIdScan
        ): IdScanResultEntity {
            // Worked out first because the status chosen below depends on whether it is null or
            // empty.
            val error = mapScanError(response)
            val stepName = step.name
            val classification = response.classification
            val readability = response.readability
            val label = response.label ?: ""
            // Both values come from ResponseIdScan.dispatch, which is given the response and a
            // pair of numeric selectors. A null text result becomes empty, and the number is cast
            // to Int.
            val resultText = (ResponseIdScan.dispatch(
                arrayOf<Any?>(response), -50107454, 50107456, System.identityHashCode(response)
            ) as String?) ?: ""
            val resultNumber = ResponseIdScan.dispatch(
                arrayOf<Any?>(response), -72634502, 72634503, System.identityHashCode(response)
            ) as Int
            val details = response.details ?: ""
            // The stored status depends on whether the scan produced an error
            val status = if (!error.isNullOrEmpty()) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // Each argument is built from platform values by shifting or by the sign of a
                // float, plus a fixed offset. For example, a sign of 0 turns the third argument
                // into -1526208986.
                decodeShorts(
                    2 - TextUtils.getOffsetBefore("", 0),
                    (-8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 1526208986,
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37).toShort(),
                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) - 945047027
                )
            } else {
                decodeChars(
                    (33217 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                    TextUtils.indexOf("", "", 0, 0),
                    TextUtils.getOffsetBefore("", 0) + 7
                )
            }.intern()
            return IdScanResultEntity(
                idScanId,
                stepName,
                classification,
                readability,
                label,
                resultText,
                resultNumber,
                details,
                status,
                error,
                response.idType ?: ""
            )
        }

        // Returns the simple name of one error class, or null when the response passes every
        // check.
        private fun mapScanError(responseIdScan: ResponseIdScan): String? {
            // Only an unclassified response that still carries an id type can be reported as an
            // unacceptable type. The type is compared, ignoring case, with a string built by
            // decodeChars.
            if (!responseIdScan.classification && responseIdScan.idType != null) {
                val idType = responseIdScan.idType
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val key = (10418 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar()
                val offset = Color.blue(0) + 7
                val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                val length = 20 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)
                if (idType.equals(decodeChars(key, offset, length).intern(), true)) {
                    return IdTypeUnacceptableError::class.simpleName
                }
            }

            // The first failing check wins. For example, glare 15 and sharpness 10 give
            // ScanGlareError, because glare is tested before sharpness. An unclassified response
            // gives ScanClassificationError whatever its other scores.
            val error: KClass<*>? = when {
                !responseIdScan.classification -> ScanClassificationError::class
                responseIdScan.glare < 20 -> ScanGlareError::class
                responseIdScan.sharpness < 20 -> ScanSharpnessError::class
                // Unlike glare and sharpness, whose lower bound is 20, shadow fails only when it
                // is strictly above 1.0.
                responseIdScan.shadow > 1.0 -> ScanShadowError::class
                !responseIdScan.readability -> ReadabilityError::class
                // The type of the response's error object is checked only after all the score
                // checks have passed.
                responseIdScan.error is ScanFacesNotFoundServerError -> ScanFacesNotFoundServerError::class
                else -> null
            }

            return error?.simpleName
        }

        // Builds a reflective method name from the name byte table
        private fun decodeName(count: Byte, base: Byte, start: Byte): String {
            // The output holds count*4+1 bytes. For example, a count of 2 gives a 9-byte name.
            val length = count * 4 + 1
            val source = nameBytes
            // The start argument moves the read position back two entries per unit from index 4.
            var position = 4 - start * 2
            var value = base + 67
            val result = ByteArray(length)
            var written = 0
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                // Each byte is a running sum: the first is base+67, and each later byte adds the
                // next table entry to the one before.
                result[written] = value.toByte()
                if (++written == length) {
                    break
                }
                value += source!![position]
                position++
            }
            // ISO-8859-1 maps each byte to exactly one character, so the name length equals the
            // byte count.
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes a string from the encoded char table through reflectively resolved helpers
        private fun decodeChars(key: Char, offset: Int, length: Int): String {
            // Runs two passes over the same index held in CharDecodeState. The first turns each
            // table char into a mixed Long, and the second narrows those Longs to chars.
            try {
                val state = CharDecodeState()
                val mixed = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // Reads length chars from encodedChars starting at offset, so offset+length
                    // must not go past the table.
                    val encoded = encodedChars[offset + position]

                    // Each reflective helper is looked up once, stored in
                    // CommonConfigBuilder.methodCache under a fixed int key and reused on later
                    // calls. The cache is shared with the other decoders.
                    var widenMethod: Any? = CommonConfigBuilder.methodCache[276083759]
                    if (widenMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            Color.blue(0).toChar(),
                            2532 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>
                        val seed = nameBytes!![1]
                        val base = (seed - 1).toByte()
                        widenMethod = owner.getMethod(
                            decodeName(base, (base.toInt() or 0x1e).toByte(), (seed - 1).toByte()),
                            Int::class.java
                        )
                        CommonConfigBuilder.methodCache[276083759] = widenMethod
                    }
                    // The static method is invoked with a null receiver and the char's code, and
                    // its result is a Long.
                    val widened = (widenMethod as Method).invoke(null, encoded.code) as Long

                    var mixMethod: Any? = CommonConfigBuilder.methodCache[-408333954]
                    if (mixMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 50,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            3217 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val seed = nameBytes!![1]
                        val base = (seed - 1).toByte()
                        mixMethod = owner.getMethod(
                            decodeName(base, (base.toInt() or 0x20).toByte(), (seed - 1).toByte()),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        CommonConfigBuilder.methodCache[-408333954] = mixMethod
                    }
                    // The mix combines the widened value, the current index, charKey and the
                    // caller's key, so the same table char gives different output at different
                    // positions.
                    mixed[position] = (mixMethod as Method).invoke(
                        null, widened, state.index.toLong(), charKey, key.code
                    ) as Long

                    // The index is not incremented in this loop. The advance helper is given the
                    // state object twice and is expected to move state.index, otherwise the loop
                    // would not end.
                    var advanceMethod: Any? = CommonConfigBuilder.methodCache[-889968282]
                    if (advanceMethod == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val nameLength = (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 39
                        val nameKey = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17520).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = CommonConfigBuilder.resolveClass(
                            nameLength,
                            nameKey,
                            1993 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)
                        ) as Class<*>
                        val seed = nameBytes!![1]
                        val base = (seed - 1).toByte()
                        advanceMethod = owner.getMethod(
                            decodeName(base, (base.toInt() or 0x21).toByte(), (seed - 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-889968282] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }

                // The second pass resets the shared index to zero before reusing the advance
                // helper.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Only the low 16 bits of each mixed Long survive the Int-then-Char
                    // conversion.
                    chars[state.index] = mixed[state.index].toInt().toChar()

                    // Uses the same cache key as the first pass, so the method found there is
                    // reused here.
                    var advanceMethod: Any? = CommonConfigBuilder.methodCache[-889968282]
                    if (advanceMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", "") + 39,
                            (17520 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1993 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val seed = nameBytes!![1]
                        val base = (seed - 1).toByte()
                        advanceMethod = owner.getMethod(
                            decodeName(base, (base.toInt() or 0x21).toByte(), (seed - 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-889968282] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException, so the cause
                // is rethrown to give callers the original error.
                throw e.cause ?: e
            }
        }

        // Decodes a string from the encoded byte or short table through reflectively resolved helpers
        private fun decodeShorts(lengthSeed: Int, mask: Byte, stepSeed: Int, shift: Short, offsetSeed: Int): String {
            // Works out a character count, chooses a source table and then builds the string one
            // character at a time in a StringBuilder that the append helper also receives.
            try {
                val state = ShortDecodeState()
                val builder = StringBuilder()
                val lengthKey = shortLengthKey

                var countMethod: Any? = CommonConfigBuilder.methodCache[-1293342587]
                if (countMethod == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val nameLength = elapsedRealtime.compareTo(0L) + 38
                    val nameKey = (17520 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = CommonConfigBuilder.resolveClass(
                        nameLength,
                        nameKey,
                        zoomControlsTimeout.compareTo(0L) + 1992
                    ) as Class<*>
                    val base = (nameBytes!![1] - 1).toByte()
                    countMethod = owner.getMethod(decodeName(base, base, base), Int::class.java, Int::class.java)
                    CommonConfigBuilder.methodCache[-1293342587] = countMethod
                }
                // A result of -1 means the count is stored in a table rather than given by the
                // arguments.
                var count = (countMethod as Method).invoke(null, lengthSeed, lengthKey) as Int

                val useTable = count == -1
                if (useTable) {
                    // Each byte of the table is first passed through a cached single-argument
                    // helper, and the transformed copy takes the place of the local reference.
                    var bytes: ByteArray? = encodedBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (k in bytes.indices) {
                            var byteMethod: Any? = CommonConfigBuilder.methodCache[-987807742]
                            if (byteMethod == null) {
                                val nameLength = 79 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val nameKey = ((Process.myTid() shr 22) + 11005).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = CommonConfigBuilder.resolveClass(
                                    nameLength,
                                    nameKey,
                                    1580 - uptimeMillis.compareTo(0L)
                                ) as Class<*>
                                val seed = nameBytes!![1]
                                val base = (seed - 1).toByte()
                                byteMethod = owner.getMethod(
                                    decodeName(base, (base.toInt() or 0x37).toByte(), (seed - 1).toByte()),
                                    Int::class.java
                                )
                                CommonConfigBuilder.methodCache[-987807742] = byteMethod
                            }
                            decoded[k] = (byteMethod as Method).invoke(null, bytes[k].toInt()) as Byte
                        }
                        bytes = decoded
                    }
                    // When a byte table exists, its entry at the helper-computed position, XORed
                    // and shifted by the length key, gives the count. Otherwise the count comes
                    // from encodedShorts at offsetSeed plus the XORed offset key.
                    count = if (bytes != null) {
                        val table = encodedBytes
                        val offsetKey = shortOffsetKey
                        var offsetMethod: Any? = CommonConfigBuilder.methodCache[-1293342587]
                        if (offsetMethod == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val nameLength = 40 - uptimeMillis.compareTo(0L)
                            val nameKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 17520).toChar()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = CommonConfigBuilder.resolveClass(
                                nameLength,
                                nameKey,
                                1994 - elapsedCpuTime.compareTo(0L)
                            ) as Class<*>
                            val base = (nameBytes!![1] - 1).toByte()
                            offsetMethod = owner.getMethod(decodeName(base, base, base), Int::class.java, Int::class.java)
                            CommonConfigBuilder.methodCache[-1293342587] = offsetMethod
                        }
                        val position = (offsetMethod as Method).invoke(null, offsetSeed, offsetKey) as Int
                        ((table!![position].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            + (shortLengthKey.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                    } else {
                        ((encodedShorts!![offsetSeed + (shortOffsetKey.toLong() xor 0x8c09094e0b97869L).toInt()]
                            .toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                            + (shortLengthKey.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                    }
                }

                // A count of zero or below skips building, and the method returns an empty string.
                if (count > 0) {
                    // Puts the offset at the far end of the run, so later reads move backwards
                    // through the table. The byte table gets one extra position.
                    state.offset = offsetSeed + count - 2 + (shortOffsetKey.toLong() xor 0x8c09094e0b97869L).toInt() +
                        (if (useTable) 1 else 0)
                    val stepKey = shortStepKey

                    var appendMethod: Any? = CommonConfigBuilder.methodCache[1823500468]
                    if (appendMethod == null) {
                        val nameLength = 31 - ExpandableListView.getPackedPositionChild(0L)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = CommonConfigBuilder.resolveClass(
                            nameLength,
                            (1 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2157
                        ) as Class<*>
                        val names = nameBytes!!
                        val base = (names[1] - 1).toByte()
                        val size = names.size.toByte()
                        appendMethod = owner.getMethod(
                            decodeName(base, size, (size - 4).toByte()),
                            Any::class.java,
                            Int::class.java,
                            Int::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[1823500468] = appendMethod
                    }
                    // The helper uses the state, step seed, step key and builder to set
                    // state.current. The first character is then appended to the StringBuilder the
                    // helper returns.
                    val target = (appendMethod as Method).invoke(null, state, stepSeed, stepKey, builder) as StringBuilder
                    target.append(state.current)
                    state.previous = state.current

                    // This XORed copy is only used to find out whether a byte table exists. The
                    // loop below reads and XORs the original entries itself.
                    var xored: ByteArray? = encodedBytes
                    if (xored != null) {
                        val copy = ByteArray(xored.size)
                        for (k in xored.indices) {
                            copy[k] = (xored[k].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        }
                        xored = copy
                    }
                    val useBytes = xored != null

                    state.index = 1
                    // Each later character is the previous one plus ((entry+shift) xor mask). For
                    // example, a previous code of 65, a sum of 3 and a mask of 0 give 68.
                    while (state.index < count) {
                        if (useBytes) {
                            // The offset is decremented after each read, so entries are read in
                            // reverse order.
                            val value = (encodedBytes!![state.offset--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (encodedShorts!![state.offset--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.index++
                    }
                }
                // The builder holds count characters: the one from the helper plus count-1 from
                // this loop.
                return builder.toString()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
