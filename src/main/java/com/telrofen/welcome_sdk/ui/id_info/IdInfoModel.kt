/*
 * Holds six text fields read from an identity document and builds them from
 * `IncodeWelcome.OCRData`, rebuilds them from a Parcel, or renders them as labelled text. Label
 * text and the keys looked up in the extended OCR data are produced at run time by the companion's
 * `decodeTable` and `decodeText` and by `Decoder.decodeKey`. Each of these resolves static helper
 * methods by reflection and stores them in `CommonConfigBuilder.methodCache` under fixed integer
 * keys. Both the companion and `Decoder` use the same keys, so whichever call resolves a helper
 * first fills the slot for the other. Parceling writes the fields in a fixed order that
 * `Creator.readModel` reads back in the same order.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexCounter

import java.lang.reflect.Method

/**
 * Every field is a non-null String: `fromOcrData` substitutes empty strings for missing OCR
 * values, and `readModel` demands a non-null string for each parceled slot.
 */
@Suppress("DEPRECATION")
data class IdInfoModel(
    val fullName: String,
    val dateOfBirth: String,
    val sex: String,
    val address: String,
    val documentNumber: String,
    val expiryDate: String
) : Parcelable {
    /**
     * Static state here is shared by every instance: a name byte table, step counters kept modulo
     * 128, a character table and two long keys used by the decoders.
     */
    companion object {
        /**
         * Byte table that `decodeName` adds up into reflective method names; `initCipher` sets it
         * to an empty array.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var stepA = 0
        private var stepB = 0
        private var counterA = 0
        private var counterB = 0
        /**
         * Character table sliced by `decodeTable`: each output character starts from the entry at
         * `offset` plus its position.
         */
        private var spoofChars = CharArray(0)
        /**
         * Long key passed unchanged to the second reflective helper in `decodeTable`.
         */
        private var maskThreshold = 0L
        /**
         * Long key for `decodeText`: XORed with a constant to seed `CharCipher.transform`, and
         * passed as is to the per-character helper.
         */
        private var recognitionThreshold = 0L

        /**
         * Companion initializers run in declaration order: this block fills the tables and keys
         * first, then `CREATOR` is created, and then the block below overwrites `counterA` from
         * `counterB`, giving (1 + 5) % 128 = 6.
         */
        init {
            initCipher()
            stepA = 0
            stepB = 1
            counterA = 0
            counterB = 1
            initThresholds()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IdInfoModel> = Creator()

        init {
            counterA = (counterB + 5) % 128
        }

        /**
         * Missing data never fails here: a null `data` or null fields become empty strings, so the
         * result is always a complete model.
         */
        @JvmStatic
        fun fromOcrData(data: IncodeWelcome.OCRData?): IdInfoModel {
            // `orEmpty` maps a null name, whether `data` or the field is null, to an empty string.
            val fullName = data?.fullName.orEmpty()
            val dateOfBirth = data?.birthDate.orEmpty()
            val sex = data?.gender.orEmpty()
            val address = data?.address.orEmpty()
            // The extended OCR data takes precedence over the plain CIC value
            val documentNumber = (data?.extendedOcrJsonData?.let { extended ->
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // The key char, table offset and length passed to `decodeKey` are derived from
                // framework calls, and the decoded text is the map key for the document number.
                extended[Decoder.decodeKey(
                    Color.red(0).toChar(),
                    ViewConfiguration.getMaximumFlingVelocity() shr 16,
                    15 - scrollFriction.compareTo(0.0f)
                ).intern()]
            } ?: if (data != null) data.cic else "") as String
            // Unlike the document number, the expiry date has no plain fallback: if the extended
            // data or its key is absent the value is an empty string.
            val expiryDate = (data?.extendedOcrJsonData?.let { extended ->
                extended[Decoder.decodeKey(
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    15 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 7
                ).intern()]
            } ?: "") as String
            // Named arguments keep each value bound to its field even though several share the
            // String type.
            return IdInfoModel(
                fullName = fullName,
                dateOfBirth = dateOfBirth,
                sex = sex,
                address = address,
                documentNumber = documentNumber,
                expiryDate = expiryDate
            )
        }

        /**
         * Empties the character table and sets both long keys; runs from the first companion
         * initializer before any decoder is called.
         */
        @JvmStatic
        fun initThresholds() {
            spoofChars = charArrayOf()
            maskThreshold = 2220338899592098482L
            recognitionThreshold = 714827861129038191L
        }

        /**
         * Resets the name byte table to an empty array and sets the seed; runs before the step
         * counters are assigned.
         */
        @JvmStatic
        fun initCipher() {
            nameBytes = byteArrayOf()
            nameSeed = 130
        }

        // Builds a reflective method name from the name byte table
        private fun decodeName(startIndex: Int, seed: Int, count: Int): String {
            var value = 116 - seed
            val bytes = nameBytes
            val last = count * 3
            var index = 3 - startIndex * 3
            val out = ByteArray(last + 1)
            var position = 0
            // With no table the start value is replaced by `index + last`, and only a zero `count`
            // can finish without dereferencing the table.
            if (bytes == null) {
                value = index + last
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val next = bytes!![index]
                position++
                value = next + value
            }
        }

        // Unscrambles a slice of the character table through cached reflective helpers
        private fun decodeTable(key: Char, offset: Int, length: Int): String {
            val counter = IndexCounter()
            val codes = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val tableChar = spoofChars[offset + position]
                // `methodCache` is shared with `Decoder` and keyed by fixed integers, so a Method
                // resolved here is reused there and vice versa.
                val cache = CommonConfigBuilder.methodCache
                val code = try {
                    // Each helper is resolved once: on a cache miss, the class comes from
                    // `resolveClass` with three computed arguments, and the static method is found
                    // by name and parameter types, then stored.
                    var method = cache[276083759]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val type = CommonConfigBuilder.resolveClass(
                            TextUtils.getTrimmedLength("") + 48,
                            (1 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                            2531 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0x13, 0), Int::class.javaPrimitiveType)
                        cache[276083759] = method
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in `InvocationTargetException`, so its
                    // cause is rethrown to surface the helper's own error; if there is no cause,
                    // the original is rethrown.
                    throw e.cause ?: e
                }
                val index = counter.index.toLong()
                val threshold = maskThreshold
                val decoded = try {
                    var method = cache[-408333954]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = CommonConfigBuilder.resolveClass(
                            51 - elapsedRealtime.compareTo(0L),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            View.MeasureSpec.getMode(0) + 3217
                        ) as Class<*>
                        val name = decodeName(0, nameBytes!![0].toInt(), 0)
                        val longType = Long::class.javaPrimitiveType
                        // Looks up the combining helper by its exact signature (long, long, long,
                        // int), matching the four values passed below.
                        method = type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-408333954] = method
                    }
                    (method as Method).invoke(null, code, index, threshold, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores the decoded code at the current position before the counter is advanced.
                codes[position] = decoded
                try {
                    var method = cache[-889968282]
                    if (method == null) {
                        val length2 = PointF.length(0.0f, 0.0f)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val type = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", "", 0, 0) + 39,
                            (length2.compareTo(0.0f) + 17520).toChar(),
                            elapsedCpuTime.compareTo(0L) + 1992
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0x10, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass restarts the shared counter at 0 and reuses the same advancing helper.
            val chars = CharArray(length)
            counter.index = 0
            stepA = (stepB + 71) % 128
            while (counter.index < length) {
                val position = counter.index
                val step = stepA + 25
                stepB = step % 128
                // `toInt().toChar()` keeps only the low 16 bits of each decoded long, so values
                // above 65535 wrap.
                chars[position] = codes[position].toInt().toChar()
                val cache = CommonConfigBuilder.methodCache
                if (step % 2 == 0) {
                    try {
                        var method = cache[-889968282]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 39,
                                (17520 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                1993 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0x10, 0), Any::class.java, Any::class.java)
                            cache[-889968282] = method
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                try {
                    var method = cache[-889968282]
                    if (method == null) {
                        val mirrored = AndroidCharacter.getMirror('0').code - 9
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = CommonConfigBuilder.resolveClass(
                            mirrored,
                            (17521 - scrollFriction.compareTo(0.0f)).toChar(),
                            packedPositionForChild.compareTo(0L) + 1994
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0x10, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Unscrambles a ciphered string through cached reflective helpers
        private fun decodeText(text: String?, start: Int): String {
            val step = stepA + 5
            stepB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // A null text passes null to `transform`; `toString` always passes an empty string.
            val source = if (text != null) {
                text.toCharArray().also { stepA = (stepB + 93) % 128 }
            } else {
                null
            }
            val cipher = CharCipher()
            // The transform seed is `recognitionThreshold` XORed with a fixed mask, and `start`
            // selects where in the source the transform begins.
            val chars = CharCipher.transform(recognitionThreshold xor 0x8e22084c0e7873e5UL.toLong(), source, start)
            cipher.index = 4
            while (cipher.index < chars.size) {
                val position = cipher.index
                // `offset` counts from 0 for the first payload char, so position 4 gets offset 0
                // and position 9 gets offset 5.
                cipher.offset = position - 4
                val offset = cipher.offset
                // Each payload char is XORed with key char `position % 4`; for example position 6
                // uses `chars[2]`.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val key = recognitionThreshold
                val cache = CommonConfigBuilder.methodCache
                val decoded = try {
                    var method = cache[-1815179041]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - (ViewConfiguration.getTouchSlop() shr 8),
                            (48234 - (android.os.Process.myTid() shr 22)).toChar(),
                            445 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod("", longType, longType, longType)
                        cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = cache[-510646515]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            Color.argb(0, 0, 0, 0) + 87,
                            View.MeasureSpec.getMode(0).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 955
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars; with exactly four transformed chars the result is empty.
            return String(chars, 4, chars.size - 4)
        }
    }

    /**
     * Private singleton with its own tables, counters and `maskThreshold`, separate from the
     * companion's same-named fields; it only serves `decodeKey` for `fromOcrData`.
     */
    private object Decoder {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var stepA = 0
        private var stepB = 0
        private var spoofChars = CharArray(0)
        private var maskThreshold = 0L

        /**
         * Runs once on first access to `Decoder`, so its table and key are set before the first
         * `decodeKey` call.
         */
        init {
            initCipher()
            stepA = 0
            stepB = 1
            spoofChars = charArrayOf()
            maskThreshold = 1409086386273847476L
        }

        private fun initCipher() {
            nameBytes = byteArrayOf()
            nameSeed = 24
        }

        // Builds a reflective method name from the name byte table
        private fun decodeName(count: Int, startIndex: Int, seed: Int): String {
            var index = startIndex + 4
            var value = 100 - seed
            val scaled = count * 3
            val bytes = nameBytes
            // Sizing by `1 - scaled` with `last = -scaled` gives one byte for `count` 0.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (bytes == null) {
                value = -index + last
                position = -1
            }
            while (true) {
                position++
                out[position] = value.toByte()
                index++
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -bytes!![index] + value
            }
        }

        // Unscrambles a slice of the key table through cached reflective helpers
        fun decodeKey(key: Char, offset: Int, length: Int): String {
            val counter = IndexCounter()
            val codes = LongArray(length)
            counter.index = 0
            stepA = (stepB + 43) % 128
            while (counter.index < length) {
                val position = counter.index
                // Reads `spoofChars` from `offset` onward; `offset + length` must stay within the
                // table.
                val tableChar = spoofChars[offset + position]
                val cache = CommonConfigBuilder.methodCache
                val code = try {
                    var method = cache[276083759]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = CommonConfigBuilder.resolveClass(
                            49 - scrollFriction.compareTo(0.0f),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            2532 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, -1, 3), Int::class.javaPrimitiveType)
                        cache[276083759] = method
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = counter.index.toLong()
                val threshold = maskThreshold
                val decoded = try {
                    var method = cache[-408333954]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            KeyEvent.normalizeMetaState(0) + 50,
                            Color.argb(0, 0, 0, 0).toChar(),
                            3217 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        val name = decodeName(0, -1, 1)
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-408333954] = method
                    }
                    (method as Method).invoke(null, code, index, threshold, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores the decoded long here; it is narrowed to a char only in the second pass.
                codes[position] = decoded
                try {
                    var method = cache[-889968282]
                    if (method == null) {
                        val keyCode = 39 - KeyEvent.keyCodeFromString("")
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = CommonConfigBuilder.resolveClass(
                            keyCode,
                            (scrollFriction.compareTo(0.0f) + 17519).toChar(),
                            elapsedRealtime.compareTo(0L) + 1992
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, -1, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass restarts the counter at 0 and converts each long with
            // `toInt().toChar()`, keeping the low 16 bits.
            val chars = CharArray(length)
            counter.index = 0
            stepA = (stepB + 53) % 128
            while (counter.index < length) {
                val position = counter.index
                val step = stepB + 111
                stepA = step % 128
                chars[position] = codes[position].toInt().toChar()
                val cache = CommonConfigBuilder.methodCache
                if (step % 2 != 0) {
                    try {
                        var method = cache[-889968282]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = 38 - packedPositionForChild.compareTo(0L)
                            val second = (17520 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = CommonConfigBuilder.resolveClass(
                                first,
                                second,
                                1994 - elapsedRealtime.compareTo(0L)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, -1, 0), Any::class.java, Any::class.java)
                            cache[-889968282] = method
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                try {
                    var method = cache[-889968282]
                    if (method == null) {
                        val first = 39 - View.combineMeasuredStates(0, 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = CommonConfigBuilder.resolveClass(
                            first,
                            (elapsedRealtimeNanos.compareTo(0L) + 17519).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 1993
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, -1, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }
    }

    /**
     * The counters named here resolve to `Creator`'s own companion fields, which shadow the outer
     * companion's, so parcel reads update separate state.
     */
    class Creator : Parcelable.Creator<IdInfoModel> {
        /**
         * Delegates to `readModel`, then steps the counters; the model returned is the one read
         * from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): IdInfoModel {
            counterB = (counterA + 59) % 128
            val readModel = readModel(parcel)
            (counterA + 43).also {
                counterB = it % 128
                if (it % 2 != 0) {
                    throw NullPointerException()
                }
            }
            return readModel
        }

        /**
         * Builds the array Android requests for parceled arrays through `allocateModels`, which
         * returns `size` null slots.
         */
        override fun newArray(size: Int): Array<IdInfoModel?> {
            (counterA + 29).also {
                counterB = it % 128
                if (it % 2 != 0) {
                    allocateModels(size)
                    throw NullPointerException()
                }
            }
            val allocateModels = allocateModels(size)
            (counterB + 13).also {
                counterA = it % 128
                if (it % 2 == 0) {
                    18 / 0
                }
            }
            return allocateModels
        }

        /**
         * Reads the six strings in exactly the order `writeToParcel` writes them; `!!` turns a
         * missing or null slot into a `NullPointerException`.
         */
        fun readModel(parcel: Parcel): IdInfoModel = IdInfoModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!).also {
            counterB = (counterA + 121) % 128
        }

        /**
         * `arrayOfNulls` fills every slot with null for the caller to populate; a negative `size`
         * throws `NegativeArraySizeException`.
         */
        fun allocateModels(size: Int): Array<IdInfoModel?> {
            val step = counterB + 53
            var next = step % 128
            counterA = next
            val models = arrayOfNulls<IdInfoModel>(size)
            if (step % 2 == 0) {
                68 / 0
            }
            next += 39
            counterB = next % 128
            if (next % 2 != 0) {
                65 / 0
            }
            return models
        }

        /**
         * `Creator`'s counters start at 1 and 0, independent of the outer companion's values.
         */
        companion object {
            private var counterA = 1
            private var counterB = 0
        }
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors; the counter
     * updates here touch the outer companion's fields.
     */
    override fun describeContents(): Int {
        counterB = (counterA + 5) % 128
        counterA = (counterB + 117) % 128
        return 0
    }

    /**
     * Writes all six fields in a fixed order and ignores `flags`; adding or reordering a field
     * requires the same change in `readModel`.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also { counterA = (counterB + 45) % 128 }.writeString(fullName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(sex)
        parcel.writeString(address)
        parcel.writeString(documentNumber)
        parcel.writeString(expiryDate)
        (counterB + 17).also {
            counterA = it % 128
            if (it % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Interleaves each field value with a decoded label: two labels come from slices of the
     * character table and five from `decodeText` with an empty source. The initial capacity of 178
     * only sizes the builder and does not cap the output. `intern` returns the pooled copy of each
     * label.
     */
    override fun toString(): String {
        val builder = StringBuilder(178)
        val text = builder
            .append(decodeTable((ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), AudioTrack.getMaxVolume().compareTo(0.0f) - 1, Color.blue(0) + 21).intern()).append(fullName)
            .append(decodeText("", ViewConfiguration.getKeyRepeatTimeout() shr 16).intern()).append(dateOfBirth)
            .append(decodeText("", ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).intern()).append(sex)
            .append(decodeTable((-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(), 21 - KeyEvent.normalizeMetaState(0), 10 - TextUtils.indexOf("", "")).intern()).append(address)
            .append(decodeText("", View.MeasureSpec.getMode(0)).intern()).append(documentNumber)
            .append(decodeText("", SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).intern()).append(expiryDate)
            .append(decodeText("", -1 - android.os.Process.getGidForName("")).intern())
            .toString()
        // Steps the shared counters after the text is built; the returned string does not depend
        // on them.
        counterA = (counterB + 73) % 128
        return text
    }
}
