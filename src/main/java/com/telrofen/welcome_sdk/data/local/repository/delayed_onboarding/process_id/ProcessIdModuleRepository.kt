/*
 * Persists the process-ID step of a delayed onboarding flow through Room DAOs wrapped in RxJava
 * types. createEmptyProcessIdEntry inserts a blank ProcessIdEntity and links it to a flow
 * configuration through a FlowModulesEntity. updateProcessIdEntry later finds that row through the
 * flow module table and marks it completed, and saveProcessIdResult stores the OCR fields of an
 * IdProcessResult and flags a related entity. Nothing touches the database until the returned
 * Single, Maybe or Completable is subscribed. The OCR map keys come from the companion's decoders,
 * which resolve their step functions by reflection and cache them in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.room.Transaction

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.results.IdProcessResult

import java.lang.reflect.Method

import javax.inject.Inject

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

/**
 * The injected DelayedOnboardingDatabase is the only instance state, and every method reaches its
 * DAOs through it on each call.
 */
class ProcessIdModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    @Transaction
    fun createEmptyProcessIdEntry(configId: Long, executionOrder: Int): b_2 {
        // zip subscribes to all three sources and calls the combiner only after each has emitted
        // once. An error from any of them fails the returned Completable, and saveFlowModule then
        // never runs. The Long from insertProcessId becomes the module reference, so an insert
        // emitting 7 with flow config 3 saves FlowModulesEntity(0, 3, name, 7, executionOrder).
        return a0_2.zip(
            database.processIdDao().insertProcessId(ProcessIdEntity(0L, false, false)),
            getProximityModuleId(ModuleTypeTables.PROCESS_ID.tableName),
            database.delayedOnboardingDao().getFlowConfigId(configId)
        ) { processIdId: Long, moduleTypeName: String, flowConfigId: Long ->
            Triple(processIdId, moduleTypeName, flowConfigId)
        }.flatMapCompletable { (processIdId, moduleTypeName, flowConfigId) ->
            saveFlowModule(
                FlowModulesEntity(0L, flowConfigId, moduleTypeName, processIdId, executionOrder)
            )
        }
    }

    /**
     * Returns the DAO's Maybe unchanged, so empty and error behaviour is whatever getProcessId
     * defines.
     */
    fun fetchProcessIdEntry(processIdId: Long): l<ProcessIdEntity> {
        return database.processIdDao().getProcessId(processIdId)
    }

    fun saveProcessIdResult(
        idProcessResult: IdProcessResult,
        sdkVersion: Long
    ): b_2 {
        val ocrData = idProcessResult.ocrData
        // The map is built only when ocrData exists; otherwise the entity stores a null map rather
        // than an empty one.
        val ocr = if (ocrData != null) {
            // Each key is produced by decodeA or decodeB and then interned, and the values are
            // nullable. The registration, issue and expiration dates and the not-extracted field
            // go through string templates, so a null there is stored as the text "null". Address
            // values use safe calls, so a missing address object leaves null values under their
            // keys. If two keys decode equal, mapOf keeps the later pair.
            mapOf(
                decodeA("", ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 10).intern() to ocrData.getBirthDate(),
                decodeA("", View.resolveSize(0, 0) + 8).intern() to ocrData.getFullName(),
                decodeB("", null, null, Color.blue(0) + 127).intern() to ocrData.getFirstName(),
                decodeB("", null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern() to ocrData.getMiddleName(),
                decodeA("", 8 - Gravity.getAbsoluteGravity(0, 0)).intern() to ocrData.getLastName(),
                decodeA("", 7 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern() to ocrData.getAddress(),
                decodeA("", KeyEvent.getDeadChar(0, 0) + 6).intern() to ocrData.getGender(),
                decodeB("", null, null, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127).intern() to "${ocrData.getRegistrationDate()}",
                decodeA("", 9 - (android.os.Process.myTid() shr 22)).intern() to "${ocrData.getIssueDate()}",
                decodeB("", null, null, ImageFormat.getBitsPerPixel(0) + 128).intern() to "${ocrData.getExpirationDate()}",
                decodeA("", android.os.Process.getGidForName("") + 15).intern() to ocrData.getClaveDeElector(),
                decodeA("", 3 - TextUtils.indexOf("", '0')).intern() to ocrData.getCurp(),
                decodeB("", null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern() to ocrData.getNumeroEmisionCredencial(),
                decodeA("", Color.blue(0) + 3).intern() to ocrData.getCic(),
                decodeB("", null, null, Gravity.getAbsoluteGravity(0, 0) + 127).intern() to ocrData.getOcr(),
                decodeB("", null, null, (android.os.Process.myTid() shr 22) + 127).intern() to "${ocrData.getNotExtracted()}",
                decodeA("", 13 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).intern() to ocrData.getIssuingCountry(),
                decodeB("", null, null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127).intern() to ocrData.getAddressFields()?.getStreet(),
                decodeA("", 6 - signOf(AudioTrack.getMinVolume())).intern() to ocrData.getAddressFields()?.getColony(),
                decodeA("", 10 - Color.argb(0, 0, 0, 0)).intern() to ocrData.getAddressFields()?.getPostalCode(),
                decodeB("", null, null, 127 - (KeyEvent.getMaxKeyCode() shr 16)).intern() to ocrData.getAddressFields()?.getCity(),
                decodeB("", null, null, signOf(TypedValue.complexToFloat(0)) + 127).intern() to ocrData.getAddressFields()?.getState(),
                decodeB("", null, null, TextUtils.getOffsetBefore("", 0) + 127).intern() to ocrData.getAddressFieldsFromStatement()?.getStreet(),
                decodeB("", null, null, KeyEvent.keyCodeFromString("") + 127).intern() to ocrData.getAddressFieldsFromStatement()?.getColony(),
                decodeA("", 23 - View.MeasureSpec.getSize(0)).intern() to ocrData.getAddressFieldsFromStatement()?.getPostalCode(),
                decodeA("", 17 - Color.alpha(0)).intern() to ocrData.getAddressFieldsFromStatement()?.getCity(),
                decodeB("", null, null, 127 - Color.argb(0, 0, 0, 0)).intern() to ocrData.getAddressFieldsFromStatement()?.getState()
            )
        } else {
            null
        }
        // Extended OCR values are converted with toString while null values stay null. With no OCR
        // data or no extended map the entity gets an empty map, unlike ocr above.
        val extendedOcr = idProcessResult.ocrData?.getExtendedOcrJsonData()?.entries
            ?.associate { (key, value) -> key to value?.toString() }
            ?: emptyMap()
        // The result row is inserted first. Only after its Long is emitted does the chain load a
        // ProcessIdEntity by the sdkVersion argument and write back the entity returned by
        // markResultSaved. If that lookup's Maybe completes empty, flatMapCompletable completes
        // without any update.
        return database.processIdResultDao().insertProcessIdResult(
            ProcessIdResultEntity(
                sdkVersion,
                ocr,
                extendedOcr,
                idProcessResult.resultCode.name,
                idProcessResult.error?.toString()
            )
        ).flatMapCompletable { _: Long ->
            database.processIdDao().getProcessId(sdkVersion).flatMapCompletable { entity: ProcessIdEntity ->
                database.processIdDao().updateProcessId(ProcessIdEntity.markResultSaved(entity))
            }
        }
    }

    @Transaction
    fun updateProcessIdEntry(configId: Long): b_2 {
        // The chain goes from the configuration id to the flow config id, then to the module id
        // stored for the process-ID table, then to the entity. Either Maybe step completing empty
        // ends the chain as a completed Completable without an update, while an error from
        // getFlowConfigId fails it.
        return database.delayedOnboardingDao().getFlowConfigId(configId)
            .flatMapMaybe { flowConfigId: Long ->
                database.flowModulesDao()
                    .getModuleIdByConfigId(flowConfigId, ModuleTypeTables.PROCESS_ID.tableName)
            }
            .flatMap { moduleId: Long ->
                database.processIdDao().getProcessId(moduleId)
            }
            .flatMapCompletable { entity: ProcessIdEntity ->
                entity.markCompleted()
                // The same instance is persisted, so the stored row reflects whatever
                // markCompleted changed on it; any return value of markCompleted is ignored.
                database.processIdDao().updateProcessId(entity)
            }
    }

    /**
     * Emits the module type name for the given table name. toSingle turns an empty Maybe into a
     * NoSuchElementException error, which fails the zip in createEmptyProcessIdEntry.
     */
    private fun getProximityModuleId(moduleType: String): a0_2<String> {
        return database.moduleTypeDao().getModuleTypeName(moduleType).toSingle()
    }

    /**
     * Writes one flow module row; in this class it is called only from createEmptyProcessIdEntry
     * after all three zipped sources have emitted.
     */
    private fun saveFlowModule(module: FlowModulesEntity): b_2 {
        return database.flowModulesDao().setFlowModules(module)
    }

    /**
     * Holds the constants and helpers that produce the string keys for the OCR map; none of it
     * touches the database.
     */
    private companion object {
        /**
         * decodeA's step mixing XORs KEY_1 and KEY_3 with ROUND_MASK and cuts the result to a
         * char, while KEY_2 and KEY_4 go straight to the reflective step method as its last
         * argument.
         */
        private const val KEY_1 = '\uc431'
        private const val KEY_2 = '\u8f23'
        private const val KEY_3 = '\uc085'
        private const val KEY_4 = '\u09c4'
        private const val ROUND_MASK = 0x1fb2fb6080829335L
        /**
         * TABLE_SEED is the only argument to the reflective call that yields decodeB's shift.
         */
        private const val TABLE_SEED = 1317680361

        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private val CHAR_TABLE: CharArray? = charArrayOf()
        private val USE_BYTES = true
        private val USE_CHARS = true

        /**
         * Returns 1, 0 or -1 by sign. NaN fails both comparisons and yields -1, while -0f equals
         * 0f and yields 0.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * Same rule as the Float overload, applied to Double.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /** Builds a reflective method name from [NAME_BYTES]. */
        private fun methodName(count: Byte, start: Byte, base: Byte): String {
            // value starts at base + 108, and each later byte subtracts the next NAME_BYTES entry
            // from index start + 5 on, because position is incremented before use. Every call in
            // this class passes count 0, so length is 1 and the loop returns after storing the
            // first byte. NAME_BYTES is then never read, and the name depends on base alone.
            val bytes = NAME_BYTES
            var value = base + 108
            val length = count * 3 + 1
            var position = start + 4
            val out = ByteArray(length)
            var index = 0
            if (bytes == null) {
                value -= length
            }
            while (true) {
                position++
                out[index] = value.toByte()
                if (++index == length) {
                    // Each byte is widened with and 0xFF, so stored values above 127 become chars
                    // 128 to 255 instead of negative codes.
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                value -= bytes!![position]
            }
        }

        /** Invokes a cached static decoder method, rethrowing the underlying cause on failure. */
        private fun invokeDecoder(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            // The cache is keyed by the caller's integer, so each lookup lambda runs only on the
            // first call for its key. Call sites sharing a key share the first Method found: both
            // half-steps of decodeA use 450110991, and both cursor advances in decodeB use
            // -1362111163.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(key)
                if (method == null) {
                    method = lookup()
                    cache.put(key, method)
                }
                // invoke is called with a null receiver, so the resolved method must be static;
                // the arguments are spread from args in order.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the original error; a throwable with no cause is
                // rethrown as is.
                throw e.cause ?: e
            }
        }

        /** Decodes a string key from pairs of characters over 16 rounds. */
        private fun decodeA(encoded: String?, length: Int): String {
            // source!! throws NullPointerException when encoded is null.
            val source = encoded?.toCharArray()
            val state = DecodeState()
            val decoded = CharArray(source!!.size)
            state.position = 0
            val block = CharArray(2)
            // Input is consumed two chars at a time, so an odd-length source throws
            // ArrayIndexOutOfBoundsException at source[position + 1]. This loop never changes
            // state.position itself, so it ends only because the reflective call after each block
            // advances it.
            while (state.position < source.size) {
                block[0] = source[state.position]
                block[1] = source[state.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds: round 0
                // mixes with 58224, round 1 with 17721 and round 2 with -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = block[0]
                    // The left half is mixed with sum and with itself shifted left by 4 plus a
                    // key-derived char. The mix goes to the cached static four-int method together
                    // with the right half, left ushr 5 and KEY_2, and the char it returns replaces
                    // the right half.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (KEY_1.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    block[1] = invokeDecoder(
                        450110991,
                        arrayOf(block[1].code, mixedLeft, left.code ushr 5, KEY_2.code)
                    ) {
                        (CommonConfigBuilder.resolveClass(
                            ImageFormat.getBitsPerPixel(0) + 38,
                            (26629 - View.resolveSize(0, 0)).toChar(),
                            signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 3085
                        ) as Class<*>).getMethod(
                            methodName(0, -1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    // This half-step mirrors the first: the just-updated right half drives the
                    // change to the left half, with KEY_3 in the mix and KEY_4 passed last.
                    // Swapping the two half-steps would change the output.
                    val right = block[1]
                    val mixedRight = (right.code + sum) xor
                        ((right.code shl 4) + (KEY_3.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    block[0] = invokeDecoder(
                        450110991,
                        arrayOf(block[0].code, mixedRight, right.code ushr 5, KEY_4.code)
                    ) {
                        (CommonConfigBuilder.resolveClass(
                            38 - SystemClock.uptimeMillis().compareTo(0L),
                            (26630 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
                            3085 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>).getMethod(
                            methodName(0, -1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    sum -= 40503
                }
                // Both halves are written at the block's start position before state is handed to
                // the method that advances it.
                val position = state.position
                decoded[position] = block[0]
                decoded[position + 1] = block[1]
                invokeDecoder(2107310261, arrayOf(state, state)) {
                    (CommonConfigBuilder.resolveClass(
                        37 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (26630 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 3084
                    ) as Class<*>).getMethod(
                        methodName(0, -1, (-1 and 6).toByte()),
                        Any::class.java,
                        Any::class.java
                    )
                }
            }
            // Only the first length chars are returned. A length larger than the source size
            // throws, and a smaller one drops the tail.
            return String(decoded, 0, length)
        }

        /** Decodes a string key by mapping reversed input through a character table. */
        private fun decodeB(encoded: String?, encodedChars: String?, encodedInts: IntArray?, offset: Int): String {
            // chars and bytes are prepared before a branch is chosen, and only the branch taken
            // uses its input; that branch's !! throws NullPointerException when its input is null.
            val chars = encodedChars?.toCharArray()
            val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val cursor = DecodeCursor()
            // When CHAR_TABLE is non-null, each entry passes through the cached single-int method
            // and the mapped copy replaces the table only in this local variable; the companion
            // array keeps its contents.
            var table = CHAR_TABLE
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    mapped[index] = invokeDecoder(74796453, arrayOf(table[index].code)) {
                        (CommonConfigBuilder.resolveClass(
                            41 - TextUtils.indexOf("", "", 0),
                            View.resolveSize(0, 0).toChar(),
                            signOf(PointF.length(0f, 0f)) + 3611
                        ) as Class<*>).getMethod(
                            methodName(0, -1, (-1 and 0xc).toByte()),
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                }
                table = mapped
            }
            // shift depends only on TABLE_SEED and is subtracted from every table char looked up
            // below.
            val shift = invokeDecoder(1504177578, arrayOf(TABLE_SEED)) {
                (CommonConfigBuilder.resolveClass(
                    67 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    1926 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>).getMethod(
                    methodName(0, -1, (-1 and 0xb).toByte()),
                    Int::class.javaPrimitiveType
                )
            } as Int
            // Output is built in reverse: position i reads input index last - i, so for three
            // inputs output 0 comes from index 2. Bytes are signed, so a byte plus offset that
            // falls outside the table's range throws ArrayIndexOutOfBoundsException.
            if (USE_BYTES) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    val last = cursor.length - 1
                    decoded[index] = (table!![bytes[last - index] + offset].code - shift).toChar()
                    // The cached two-argument method advances the cursor, not this loop, so
                    // without that call the loop would never end.
                    invokeDecoder(-1362111163, arrayOf(cursor, cursor)) {
                        (CommonConfigBuilder.resolveClass(
                            android.os.Process.getElapsedCpuTime().compareTo(0L) + 33,
                            TextUtils.indexOf("", "", 0).toChar(),
                            2646 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>).getMethod(
                            methodName(0, -1, (-1 and 0xd).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                    }
                }
                return String(decoded)
            }
            // Same reversed table lookup over chars, except offset is subtracted from each char
            // code instead of added.
            if (USE_CHARS) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val index = cursor.index
                    val last = cursor.length - 1
                    decoded[index] = (table!![chars[last - index].code - offset].code - shift).toChar()
                    invokeDecoder(-1362111163, arrayOf(cursor, cursor)) {
                        (CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 34,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            2646 - TextUtils.indexOf("", "")
                        ) as Class<*>).getMethod(
                            methodName(0, -1, (-1 and 0xd).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                    }
                }
                return String(decoded)
            }
            // The int branch also subtracts offset, but advances cursor.index itself instead of
            // calling the cached method.
            cursor.length = encodedInts!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val index = cursor.index
                val last = cursor.length - 1
                decoded[index] = (table!![encodedInts[last - index] - offset].code - shift).toChar()
                cursor.index = index + 1
            }
            return String(decoded)
        }
    }
}
