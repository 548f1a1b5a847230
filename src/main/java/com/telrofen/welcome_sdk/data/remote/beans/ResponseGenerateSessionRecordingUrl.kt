/*
 * Holds one URL string read from an HTTP response body and gives it value semantics through
 * equals, hashCode and toString. Parsing runs fromResponse → dispatch → fromArgs → parse, which
 * reads the body once, builds a JSONObject and looks up a key whose name decryptString produces at
 * runtime; toString builds its surrounding text with decryptText the same way. The companion's
 * init block sets up key material before any decoding, and most methods also rewrite shared static
 * counters with no synchronization. Both decoders resolve helper methods by reflection through
 * CommonConfigBuilder and cache each Method under an integer id.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.CharScrambler
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class ResponseGenerateSessionRecordingUrl(private val url: String) {
    fun getUrl(): String {
        // Updating stateC here is a side effect only; the returned value is just the stored field.
        stateC = (stateD + 23) % 128
        return this.url
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            val i = stateD + 121
            stateC = i % 128
            return i % 2 == 0
        }
        // A null argument also fails this is-check, so equals(null) returns false.
        if (obj !is ResponseGenerateSessionRecordingUrl) {
            return false
        }
        // Kotlin's != on strings compares content through equals, so two instances with the same
        // url text are equal, matching hashCode below.
        if (this.url != obj.url) {
            val i = stateD + 101
            stateC = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        stateD = (stateC + 105) % 128
        // Delegating to url.hashCode keeps equal urls producing equal hashes; the stateD writes
        // around it do not affect the returned value.
        val hash = this.url.hashCode()
        stateD = (stateC + 59) % 128
        return hash
    }

    override fun toString(): String {
        // 57 is only the initial capacity; the builder grows if the decoded pieces plus url are
        // longer.
        val sb = StringBuilder(57)
        var seed2 = KeyEvent.getMaxKeyCode() shr 16
        val objArr1 = arrayOfNulls<Any>(1)
        decryptText("", seed2, objArr1)
        // The result has the form firstPiece + url + secondPiece, each piece decoded by
        // decryptText and interned.
        sb.append((objArr1[0] as String).intern()).append(url)
        seed2 = TextUtils.getTrimmedLength("")
        val objArr2 = arrayOfNulls<Any>(1)
        decryptText("", seed2, objArr2)
        sb.append((objArr2[0] as String).intern())
        val result = sb.toString()
        val i = stateD + 29
        stateC = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {
        /**
         * Table read by decodeName; initNameKeys assigns it with its seed.
         */
        private var nameKeyBytes: ByteArray? = null
        private var nameKeySeed = 0
        /**
         * Combined by xor with a fixed constant to form the first argument of
         * CharScrambler.transform in decryptText.
         */
        private var textKey = 0L

        // Counters updated on every call; their parity keeps the guarded branches from firing.
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0

        /**
         * Table read by decodeString; initKeys assigns it with its seed.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed = 0

        /**
         * Counters used only by parse and decryptString, kept apart from stateA to stateD.
         */
        private var parseStateA = 0
        private var parseStateB = 0
        private var parseStateC = 0
        private var parseStateD = 0
        /**
         * xor-ed with a second constant in decryptString to get the one mask value applied at
         * every position.
         */
        private var xorKey = 0L

        /**
         * Runs on first access to the companion, so calling fromResponse or parse sets up the key
         * fields before any decoder reads them.
         */
        init {
            initNameKeys()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initTextKey()
            initKeys()
            parseStateA = 0
            parseStateB = 1
            parseStateC = 0
            parseStateD = 1
            xorKey = -8177352782918590646L
            val i = stateC + 95
            stateD = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initNameKeys() {
            nameKeyBytes = byteArrayOf()
            nameKeySeed = 189
        }

        @JvmStatic
        fun initTextKey() {
            textKey = 3352963219054436559L
        }

        @JvmStatic
        fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 154
        }

        /**
         * Builds a string of length 1 - 2*s: the first byte is 116 - 2*b, and each following byte
         * adds nameKeyBytes[index] to the running value, starting at index i + 5. With s = 0 the
         * length is 1 and the loop returns after one byte without reading the table; s must be 0
         * or negative for a non-negative array size.
         */
        private fun decodeName(s: Short, i: Int, b: Byte): String {
            var index = i + 4
            var value = 116 - b * 2
            val length = 1 - s * 2
            val key = nameKeyBytes
            val out = ByteArray(length)
            var pos = 0
            if (key == null) {
                value = index + length
            }
            while (true) {
                index++
                out[pos] = value.toByte()
                if (++pos == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += key!![index]
            }
        }

        /**
         * Builds a string of length 1 - 3*b3 starting from the value 105 - 3*b2 and subtracting
         * successive keyBytes entries read from index 2*b + 4; the loop stops once the write index
         * reaches -3*b3, the last slot.
         */
        private fun decodeString(b: Byte, b2: Byte, b3: Int): String {
            val bArr = keyBytes
            var i = b * 2 + 4
            var b22 = 105 - b2 * 3
            val i3 = b3 * 3
            val bArr2 = ByteArray(1 - i3)
            val last = 0 - i3
            var i2 = 0
            if (bArr == null) {
                val next = i + 1
                b22 = -i + b22
                i = next
            }
            while (true) {
                bArr2[i2] = b22.toByte()
                val next = i2 + 1
                if (i2 == last) {
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                val k = bArr!![i]
                i++
                b22 = -k + b22
                i2 = next
            }
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(response: ResponseBody): ResponseGenerateSessionRecordingUrl {
            // Wraps the body in a one-element array for dispatch and casts the returned Any back
            // to this type.
            val obj = dispatch(arrayOf<Any?>(response), 1664789529, -1664789529, System.currentTimeMillis().toInt())
            return obj as ResponseGenerateSessionRecordingUrl
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return fromArgs(args)
        }

        private fun fromArgs(args: Array<Any?>): Any {
            // args[0] must be a ResponseBody, or this cast throws ClassCastException.
            val body = args[0] as ResponseBody
            stateC = (stateD + 15) % 128
            val parsed = parse(body)
            val i = stateC + 77
            stateD = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return parsed
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(response: ResponseBody): ResponseGenerateSessionRecordingUrl {
            // OkHttp's string() reads and closes the body, so a ResponseBody can go through parse
            // only once.
            val responseString = response.string()
            // Throws JSONException if the text is not a JSON object.
            val json = JSONObject(responseString)
            val seed = 48767 - View.combineMeasuredStates(0, 0)
            val keyArr = arrayOfNulls<Any>(1)
            decryptString("", seed, keyArr)
            // optString returns an empty string instead of throwing when the key is missing, so a
            // response without the field still yields an instance.
            val url = json.optString((keyArr[0] as String).intern())
            val parsed = ResponseGenerateSessionRecordingUrl(url)
            val i = parseStateD + 51
            parseStateC = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return parsed
        }

        // Decodes an obfuscated literal with the outer key and stores it in objArr[0].
        private fun decryptText(s: String?, seed: Int, objArr: Array<Any?>) {
            val start = stateB + 105
            stateA = start % 128
            if (start % 2 != 0) {
                throw NullPointerException()
            }
            val chars = s?.toCharArray()
            val scrambler = CharScrambler()
            // transform returns a char array whose first four slots act as a rolling key; decoded
            // text begins at index 4.
            val result = CharScrambler.transform(textKey xor -0x71ddf7b3f1878c1bL, chars, seed)
            scrambler.index = 4
            while (true) {
                val i2 = scrambler.index
                if (i2 >= result.size) {
                    break
                }
                stateA = (stateB + 21) % 128
                val i3 = i2 - 4
                scrambler.offset = i3
                // Each char is xor-ed with key slot i2 % 4, so positions 4 to 7 pair with slots 0
                // to 3 and position 8 wraps back to slot 0.
                val mixed = (result[i2].code xor result[i2 % 4].code).toLong()
                val position = i3.toLong()
                val key = textKey
                // The reflected helper takes the mixed value, the output position i3 and textKey,
                // and its Char result replaces result[i2].
                result[i2] = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = position
                    args[0] = mixed
                    // The Method is resolved once per id and then reused from methodCache on later
                    // calls.
                    var method: Any? = CommonConfigBuilder.methodCache.get(-1815179041)
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            79 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (48234 - View.MeasureSpec.getSize(0)).toChar(),
                            445 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and a throwable
                    // without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // The loop has no other increment of scrambler.index, so it ends only if this
                // helper advances that index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = scrambler
                    args[0] = scrambler
                    var method: Any? = CommonConfigBuilder.methodCache.get(-510646515)
                    if (method == null) {
                        val i4 = 87 - Color.green(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = CommonConfigBuilder.resolveClass(
                            i4,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            View.MeasureSpec.getMode(0) + 955
                        ) as Class<*>
                        // The helper's method name is produced by decodeName from the byte at
                        // index 1 of nameKeyBytes.
                        val b = nameKeyBytes!![1]
                        val b1 = (-b).toByte()
                        method = cls.getMethod(
                            decodeName((b - 1).toByte().toShort(), b1.toInt(), (b1 + 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key slots, so the text length is result.size - 4.
            val text = String(result, 4, result.size - 4)
            val end = stateB + 77
            stateA = end % 128
            if (end % 2 != 0) {
                throw NullPointerException()
            }
            objArr[0] = text
        }

        // Decodes an obfuscated literal with the companion key and stores it in objArr[0].
        private fun decryptString(s: String?, d: Int, objArr: Array<Any?>) {
            // Decoding runs in two passes over the same CipherState: the first fills j3 with
            // masked Long values, the second turns each into a Char.
            val sArr: CharArray?
            if (s != null) {
                sArr = s.toCharArray()
                parseStateA = (parseStateB + 41) % 128
            } else {
                sArr = null
            }
            val state = CipherState()
            state.seed = d
            // s must be non-null here; the !! throws NullPointerException for null input.
            val length = sArr!!.size
            val j3 = LongArray(length)
            state.index = 0
            parseStateB = (parseStateA + 51) % 128
            while (true) {
                val index = state.index
                if (index >= sArr.size) {
                    break
                }
                // The helper receives the char code and the state twice, and its Long result is
                // masked below.
                val mask = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = sArr[index].code
                    var method: Any? = CommonConfigBuilder.methodCache.get(-889751658)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val i1 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 70
                        val c1 = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (CommonConfigBuilder.resolveClass(
                            i1,
                            c1,
                            if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(-889751658, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The right-hand operand is the same at each index, so one fixed mask is applied
                // across the whole string.
                j3[index] = mask xor (xorKey xor 0x7924f04176545a52L)
                // The while loop relies on this helper to advance state.index, as no other code
                // here changes it.
                try {
                    val objArr2 = arrayOfNulls<Any>(2)
                    objArr2[1] = state
                    objArr2[0] = state
                    var method: Any? = CommonConfigBuilder.methodCache.get(-693219838)
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            87 - TextUtils.getOffsetAfter("", 0),
                            View.getDefaultSize(0, 0).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 955
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        // The method name comes from decodeString with all three arguments zero.
                        method = cls.getMethod(decodeString(b, b1, b1.toInt()), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, *objArr2)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val cArr2 = CharArray(length)
            // Resets the shared index so the second pass starts again from position 0.
            state.index = 0
            while (true) {
                val index2 = state.index
                if (index2 >= sArr.size) {
                    // The result is stored only after every position has been converted, so
                    // objArr[0] is never left half-built.
                    objArr[0] = String(cArr2)
                    return
                }
                // toInt().toChar() keeps only the low 16 bits of each masked Long.
                cArr2[index2] = j3[index2].toInt().toChar()
                try {
                    val objArr2 = arrayOfNulls<Any>(2)
                    objArr2[1] = state
                    objArr2[0] = state
                    // Uses the same cache id as the first pass, so whichever pass resolves the
                    // Method first, the other reuses it.
                    var method: Any? = CommonConfigBuilder.methodCache.get(-693219838)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val cls = CommonConfigBuilder.resolveClass(
                            87 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (1 - if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1).toChar(),
                            Color.blue(0) + 955
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = cls.getMethod(decodeString(b, b1, b1.toInt()), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, *objArr2)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
