/*
 * Holds thirteen personal and address strings and exposes them through getters, componentN
 * operators, copy, equals, hashCode and toString. Every one of these members also advances the
 * mod-128 counters _stateIndex and _stateSeed, which live in the companion object and are shared
 * by all instances; many members then throw when a new sum has a particular parity. toString does
 * not store its field labels as literals: it decodes each one at call time with decryptString or
 * decodeFromTable. Those decoders find helper methods through CommonConfigBuilder.resolveClass and
 * reflection, and cache each Method in CommonConfigBuilder.methodCache under a fixed integer key.
 * They depend on the companion init having run initDecodeBytes and initKeys first.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IndexState

import java.lang.reflect.Method

import kotlin.math.sign

@Keep
class EKYCForm(
    private val firstName: String,
    private val surName: String,
    private val street: String,
    private val houseNumber: String,
    private val postalCode: String,
    private val state: String,
    private val city: String,
    private val country: String,
    private val phoneNumber: String,
    private val email: String,
    private val taxId: String,
    private val dateOfBirth: String,
    private val nationality: String,
) {
    /**
     * Companion state is static, so every EKYCForm instance and every call on any thread reads and
     * writes the same counters, keys and tables.
     */
    companion object {
        // XOR mask applied to the key fields while decoding.
        private const val KEY_MASK = -0x5818561921191BB7L

        /**
         * Source bytes that decodeString walks to build helper method names; initDecodeBytes sets
         * them.
         */
        private var decodeBytes: ByteArray? = null
        /**
         * Provides the base byte for each decodeString call, either masked or offset; for example,
         * in decryptString the first helper uses (decodeSeed and 7) as its base.
         */
        private var decodeSeed: Int = 0
        /**
         * keyInt, keyLong and keyChar are each XORed with KEY_MASK and folded into every output
         * char of decryptString.
         */
        private var keyInt: Int = 0
        /**
         * Passed through a reflective helper in decodeFromTable to produce the shift that is
         * subtracted from each output char.
         */
        private var charOffset: Int = 0
        private var keyLong: Long = 0L
        /**
         * Substitution table for decodeFromTable; each entry is remapped through a helper before
         * use and the array itself is left unchanged.
         */
        private var charTable: CharArray? = null
        /**
         * Selects the input branch of decodeFromTable: bytes when useByteInput is set, otherwise
         * chars when useCharInput is set, otherwise the int codes.
         */
        private var useByteInput: Boolean = false
        private var useCharInput: Boolean = false
        private var keyChar: Char = '\u0000'

        // Counters advanced on every call.
        private var _operationCounterA: Int = 0
        private var _operationCounterB: Int = 0
        /**
         * Instance members read one of _stateIndex and _stateSeed, add a constant modulo 128 and
         * store the result in the other, so the outcome of any call depends on every earlier call
         * on any instance.
         */
        private var _stateIndex: Int = 0
        private var _stateSeed: Int = 0

        /**
         * initDecodeBytes runs before initKeys, which sets the keys and table. The final step
         * gives _stateIndex = (1 + 121) % 128 = 122 with _stateSeed = 1.
         */
        init {
            decodeSeed = 0
            initDecodeBytes()
            _operationCounterA = 0
            _operationCounterB = 1
            _stateIndex = 0
            _stateSeed = 1
            initKeys()
            _stateIndex = (_stateSeed + 121) % 128
        }

        /**
         * Builds a byte array of length 1 - 4 * lengthKey; for example, lengthKey -1 gives 5
         * bytes. The first byte is base + 112. Each following byte subtracts the next entry of
         * decodeBytes, read from index 4 - 3 * indexKey onward. Each byte then becomes one char.
         */
        private fun decodeString(base: Byte, lengthKey: Byte, indexKey: Byte): String {
            val scaled = lengthKey * 4
            val source = decodeBytes
            var value = base + 112
            var index = 3 - indexKey * 3
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                value = last + -index
                position = -1
            }
            while (true) {
                position++
                decoded[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                value += -source!![index]
            }
        }

        /**
         * Sets both input flags to true, so decodeFromTable takes its byte branch after this runs.
         */
        @JvmStatic
        fun initKeys() {
            keyLong = -6347918340708178871L
            keyInt = -555293623
            keyChar = '\udac2'
            charTable = charArrayOf()
            charOffset = 1317680192
            useCharInput = true
            useByteInput = true
        }

        /**
         * Also sets decodeSeed to 9, which the decoders mask or offset to get the base byte for
         * each helper name.
         */
        @JvmStatic
        fun initDecodeBytes() {
            decodeBytes = byteArrayOf()
            decodeSeed = 9
        }

        /** Decodes a string from its table, key and data and stores it in out[0]. */
        private fun decryptString(
            tableText: String?,
            tableShift: Int,
            keyXor: Char,
            keyText: String?,
            dataText: String?,
            out: Array<Any?>,
        ) {
            // Each input that is not null becomes a char array and updates the operation counters,
            // while a null input stays null. key, table and data are then dereferenced with !!.
            val data = if (dataText != null) {
                _operationCounterB = (_operationCounterA + 87) % 128
                dataText.toCharArray()
            } else {
                null
            }
            val key = if (keyText != null) {
                val chars = keyText.toCharArray()
                _operationCounterB = (_operationCounterA + 25) % 128
                chars
            } else {
                null
            }
            val table = if (tableText != null) {
                val chars = tableText.toCharArray()
                _operationCounterA = (_operationCounterB + 49) % 128
                chars
            } else {
                null
            }
            // The decoder works on copies of key and table, so it can XOR key[0], shift table[2]
            // and replace entries at each step without touching the arrays it received.
            val state = DecodeState()
            val keyLength = key!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor keyXor.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val dataLength = data!!.size
            val decoded = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                // The first helper derives an index into tableCopy from the current state. Its
                // Method is looked up once under cache key -741942535 and reused afterwards, and
                // resolveClass picks its class from three values computed from platform calls.
                val tableIndex = try {
                    val args = arrayOf<Any?>(state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-741942535]
                    if (method == null) {
                        val classIndex = 45 - (KeyEvent.getMaxKeyCode() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.resolveClass(
                            classIndex,
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4878).toChar(),
                            (Process.myTid() shr 22) + 3304,
                        ) as Class<*>
                        val base = (decodeSeed and 7).toByte()
                        val lengthKey = (base - 1).toByte()
                        method = type.getMethod(decodeString(base, lengthKey, lengthKey), Any::class.java)
                        cache[-741942535] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException; rethrowing the cause makes the helper's own
                    // exception reach the caller.
                    throw e.cause ?: e
                }
                // The second helper derives the key position that this step overwrites.
                val keyIndex = try {
                    val args = arrayOf<Any?>(state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-926250207]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - View.getDefaultSize(0, 0),
                            (TextUtils.lastIndexOf("", '0') + 12797).toChar(),
                            View.combineMeasuredStates(0, 0) + 876,
                        ) as Class<*>
                        val base: Byte = 0
                        val lengthKey: Byte = base
                        method = type.getMethod(decodeString(base, lengthKey, lengthKey), Any::class.java)
                        cache[-926250207] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through only the first four key chars; for example, index
                // 5 reads keyCopy[1]. The code is multiplied by 32718 before it is passed to the
                // third helper.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                val intType = Int::class.javaPrimitiveType!!
                // The third helper's return value is ignored. It works only by updating state, and
                // its effect is read back through state.currentChar below.
                try {
                    val args = arrayOf<Any?>(state, mixedKey, tableChar.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1287371856]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (CommonConfigBuilder.resolveClass(
                            zoomControlsTimeout.sign + 76,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 3800,
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache[-1287371856] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = keyCopy[keyIndex].code * 32718
                val swapChar = tableCopy[tableIndex]
                // The fourth helper returns a replacement char from the scaled key char and the
                // table char at tableIndex.
                val replaced = try {
                    val args = arrayOf<Any?>(keyProduct, swapChar.code)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1881309358]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            Color.red(0) + 37,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            3468 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        ) as Class<*>
                        val base = (decodeSeed - 4).toByte()
                        val lengthKey = (base - 5).toByte()
                        method = type.getMethod(decodeString(base, lengthKey, lengthKey), intType, intType)
                        cache[-1881309358] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays change on every step, since the table gets the replacement and the
                // key gets the state char, so each output char depends on all earlier steps.
                tableCopy[keyIndex] = replaced
                val stateChar = state.currentChar
                keyCopy[keyIndex] = stateChar
                val position = state.index
                // The output char is the state char XOR the data char XOR the three key values,
                // each unmasked with KEY_MASK. The int part is truncated to 32 bits and the char
                // part to 16 bits before widening, so only those low bits of the mask affect them.
                decoded[position] = (stateChar.code.toLong() xor data[position].code.toLong() xor
                    (keyLong xor KEY_MASK) xor
                    (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                    (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            // The result goes back through the one-element array out rather than as a return
            // value.
            out[0] = String(decoded)
        }

        /** Decodes a string through the char table and stores it in out[0]. */
        private fun decodeFromTable(
            byteText: String?,
            charText: String?,
            codes: IntArray?,
            offset: Int,
            out: Array<Any?>,
        ) {
            // Each input is optional, and only the one picked by the flags below is dereferenced.
            val chars = charText?.toCharArray()
            val bytes = byteText?.toByteArray(charset(""))
            val state = IndexState()
            var table = charTable
            val intType = Int::class.javaPrimitiveType!!
            // When charTable is set, each entry goes through the helper cached under 74796453 and
            // the results fill a new working table.
            if (table != null) {
                _operationCounterB = (_operationCounterA + 55) % 128
                val length = table.size
                val decodedTable = CharArray(length)
                for (position in 0 until length) {
                    val source = table[position]
                    decodedTable[position] = try {
                        val args = arrayOf<Any?>(source.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 41,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3611,
                            ) as Class<*>
                            val base = (decodeSeed - 1).toByte()
                            val lengthKey: Byte = 0
                            method = type.getMethod(decodeString(base, lengthKey, lengthKey), intType)
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // The shift comes from a helper applied to charOffset and is subtracted from every
            // output char in all three branches.
            val currentOffset = charOffset
            val shift = try {
                val args = arrayOf<Any?>(currentOffset)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 67,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        1925 - ExpandableListView.getPackedPositionChild(0L),
                    ) as Class<*>
                    val base = (decodeSeed - 2).toByte()
                    val lengthKey: Byte = 0
                    method = type.getMethod(decodeString(base, lengthKey, lengthKey), intType)
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useByteInput) {
                // Char branch: the input is read in reverse, so for length 3 position 0 reads
                // chars[2] and position 2 reads chars[0]. The char code minus offset indexes the
                // table.
                if (useCharInput) {
                    _operationCounterA = (_operationCounterB + 5) % 128
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val position = state.index
                        var remaining = state.length
                        if (position >= remaining) {
                            out[0] = String(decoded)
                            return
                        }
                        remaining--
                        decoded[position] = (table!![chars[remaining - position].code - offset].code - shift).toChar()
                        // This branch never increments state.index itself. It depends on the
                        // helper, called with state as both arguments, to advance it, and the loop
                        // ends when the index reaches state.length.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1362111163]
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val type = CommonConfigBuilder.resolveClass(
                                    elapsedCpuTime.sign + 33,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2646,
                                ) as Class<*>
                                val base = decodeSeed.toByte()
                                val lengthKey: Byte = 0
                                method = type.getMethod(
                                    decodeString(base, lengthKey, lengthKey),
                                    Any::class.java,
                                    Any::class.java,
                                )
                                cache[-1362111163] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The int-codes branch uses the same reverse order but advances state.index
                // directly.
                state.length = codes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    var position = state.index
                    var remaining = state.length
                    if (position >= remaining) {
                        break
                    }
                    remaining--
                    decoded[position] = (table!![codes[remaining - position] - offset].code - shift).toChar()
                    position++
                    state.index = position
                }
                out[0] = String(decoded)
                return
            }
            // Both parity branches set the same length and array, so the parity only affects
            // _operationCounterB.
            val next = _operationCounterA + 7
            _operationCounterB = next % 128
            val decoded: CharArray
            if (next % 2 == 0) {
                state.length = bytes!!.size
                decoded = CharArray(state.length)
            } else {
                state.length = bytes!!.size
                decoded = CharArray(state.length)
            }
            state.index = 0
            while (true) {
                val position = state.index
                var remaining = state.length
                if (position >= remaining) {
                    out[0] = String(decoded)
                    return
                }
                remaining--
                decoded[position] = (table!![bytes!![remaining - position] + offset].code - shift).toChar()
                // This uses the same cache key, -1362111163, as the char branch, so whichever
                // branch resolves the helper first supplies it to the other.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val classIndex = 35 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val typeChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = CommonConfigBuilder.resolveClass(
                            classIndex,
                            typeChar,
                            2647 - elapsedRealtime.sign,
                        ) as Class<*>
                        val base = decodeSeed.toByte()
                        val lengthKey: Byte = 0
                        method = type.getMethod(
                            decodeString(base, lengthKey, lengthKey),
                            Any::class.java,
                            Any::class.java,
                        )
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                _operationCounterB = (_operationCounterA + 55) % 128
            }
        }
    }

    /**
     * Example from the state after init: _stateSeed = (122 + 23) % 128 = 17, then 17 + 85 = 102,
     * which is even, so _stateIndex becomes 102 and firstName is returned; an odd sum throws
     * NullPointerException.
     */
    operator fun component1(): String {
        _stateSeed = (_stateIndex + 23) % 128
        val next = _stateSeed + 85
        _stateIndex = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return firstName
    }

    /**
     * Throws when _stateSeed + 59 is odd, that is, when _stateSeed is even.
     */
    operator fun component10(): String {
        val next = _stateSeed + 59
        _stateIndex = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return email
    }

    /**
     * Both sums, _stateIndex + 23 and _stateIndex + 15, are odd exactly when _stateIndex is even.
     * taxId is returned only in that case, and otherwise the first check throws.
     */
    operator fun component11(): String {
        var counter = _stateIndex
        val next = counter + 23
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        counter += 15
        _stateSeed = counter % 128
        if (counter % 2 == 0) throw NullPointerException()
        return taxId
    }

    /**
     * Both checks reduce to the same condition: dateOfBirth is returned only when _stateSeed is
     * odd, and the value 1 set at init passes.
     */
    operator fun component12(): String {
        var counter = _stateSeed
        val next = counter + 35
        _stateIndex = next % 128
        if (next % 2 != 0) throw NullPointerException()
        counter += 3
        _stateIndex = counter % 128
        if (counter % 2 != 0) throw NullPointerException()
        return dateOfBirth
    }

    /**
     * Throws when the second sum is even, where that sum is computed from the _stateIndex value
     * just set.
     */
    operator fun component13(): String {
        _stateIndex = (_stateSeed + 41) % 128
        val next = _stateIndex + 41
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return nationality
    }

    operator fun component2(): String {
        _stateIndex = (_stateSeed + 71) % 128
        val next = _stateIndex + 79
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return surName
    }

    operator fun component3(): String {
        _stateIndex = (_stateSeed + 89) % 128
        val next = _stateIndex + 37
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return street
    }

    /**
     * Throws when _stateSeed + 77 is odd, so it returns only when _stateSeed is odd.
     */
    operator fun component4(): String {
        val next = _stateSeed + 77
        _stateIndex = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return houseNumber
    }

    operator fun component5(): String {
        val next = _stateIndex + 51
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return postalCode
    }

    /**
     * Throws ArithmeticException when _stateIndex is odd. For an even _stateIndex the second sum,
     * _stateIndex + 29, is odd, so state is returned.
     */
    operator fun component6(): String {
        var counter = _stateIndex
        val next = counter + 3
        _stateSeed = next % 128
        if (next % 2 == 0) throw ArithmeticException("/ by zero")
        counter += 29
        _stateSeed = counter % 128
        if (counter % 2 == 0) throw NullPointerException()
        return state
    }

    operator fun component7(): String {
        val next = _stateIndex + 49
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return city
    }

    /**
     * Throws ArithmeticException when the second sum is odd.
     */
    operator fun component8(): String {
        _stateSeed = (_stateIndex + 29) % 128
        val next = _stateSeed + 103
        _stateIndex = next % 128
        if (next % 2 != 0) throw ArithmeticException("/ by zero")
        return country
    }

    /**
     * Throws ArithmeticException when _stateIndex is even. The later update to _stateIndex does
     * not affect the return value.
     */
    operator fun component9(): String {
        val next = _stateIndex + 13
        var counter = next % 128
        _stateSeed = counter
        if (next % 2 == 0) throw ArithmeticException("/ by zero")
        counter += 37
        _stateIndex = counter % 128
        return phoneNumber
    }

    /**
     * Each also block in a default argument runs only when the caller omits that argument, so the
     * counter updates depend on which arguments are passed.
     */
    fun copy(
        firstName: String = this.firstName.also {
            _stateIndex = (_stateSeed + 45) % 128
            _stateSeed = (_stateIndex + 119) % 128
        },
        surName: String = this.surName,
        street: String = this.street,
        houseNumber: String = this.houseNumber,
        postalCode: String = this.postalCode,
        state: String = this.state,
        city: String = this.city.also { _stateIndex = (_stateSeed + 71) % 128 },
        country: String = this.country.also { _stateIndex = (_stateSeed + 99) % 128 },
        phoneNumber: String = this.phoneNumber.also { _stateIndex = (_stateSeed + 83) % 128 },
        email: String = this.email,
        taxId: String = this.taxId,
        dateOfBirth: String = this.dateOfBirth.also { _stateSeed = (_stateIndex + 25) % 128 },
        nationality: String = this.nationality,
    ): EKYCForm {
        val form = EKYCForm(
            firstName, surName, street, houseNumber, postalCode, state, city, country,
            phoneNumber, email, taxId, dateOfBirth, nationality,
        )
        // The new form is built first. When _stateSeed + 111 is odd, meaning _stateSeed is even,
        // ArithmeticException is thrown and the form is not returned.
        val next = _stateSeed + 111
        _stateIndex = next % 128
        if (next % 2 != 0) throw ArithmeticException("/ by zero")
        return form
    }

    /**
     * Compares the fields in constructor order, stops at the first mismatch, and updates counters
     * on some of the early-exit paths.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EKYCForm) {
            _stateSeed = (_stateIndex + 21) % 128
            return false
        }
        if (firstName != other.firstName) return false
        if (surName == other.surName) {
            if (street != other.street) return false
            if (houseNumber == other.houseNumber) {
                if (postalCode != other.postalCode) {
                    _stateIndex = (_stateSeed + 93) % 128
                    return false
                }
                if (state != other.state) return false
                if (city != other.city) {
                    _stateIndex = (_stateSeed + 79) % 128
                    return false
                }
                if (country != other.country) return false
                if (phoneNumber == other.phoneNumber) {
                    if (email != other.email) return false
                    if (taxId != other.taxId) return false
                    if (dateOfBirth != other.dateOfBirth) {
                        _stateSeed = (_stateIndex + 89) % 128
                        return false
                    }
                    if (nationality != other.nationality) {
                        val next = _stateSeed + 103
                        _stateIndex = next % 128
                        return next % 2 != 0
                    }
                    return true
                }
                // Reached when phoneNumber differs.
                return false
            }
            // Reached when surName matches but houseNumber differs; this path throws
            // NullPointerException when _stateSeed is even.
            val next = _stateSeed + 5
            _stateIndex = next % 128
            if (next % 2 != 0) throw NullPointerException()
            return false
        }
        // Reached when firstName matches but surName differs.
        return false
    }

    /**
     * When the first check passes, next is even, so counter is even and counter + 1 is odd, which
     * means the second check cannot throw on that path.
     */
    fun getCity(): String {
        val next = _stateSeed + 63
        var counter = next % 128
        _stateIndex = counter
        if (next % 2 != 0) throw NullPointerException()
        counter++
        _stateSeed = counter % 128
        if (counter % 2 == 0) throw ArithmeticException("/ by zero")
        return city
    }

    /**
     * Throws ArithmeticException when _stateSeed is even; otherwise the second update sets
     * _stateIndex and country is returned.
     */
    fun getCountry(): String {
        var counter = _stateSeed
        val next = counter + 59
        _stateIndex = next % 128
        if (next % 2 != 0) throw ArithmeticException("/ by zero")
        counter += 51
        _stateIndex = counter % 128
        return country
    }

    fun getDateOfBirth(): String {
        val next = _stateIndex + 43
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return dateOfBirth
    }

    /**
     * Has no parity check: it only sets _stateSeed from _stateIndex and returns.
     */
    fun getEmail(): String {
        _stateSeed = (_stateIndex + 15) % 128
        return email
    }

    fun getFirstName(): String {
        val next = _stateIndex + 107
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return firstName
    }

    fun getHouseNumber(): String {
        val next = _stateIndex + 63
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return houseNumber
    }

    /**
     * Both checks fail for an even _stateSeed, one with NullPointerException and one with
     * ArithmeticException, so the value is returned only when _stateSeed is odd.
     */
    fun getNationality(): String {
        var counter = _stateSeed
        val next = counter + 63
        _stateIndex = next % 128
        if (next % 2 != 0) throw NullPointerException()
        counter += 17
        _stateIndex = counter % 128
        if (counter % 2 != 0) throw ArithmeticException("/ by zero")
        return nationality
    }

    fun getPhoneNumber(): String {
        val next = _stateSeed + 29
        _stateIndex = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return phoneNumber
    }

    /**
     * Like getEmail, it only advances _stateSeed and never throws.
     */
    fun getPostalCode(): String {
        _stateSeed = (_stateIndex + 105) % 128
        return postalCode
    }

    /**
     * Returns only for an odd _stateSeed; an even value throws ArithmeticException at the first
     * check.
     */
    fun getState(): String {
        var counter = _stateSeed
        val next = counter + 121
        _stateIndex = next % 128
        if (next % 2 != 0) throw ArithmeticException("/ by zero")
        counter += 61
        _stateIndex = counter % 128
        if (counter % 2 != 0) throw NullPointerException()
        return state
    }

    fun getStreet(): String {
        val next = _stateIndex + 121
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return street
    }

    /**
     * Throws ArithmeticException when _stateIndex is even, and advances both counters when it
     * returns.
     */
    fun getSurName(): String {
        val next = _stateIndex + 55
        var counter = next % 128
        _stateSeed = counter
        if (next % 2 == 0) throw ArithmeticException("/ by zero")
        counter += 73
        _stateIndex = counter % 128
        return surName
    }

    fun getTaxId(): String {
        val next = _stateIndex + 59
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return taxId
    }

    /**
     * Combines the same thirteen fields that equals compares, using the usual multiply-by-31 step.
     * Int overflow wraps, so forms that are equal produce the same hash whenever this returns.
     */
    override fun hashCode(): Int {
        _stateIndex = (_stateSeed + 41) % 128
        var result = firstName.hashCode()
        result = 31 * result + surName.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + houseNumber.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + taxId.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + nationality.hashCode()
        // Example from the state after init: _stateIndex = (1 + 41) % 128 = 42, then 42 + 101 =
        // 143, which is odd, so no exception is thrown and _stateSeed becomes 15.
        val next = _stateIndex + 101
        _stateSeed = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return result
    }

    override fun toString(): String {
        // Produces one decoded label followed by the field value for each of the thirteen fields
        // in constructor order, then a decoded closing label.
        val builder = StringBuilder(357)

        // The shift or offset given to each decoder is computed from platform calls. The label
        // comes back in a one-element array and is interned before it is appended.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val firstNameShift = elapsedRealtime.sign + 1561005778
        val firstNameXor = (Color.rgb(0, 0, 0) + 16796352).toChar()
        val firstNameLabel = arrayOfNulls<Any>(1)
        decryptString("", firstNameShift, firstNameXor, "", "", firstNameLabel)
        builder.append((firstNameLabel[0] as String).intern()).append(firstName)

        // surName, postalCode, state, city, country, email, taxId and dateOfBirth take their
        // labels from decodeFromTable. firstName, street, houseNumber, phoneNumber and nationality
        // take theirs from decryptString.
        val surNameOffset = KeyEvent.getDeadChar(0, 0) + 127
        val surNameLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, surNameOffset, surNameLabel)
        builder.append((surNameLabel[0] as String).intern()).append(surName)

        val streetShift = View.MeasureSpec.getMode(0) - 1073898659
        val streetXor = (Process.myPid() shr 22).toChar()
        val streetLabel = arrayOfNulls<Any>(1)
        decryptString("", streetShift, streetXor, "", "", streetLabel)
        builder.append((streetLabel[0] as String).intern()).append(street)

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val houseNumberShift = -1 - packedPositionForChild.sign
        val houseNumberXor = (TextUtils.getOffsetBefore("", 0) + 7447).toChar()
        val houseNumberLabel = arrayOfNulls<Any>(1)
        decryptString("", houseNumberShift, houseNumberXor, "", "", houseNumberLabel)
        builder.append((houseNumberLabel[0] as String).intern()).append(houseNumber)

        val postalCodeOffset = ExpandableListView.getPackedPositionChild(0L) + 128
        val postalCodeLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, postalCodeOffset, postalCodeLabel)
        builder.append((postalCodeLabel[0] as String).intern()).append(postalCode)

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val stateOffset = 128 - zoomControlsTimeout.sign
        val stateLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, stateOffset, stateLabel)
        builder.append((stateLabel[0] as String).intern()).append(state)

        val cityOffset = Color.red(0) + 127
        val cityLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, cityOffset, cityLabel)
        builder.append((cityLabel[0] as String).intern()).append(city)

        val minVolume = AudioTrack.getMinVolume()
        val countryOffset = 127 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val countryLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, countryOffset, countryLabel)
        builder.append((countryLabel[0] as String).intern()).append(country)

        val phoneNumberShift = TextUtils.getOffsetBefore("", 0)
        val minVolumeAgain = AudioTrack.getMinVolume()
        val phoneNumberXor =
            (4196 - (if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1)).toChar()
        val phoneNumberLabel = arrayOfNulls<Any>(1)
        decryptString("", phoneNumberShift, phoneNumberXor, "", "", phoneNumberLabel)
        builder.append((phoneNumberLabel[0] as String).intern()).append(phoneNumber)

        val emailOffset = 127 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val emailLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, emailOffset, emailLabel)
        builder.append((emailLabel[0] as String).intern()).append(email)

        val taxIdOffset = (Process.myPid() shr 22) + 127
        val taxIdLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, taxIdOffset, taxIdLabel)
        builder.append((taxIdLabel[0] as String).intern()).append(taxId)

        val dateOfBirthOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127
        val dateOfBirthLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, dateOfBirthOffset, dateOfBirthLabel)
        builder.append((dateOfBirthLabel[0] as String).intern()).append(dateOfBirth)

        val elapsedCpuTime = Process.getElapsedCpuTime()
        val nationalityShift = 1 - elapsedCpuTime.sign
        val nationalityXor = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 34404).toChar()
        val nationalityLabel = arrayOfNulls<Any>(1)
        decryptString("", nationalityShift, nationalityXor, "", "", nationalityLabel)
        builder.append((nationalityLabel[0] as String).intern()).append(nationality)

        val closingOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 127
        val closingLabel = arrayOfNulls<Any>(1)
        decodeFromTable("", null, null, closingOffset, closingLabel)
        val text = builder.append((closingLabel[0] as String).intern()).toString()
        // The counter is advanced after the whole text is built, so an exception from any decoder
        // leaves the counters as they were.
        _stateIndex = (_stateSeed + 95) % 128
        return text
    }
}
