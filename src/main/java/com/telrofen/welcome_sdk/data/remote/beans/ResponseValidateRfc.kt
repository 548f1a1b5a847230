/*
 * Holds the five fields of an RFC validation response and builds them from an OkHttp response
 * body. parse reads the body as JSON, rebuilds each JSON key through decodeKey and reads the
 * values with the lenient opt getters. toString goes through describe and buildDescription, which
 * join labels produced by decryptString with the field values. Both decoders resolve helper
 * methods reflectively on first use and keep them in CommonConfigBuilder.methodCache, so later
 * calls skip the lookup. The companion keeps counters shared by every instance, which isValidRFC,
 * equals, hashCode and buildDescription read and update.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.IndexState
import java.io.IOException
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Every field is set once by the constructor, normally called from parse, and read by isValidRFC,
 * equals, hashCode and buildDescription.
 */
class ResponseValidateRfc(
    private val validRFC: Boolean,
    private val status: String,
    private val message: String,
    private val rfcType: String,
    private val messageCode: Int
) {
    /**
     * Everything here is static and shared by all instances, so the counter values depend on the
     * order of calls across the whole process rather than on any one object.
     */
    companion object {
        // 0xa7e7a9e6dee6e449 as a signed long
        private const val XOR_MASK: Long = -0x5818561921191bb7L

        /**
         * Read by decodeName when it resolves a helper Method name, and only for lookups not yet
         * cached.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0
        /**
         * The three keyMask values are each XORed with XOR_MASK inside decryptString and folded
         * into every output character; initKeys sets them.
         */
        private var keyMaskInt: Int = 0
        private var keyMaskChar: Char = '\u0000'
        private var keyMaskLong: Long = 0L
        /**
         * decryptString proceeds only when decryptCounterA + 1 is odd. decryptCounterA is only
         * ever assigned (decryptCounterB + 53) % 128 right after decryptCounterB took that odd
         * step value, so it stays even: 0 gives B 1 and then A 54, which gives B 55 and then A
         * 108.
         */
        private var decryptCounterA: Int = 0
        private var decryptCounterB: Int = 1
        /**
         * flowState starts at 51, and every later assignment adds an odd constant to an even
         * flowCounter. flowCounter is assigned only from steps that are even while flowState is
         * odd, so by induction flowState stays odd and flowCounter stays even when calls run one
         * at a time.
         */
        private var flowCounter: Int = 0
        private var flowState: Int = 1

        /**
         * Read by decodeKeyName; callers pass count 0, so the table is not indexed in the shown
         * calls.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        private var keyCounterA: Int = 0
        private var keyCounterB: Int = 1
        private var parseCounter: Int = 0
        private var parseState: Int = 1
        /**
         * decodeKey reads this at start + position, so every start and length that parse passes
         * must stay inside it, or the read throws ArrayIndexOutOfBoundsException.
         */
        private var keyTable: CharArray = CharArray(0)
        /**
         * Passed unchanged as the third long argument to the reflective decode step for every
         * character of every key.
         */
        private var keyBase: Long = 8872383920795688908L

        /**
         * Runs once when the class is initialized. The tables and masks are set before flowState,
         * which becomes (0 + 51) % 128 = 51 because flowCounter has not changed yet.
         */
        init {
            initTables()
            initKeys()
            initNameTables()
            flowState = (flowCounter + 51) % 128
        }

        /**
         * Replaces decodeTable and decodeSeed. Names already resolved and cached in methodCache
         * are not rebuilt afterwards.
         */
        @JvmStatic
        fun initTables() {
            decodeTable = ByteArray(0)
            decodeSeed = 246
        }

        /**
         * Sets the three mask values that decryptString folds into each output character; calling
         * it again restores them.
         */
        @JvmStatic
        fun initKeys() {
            keyMaskLong = -6347918340708178871L
            keyMaskInt = -555293623
            keyMaskChar = '\ufd33'
        }

        /**
         * Replaces nameTable, which decodeKeyName reads only for helper lookups not yet cached.
         */
        @JvmStatic
        fun initNameTables() {
            nameTable = ByteArray(0)
            nameSeed = 12
        }

        // Rebuilds a reflective method name from the decode table.
        private fun decodeName(start: Int, offset: Int, length: Byte): String {
            // Builds the name as a running value: the first byte is 117 - start, and each later
            // byte subtracts the next table byte. Reads begin at offset + 5 because position is
            // advanced before the read. The array holds 1 - 2*length bytes, so for example length
            // -4 gives doubled -8, last 8 and nine bytes, while length 0 gives one byte and no
            // table read.
            var current = 117 - start
            val doubled = length * 2
            val table = decodeTable
            var position = offset + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (table == null) {
                current += -last
            }
            while (true) {
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    // The String(bytes, hibyte) constructor puts the given high byte on every
                    // char, so with 0 each char takes the byte's unsigned value in 0..255.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                current += -table!![position]
            }
        }

        // Rebuilds a reflective method name from the name table.
        private fun decodeKeyName(start: Int, count: Int, base: Int): String {
            // Mirrors decodeName but adds table bytes and reads from start*2 + 4 without advancing
            // first. It holds count*2 + 1 bytes. With count 0, as every caller passes, it stores
            // the single byte 100 - base and returns before touching the table, provided nameTable
            // is set.
            var current = 100 - base
            val last = count * 2
            var position = start * 2 + 4
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                val previous = position
                position++
                current = last + previous
            }
            while (true) {
                bytes[index] = current.toByte()
                val next = index + 1
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = table!![position]
                position++
                current += delta
                index = next
            }
        }

        /**
         * Only args[0] drives the result, and it must hold a ResponseValidateRfc or the cast in
         * buildDescription throws ClassCastException.
         */
        @JvmStatic
        fun describe(args: Array<Any?>, seed: Int, check: Int, identity: Int): Any {
            return buildDescription(args)
        }

        /**
         * Appends a decrypted label before each of the five fields, in constructor order, then a
         * closing label, into a builder pre-sized to 137 chars. Each label's shift and mask come
         * from Android framework calls evaluated at call time. intern returns the pooled copy, so
         * repeated descriptions share label instances.
         */
        private fun buildDescription(args: Array<Any?>): Any {
            val rfc = args[0] as ResponseValidateRfc
            val validRFC = rfc.validRFC
            val status = rfc.status
            val message = rfc.message
            val rfcType = rfc.rfcType
            val messageCode = rfc.messageCode
            val builder = StringBuilder(137)

            val validShift = -753627258 - android.os.Process.getGidForName("")
            val validMask = (22852 - Drawable.resolveOpacity(0, 0)).toChar()
            val validLabel = arrayOfNulls<Any>(1)
            decryptString("\u0000\u0000\u0000\u0000", validShift, validMask, "", "", validLabel)
            builder.append((validLabel[0] as String).intern()).append(validRFC)

            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val statusShift = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1185709782
            val statusMask = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val statusLabel = arrayOfNulls<Any>(1)
            decryptString("\u0000\u0000\u0000\u0000", statusShift, statusMask, "", "", statusLabel)
            builder.append((statusLabel[0] as String).intern()).append(status)

            val messageShift = View.combineMeasuredStates(0, 0)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val messageMask = (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
            val messageLabel = arrayOfNulls<Any>(1)
            decryptString("\u0000\u0000\u0000\u0000", messageShift, messageMask, "", "", messageLabel)
            builder.append((messageLabel[0] as String).intern()).append(message)

            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val typeShift = 1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
            val typeMask = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val typeLabel = arrayOfNulls<Any>(1)
            decryptString("\u0000\u0000\u0000\u0000", typeShift, typeMask, "", "", typeLabel)
            builder.append((typeLabel[0] as String).intern()).append(rfcType)

            val codeShift = Color.argb(0, 0, 0, 0)
            val codeMask = (View.resolveSize(0, 0) + 11069).toChar()
            val codeLabel = arrayOfNulls<Any>(1)
            decryptString("\u0000\u0000\u0000\u0000", codeShift, codeMask, "", "", codeLabel)
            builder.append((codeLabel[0] as String).intern()).append(messageCode)

            val endShift = AndroidCharacter.getMirror('0').code - 582021123
            val endMask = (KeyEvent.getModifierMetaStateMask().toByte() + 35582).toChar()
            val endLabel = arrayOfNulls<Any>(1)
            decryptString("\u0000\u0000\u0000\u0000", endShift, endMask, "", "", endLabel)
            val description = builder.append((endLabel[0] as String).intern()).toString()

            // flowState is odd under the class invariant, so step is even, for example 51 + 47 =
            // 98 on first use. flowCounter becomes 98 and the description is returned.
            val step = flowState + 47
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return description
        }

        // Decrypts a label, resolving the helper methods reflectively and caching them.
        private fun decryptString(
            table: String?,
            shift: Int,
            mask: Char,
            key: String?,
            cipher: String?,
            out: Array<Any?>
        ) {
            // With decryptCounterA even, step is odd and decryption proceeds. On the first call
            // step is 1, so decryptCounterB becomes 1 and then decryptCounterA becomes 54.
            val step = decryptCounterA + 1
            decryptCounterB = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val cipherChars = cipher?.toCharArray()
            val keyChars = key?.toCharArray()
            val tableChars: CharArray?
            if (table != null) {
                tableChars = table.toCharArray()
                decryptCounterA = (decryptCounterB + 53) % 128
            } else {
                tableChars = null
            }
            // DecryptState carries index and value between this loop and the reflective helpers.
            // index is the output position, and value is read back after each round.
            val state = DecryptState()
            val keyLength = keyChars!!.size
            // Key and table chars are copied so the per-round writes below change only local
            // arrays. Before any round, the mask alters the first key char and the shift alters
            // the third table char.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + shift
            val outputLength = cipherChars!!.size
            val output = CharArray(outputLength)
            state.index = 0
            while (state.index < outputLength) {
                decryptCounterB = (decryptCounterA + 59) % 128
                val cache = CommonConfigBuilder.methodCache
                // The first helper takes the state and returns a table index. Its Method is
                // resolved once, stored under a fixed cache key and reused by later rounds and
                // calls.
                val first = try {
                    var firstIndexMethod = cache[-741942535]
                    if (firstIndexMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            TextUtils.indexOf("", '0', 0, 0) + 46,
                            (4877 - TextUtils.indexOf("", '0')).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 3304
                        ) as Class<*>
                        // The name's position and length come from decodeTable's size narrowed to
                        // Byte, so the name depends on the table present when this lookup first
                        // runs.
                        val tableSize = decodeTable!!.size.toByte()
                        val nameOffset = (tableSize - 5).toByte()
                        firstIndexMethod = owner.getMethod(
                            decodeName(tableSize.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                            Any::class.java
                        )
                        cache[-741942535] = firstIndexMethod
                    }
                    (firstIndexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's failure in InvocationTargetException, so the
                    // cause is rethrown to give callers the helper's own exception. Errors with no
                    // cause are rethrown as they are.
                    throw e.cause ?: e
                }
                val second = try {
                    var secondIndexMethod = cache[-926250207]
                    if (secondIndexMethod == null) {
                        val nameLength = 79 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = CommonConfigBuilder.loadClass(
                            nameLength,
                            (12797 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            875 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val nameOffset: Byte = -1
                        secondIndexMethod = owner.getMethod(
                            decodeName(5, nameOffset.toInt(), (nameOffset + 1).toByte()),
                            Any::class.java
                        )
                        cache[-926250207] = secondIndexMethod
                    }
                    (secondIndexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // rotated multiplies the key char at index % 4 by 32718. It goes to the mix helper
                // with the table char at first, and that helper is called only for its effect on
                // state.
                val rotated = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var mixMethod = cache[-1287371856]
                    if (mixMethod == null) {
                        val nameLength = 125 - AndroidCharacter.getMirror('0').code
                        val uptime = SystemClock.elapsedRealtime()
                        mixMethod = (CommonConfigBuilder.loadClass(
                            nameLength,
                            (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                            TextUtils.indexOf("", '0') + 3800
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1287371856] = mixMethod
                    }
                    (mixMethod as Method).invoke(null, state, rotated, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char helper's result replaces the table char at second, and state.value
                // replaces the key char at second, so each round changes the key and table used by
                // the next.
                val keyed = keyCopy[second].code * 32718
                val tableValue = tableCopy[first]
                val mixedChar = try {
                    var charMethod = cache[-1881309358]
                    if (charMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            36 - TextUtils.lastIndexOf("", '0', 0, 0),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 3468
                        ) as Class<*>
                        val nameOffset: Byte = -1
                        charMethod = owner.getMethod(
                            decodeName(0, nameOffset.toInt(), (nameOffset + 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1881309358] = charMethod
                    }
                    (charMethod as Method).invoke(null, keyed, tableValue.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = mixedChar
                val current = state.value
                keyCopy[second] = current
                val position = state.index
                // The output char is state.value XOR the cipher char XOR the three masks, each
                // first XORed with XOR_MASK. The int and char masks are narrowed before widening
                // back, and only the low 16 bits of the total survive the final toChar.
                val mixed = (current.code xor cipherChars[position].code).toLong() xor
                    (keyMaskLong xor XOR_MASK) xor
                    (keyMaskInt.toLong() xor XOR_MASK).toInt().toLong() xor
                    (keyMaskChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()
                output[position] = mixed.toInt().toChar()
                state.index = position + 1
            }
            // The result leaves through out[0] rather than a return value; callers cast it to
            // String.
            out[0] = String(output)
        }

        /**
         * body.string() reads the whole body and consumes it, so the same ResponseBody cannot be
         * read again. A read failure surfaces as IOException, and malformed text as JSONException
         * from the JSONObject constructor.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseValidateRfc {
            val json = JSONObject(body.string())

            // Each JSON key is decoded from keyTable with a mask, start and length computed from
            // framework calls, then interned before the lookup.
            val validMask = Color.blue(0).toChar()
            val validStart = Color.rgb(0, 0, 0) + 16777216
            val validLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
            val validKey = arrayOfNulls<Any>(1)
            decodeKey(validMask, validStart, validLength, validKey)
            // The opt getters fall back to a default instead of throwing: false for a missing or
            // non-boolean value here, empty text for optString and 0 for optInt. Absent fields
            // therefore never fail parsing.
            val validRFC = json.optBoolean((validKey[0] as String).intern())

            val statusMask = (8769 - (android.os.Process.myPid() shr 22)).toChar()
            val statusStart = Color.red(0) + 8
            val complexFloat = TypedValue.complexToFloat(0)
            val statusLength = 6 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
            val statusKey = arrayOfNulls<Any>(1)
            decodeKey(statusMask, statusStart, statusLength, statusKey)
            val status: String = json.optString((statusKey[0] as String).intern())

            val messageMask = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val messageStart = Drawable.resolveOpacity(0, 0) + 14
            val messageLength = 7 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val messageKey = arrayOfNulls<Any>(1)
            decodeKey(messageMask, messageStart, messageLength, messageKey)
            val message: String = json.optString((messageKey[0] as String).intern())

            val typeMask = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val typeStart = TextUtils.indexOf("", '0', 0) + 22
            val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val typeLength = (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 7
            val typeKey = arrayOfNulls<Any>(1)
            decodeKey(typeMask, typeStart, typeLength, typeKey)
            val rfcType: String = json.optString((typeKey[0] as String).intern())

            val codeMask = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 34915).toChar()
            val codeStart = 28 - (ViewConfiguration.getTapTimeout() shr 16)
            val codeLength = 11 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val codeKey = arrayOfNulls<Any>(1)
            decodeKey(codeMask, codeStart, codeLength, codeKey)
            val messageCode = json.optInt((codeKey[0] as String).intern())

            // Values are passed in constructor order; parseState is then set from parseCounter.
            val response = ResponseValidateRfc(validRFC, status, message, rfcType, messageCode)
            parseState = (parseCounter + 49) % 128
            return response
        }

        // Decodes a JSON key from the key table, resolving the helper methods reflectively and caching them.
        private fun decodeKey(mask: Char, start: Int, length: Int, out: Array<Any?>) {
            // Works in two passes over the same IndexState: the first turns each keyTable char
            // into a decoded long, and the second narrows those longs to chars. Neither loop
            // increments state.index itself, so each ends only when the advance helper moves the
            // index to length.
            val state = IndexState()
            val codes = LongArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= length) {
                    break
                }
                keyCounterA = (keyCounterB + 51) % 128
                // start + position must lie inside keyTable for every position below length.
                val encoded = keyTable[start + position]
                val cache = CommonConfigBuilder.methodCache
                val rawCode = try {
                    var readMethod = cache[276083759]
                    if (readMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            TextUtils.indexOf("", "") + 48,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            2532 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        readMethod = owner.getMethod(decodeKeyName(0, 0, 3), Int::class.javaPrimitiveType)
                        cache[276083759] = readMethod
                    }
                    (readMethod as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decode helper receives the raw code together with the position, keyBase and
                // the mask's code.
                val index = state.index.toLong()
                val base = keyBase
                val decoded = try {
                    var decodeMethod = cache[-408333954]
                    if (decodeMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 50,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            3217 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        val name = decodeKeyName(0, 0, 1)
                        val longType = Long::class.javaPrimitiveType
                        decodeMethod = owner.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-408333954] = decodeMethod
                    }
                    (decodeMethod as Method).invoke(null, rawCode, index, base, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codes[position] = decoded
                try {
                    var advanceMethod = cache[-889968282]
                    if (advanceMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            38 - TextUtils.indexOf("", '0', 0),
                            (17519 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -16775223 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        advanceMethod = owner.getMethod(decodeKeyName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyCounterA = (keyCounterB + 31) % 128
            }
            // In the second pass each long keeps only its low 16 bits when narrowed through Int to
            // Char.
            val chars = CharArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= length) {
                    // The key leaves through out[0]; a length of 0 skips both loops and yields a
                    // zero-length string.
                    out[0] = String(chars)
                    return
                }
                keyCounterB = (keyCounterA + 19) % 128
                chars[position] = codes[position].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // The first pass has already stored a Method under this key, unless the cache
                    // changed in between, so this lookup normally finds it.
                    var advanceMethod = cache[-889968282]
                    if (advanceMethod == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            38 - TextUtils.lastIndexOf("", '0'),
                            (17519 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            1992 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>
                        advanceMethod = owner.getMethod(decodeKeyName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Updates flowCounter as a side effect. With flowState odd, as the class keeps it, step is
     * even (51 + 79 = 130 from the start), so flowCounter becomes 2 and the field is returned.
     */
    fun isValidRFC(): Boolean {
        val step = flowState + 79
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return validRFC
    }

    /**
     * Compares all five fields in constructor order and returns at the first difference. Both
     * parity gates pass under the class invariant, for example 51 + 53 = 104 and 51 + 103 = 154.
     */
    override fun equals(other: Any?): Boolean {
        val step = flowState + 53
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        if (this === other) return true
        if (other !is ResponseValidateRfc) return false

        if (validRFC != other.validRFC) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (rfcType != other.rfcType) return false
        if (messageCode != other.messageCode) {
            // Leaves flowState odd: after the first gate flowCounter is 104, so flowState becomes
            // 217 % 128 = 89.
            flowState = (flowCounter + 113) % 128
            return false
        }
        val endStep = flowState + 103
        flowCounter = endStep % 128
        if (endStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return true
    }

    /**
     * Folds the fields with multiplier 31, with the boolean contributing 1 or 0. With flowCounter
     * even, a true validRFC moves counter to an odd value, so result stays 1: from flowCounter 2,
     * flowState becomes 109, counter becomes 81, flowState becomes 81 and result is 1. Objects
     * that equals accepts therefore hash alike while the invariant holds.
     */
    override fun hashCode(): Int {
        var counter = flowCounter
        flowState = (counter + 107) % 128
        var result = if (validRFC) 1 else 0
        if (result == 1) {
            counter += 79
            flowState = counter % 128
            result = if (counter % 2 == 0) 0 else 1
        }
        return (((result * 31 + status.hashCode()) * 31 + message.hashCode()) * 31 + rfcType.hashCode()) * 31 +
            messageCode.hashCode()
    }

    /**
     * Delegates to describe with this as args[0]. The cast to String holds because
     * buildDescription returns the builder's text.
     */
    override fun toString(): String {
        return describe(arrayOf<Any?>(this), 1626177925, -1626177925, System.identityHashCode(this)) as String
    }
}
