/*
 * Turns an HTTP response body that holds a JSON array into a list of FlowIndexItem, one per array
 * element, and exposes that list through flowIndexes(), equals, hashCode and toString. fromBody
 * reads each element's two string fields, whose key names are built at run time by decryptString,
 * while toString wraps the list between two strings built by decodeString. Both builders call
 * helper methods that are looked up by reflection through CommonConfigBuilder.resolveClass and
 * stored in CommonConfigBuilder.methodCache under fixed integer ids, so a later call reuses the
 * stored Method instead of resolving it again. The companion's mutable counters and tables are
 * shared by every instance and every call. Its init block must run first, because the builders
 * read keyChars, keyInt, nameBytes and the three mask fields that it sets.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import okhttp3.ResponseBody
import org.json.JSONArray
import java.lang.reflect.Method

/**
 * Holds the parsed items in response order. Equality and hashing depend only on this list.
 */
class ResponseFlowIndexes(
    private val flowIndexes: List<FlowIndexItem>,
) {
    /**
     * Every field below is a single shared copy. Most methods step valueState, maskState and the
     * other counters modulo 128 as they run, so their values depend on how many calls came before.
     */
    companion object {
        /** The selector is first + second: 0 reads the flow indexes of args[0]. */
        @JvmStatic
        fun flows(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? =
            (args[0] as ResponseFlowIndexes).flowIndexes

        // 0xa7e7a9e6dee6e449 as a signed long
        private const val XOR_KEY = -0x5818561921191BB7L

        /**
         * Source bytes that buildName subtracts one by one from its running value. initEncoded
         * sets it.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * decodeRound and decodeStep are stepped by decodeString and only pick its branches. They
         * never feed into the characters it produces.
         */
        private var decodeRound: Int = 0
        private var decodeStep: Int = 0
        private var maskState: Int = 0
        private var valueState: Int = 0
        /**
         * Translation table indexed by decodeString. Each entry is first passed through a
         * reflective int-to-char call, and the mapped copy is what gets indexed, so this array
         * itself is never changed.
         */
        private var keyChars: CharArray? = null
        /**
         * Seed passed to a reflective int-to-int call whose result, keyValue, is added to or
         * subtracted from every char that decodeString produces.
         */
        private var keyInt: Int = 0
        /**
         * Together with flagB this picks decodeString's input. When flagB is false, useFlag true
         * reads the chars argument and useFlag false reads the codes argument. When flagB is true,
         * the bytes argument is used.
         */
        private var useFlag: Boolean = false
        private var flagB: Boolean = false

        /**
         * Source bytes for buildKeyName. Its size is also passed as the seed when the first
         * key-name helper is resolved.
         */
        private var nameBytes: ByteArray? = null
        private var keyRound: Int = 0
        private var keyStep: Int = 0
        private var parseState: Int = 0
        private var parseMask: Int = 0
        /**
         * maskLong, keyMaskInt and keyMaskChar are each XORed with XOR_KEY in decryptString and
         * folded into every output character.
         */
        private var maskLong: Long = 0L
        private var keyMaskInt: Int = 0
        private var keyMaskChar: Char = '\u0000'

        /**
         * Order matters here. The tables and flags must be set before any decode runs, because
         * parse, toString and the other members read them on their first use.
         */
        init {
            initEncoded()
            decodeRound = 0
            decodeStep = 1
            maskState = 0
            valueState = 1
            initStatics()
            initNameBytes()
            keyRound = 0
            keyStep = 1
            parseState = 0
            parseMask = 1
            maskLong = -6347918340708178871L
            keyMaskInt = -555293623
            keyMaskChar = '\u6437'
            // With maskState reset to 0 above, this leaves valueState at 25.
            valueState = (maskState + 25) % 128
        }

        @JvmStatic
        fun parse(body: ResponseBody): ResponseFlowIndexes {
            // Steps the shared counter first. For example, with valueState at 25, maskState
            // becomes 26. The result of parsing does not depend on this value.
            maskState = (valueState + 1) % 128
            // All of the actual parsing happens in fromBody.
            val indexes = fromBody(body)
            val step = valueState + 23
            maskState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return indexes
        }

        /**
         * Converts JSON response body to ResponseFlowIndexes object
         * @param body ResponseBody containing JSON array of response objects
         * @return ResponseFlowIndexes holding one FlowIndexItem per array element
         */
        @JvmStatic
        fun fromBody(body: ResponseBody): ResponseFlowIndexes {
            // OkHttp's string() reads the whole body into memory and closes it, so the same body
            // cannot be read a second time.
            val jsonString = body.string()
            // org.json throws JSONException if the text is not a JSON array. Nothing here catches
            // it, so the error reaches the caller.
            val jsonArray = JSONArray(jsonString)
            val flowIndexesList = mutableListOf<FlowIndexItem>()
            val count = jsonArray.length()
            // This only advances a shared counter. It does not affect which items are built.
            parseMask = (parseState + 93) % 128

            for (i in 0 until count) {
                // Throws JSONException if an element is not a JSON object. Any element that is
                // skipped or malformed aborts the whole parse.
                val jsonObject = jsonArray.getJSONObject(i)
                // decryptString writes its output into slot 0 of this one-element array. The two
                // numeric arguments come from the process id and a format query, and they change
                // the key characters that are produced.
                val firstKey = arrayOfNulls<Any>(1)
                decryptString(
                    "\u0000\u0000\u0000\u0000",
                    android.os.Process.myPid() shr 22,
                    (4899 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    "",
                    "",
                    firstKey
                )
                // optString returns an empty string when the key is absent, so missing fields give
                // an item with empty text instead of an exception.
                val first = jsonObject.optString((firstKey[0] as String).intern())
                val secondKey = arrayOfNulls<Any>(1)
                // The second key is built the same way as the first, but from different numeric
                // arguments.
                decryptString(
                    "\u0000\u0000\u0000\u0000",
                    KeyEvent.getDeadChar(0, 0),
                    (Color.red(0) + 29790).toChar(),
                    "",
                    "",
                    secondKey
                )
                val second = jsonObject.optString((secondKey[0] as String).intern())
                // Items are added in array order, so index i of the list matches element i of the
                // JSON. An empty array gives an empty list.
                flowIndexesList.add(FlowIndexItem(first, second))
                parseMask = (parseState + 39) % 128
            }
            return ResponseFlowIndexes(flowIndexesList)
        }

        @JvmStatic
        fun initEncoded() {
            encodedBytes = byteArrayOf()
        }

        @JvmStatic
        fun initStatics() {
            keyChars = charArrayOf()
            keyInt = 1317680317
            useFlag = true
            flagB = true
        }

        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
        }

        // Rethrows the cause of a failed reflective call.
        private inline fun <T> unwrapping(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Produces a string of 1 - count*2 bytes. It starts from 121 - offset and subtracts
         * source[position] for each later byte. For example, count 0 gives a length of 1, so the
         * loop returns after its first write and never reads source.
         */
        private fun buildName(offset: Short, count: Short, start: Byte): String {
            val length = 1 - count * 2
            var current = 121 - offset
            var position = 2 - start * 3
            val source = encodedBytes
            val result = ByteArray(length)
            var index = 0
            if (source == null) {
                current += -length
            }
            while (true) {
                position++
                result[index] = current.toByte()
                if (++index == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has as many
                    // chars as result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                current += -source!![position]
            }
        }

        /**
         * Produces count*4 + 1 bytes, starting from 117 - seed. For example, count 0 gives one
         * byte, and the loop returns before source is read. Every caller in this file passes count
         * 0.
         */
        private fun buildKeyName(start: Int, count: Int, seed: Int): String {
            var position = start + 4
            var current = 117 - seed
            val source = nameBytes
            val last = count * 4
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                current = position + -last
            }
            while (true) {
                result[index] = current.toByte()
                position++
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current += -source!![position]
            }
        }

        // Decodes an obfuscated string into result[0].
        private fun decodeString(
            chars: String?,
            codes: IntArray?,
            bytes: String?,
            offset: Int,
            result: Array<Any?>
        ) {
            var step = decodeStep
            val check = step + 111
            decodeRound = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            var byteData: ByteArray? = null
            if (bytes != null) {
                step += 45
                decodeRound = step % 128
                if (step % 2 != 0) {
                    (bytes as java.lang.String).getBytes("")
                    throw NullPointerException()
                }
                byteData = (bytes as java.lang.String).getBytes("")
            }
            var charData: CharArray? = null
            if (chars != null) {
                decodeRound = (decodeStep + 93) % 128
                charData = chars.toCharArray()
            }
            // The cursor carries index and length, and it is also handed to a reflective helper
            // inside the loops below.
            val cursor = DecodeCursor()
            var table = keyChars
            val intType = Int::class.javaPrimitiveType
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    decodeStep = (decodeRound + 51) % 128
                    val c = table[i]
                    // Each reflective lookup checks methodCache by id first, so resolveClass and
                    // getMethod run only while the cache has no entry for that id.
                    mapped[i] = unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(74796453)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                ImageFormat.getBitsPerPixel(0) + 42,
                                View.getDefaultSize(0, 0).toChar(),
                                3611 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = type.getMethod(buildName(b.toShort(), b1.toShort(), b1), intType)
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                table = mapped
            }
            val seed = keyInt
            // Computed once per call, before any branch is chosen, and applied to every output
            // char.
            val keyValue = unwrapping {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(1504177578)
                if (method == null) {
                    val classId = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 67
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val type = CommonConfigBuilder.resolveClass(
                        classId,
                        (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                        1927 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    ) as Class<*>
                    val b: Byte = 2
                    val b1 = (b - 2).toByte()
                    method = type.getMethod(buildName(b.toShort(), b1.toShort(), b1), intType)
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, seed) as Int
            }
            // initStatics sets flagB to true, so after init the byte path further down is the one
            // that runs. The char and int-code paths only run if flagB is cleared.
            if (!flagB) {
                if (useFlag) {
                    val branch = decodeStep + 31
                    decodeRound = branch % 128
                    val source = charData!!
                    cursor.length = source.size
                    val out = CharArray(cursor.length)
                    cursor.index = if (branch % 2 != 0) 1 else 0
                    while (true) {
                        val index = cursor.index
                        var last = cursor.length
                        if (index >= last) {
                            result[0] = String(out)
                            return
                        }
                        last--
                        out[index] = (table!![source[last - index].code - offset].code - keyValue).toChar()
                        // Nothing else in this loop changes cursor.index, so the loop only ends if
                        // this call moves the index forward.
                        unwrapping {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1362111163)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val type = CommonConfigBuilder.resolveClass(
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 33,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    MotionEvent.axisFromString("") + 2647
                                ) as Class<*>
                                val b: Byte = 0
                                method = type.getMethod(
                                    buildName(b.toShort(), b.toShort(), b),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache.put(-1362111163, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        }
                    }
                }
                // Same reversed lookup as the char path, but over int codes, and here the loop
                // advances cursor.index itself.
                val source = codes!!
                cursor.length = source.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    var last = cursor.length
                    if (index >= last) {
                        break
                    }
                    last--
                    out[index] = (table!![source[last - index] - offset].code - keyValue).toChar()
                    index++
                    cursor.index = index
                }
                result[0] = String(out)
                return
            }
            // Byte path. It is taken when flagB is true, which is the state that initStatics
            // leaves.
            decodeStep = (decodeRound + 101) % 128
            val source = byteData!!
            cursor.length = source.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                var last = cursor.length
                if (index >= last) {
                    result[0] = String(out)
                    return
                }
                val branch = decodeRound + 53
                decodeStep = branch % 128
                if (branch % 2 == 0) {
                    out[index] = (table!![source[last * index] / offset].code + keyValue).toChar()
                    unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                Color.alpha(0) + 34,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                2646 - Color.red(0)
                            ) as Class<*>
                            val b: Byte = 0
                            method = type.getMethod(
                                buildName(b.toShort(), b.toShort(), b),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                } else {
                    // Odd branch: the reversed read of source, with offset added before the table
                    // lookup and keyValue subtracted after it. The reflective call below again has
                    // to move cursor.index forward for the loop to end.
                    last--
                    out[index] = (table!![source[last - index] + offset].code - keyValue).toChar()
                    unwrapping {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1362111163)
                        if (method == null) {
                            val classId = 82 - AndroidCharacter.getMirror('0').code
                            val marker = TextUtils.getTrimmedLength("").toChar()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = CommonConfigBuilder.resolveClass(
                                classId,
                                marker,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2646
                            ) as Class<*>
                            val b: Byte = 0
                            method = type.getMethod(
                                buildName(b.toShort(), b.toShort(), b),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
            }
        }

        // Decrypts an obfuscated string into result[0].
        private fun decryptString(
            encoded: String?,
            enc1: Int,
            enc2: Char,
            baseLen: String?,
            k: String?,
            result: Array<Any?>
        ) {
            // The length of k sets the length of the output, one char per char of k.
            val kChars: CharArray?
            if (k != null) {
                keyStep = (keyRound + 115) % 128
                kChars = k.toCharArray()
            } else {
                kChars = null
            }
            val baseChars = baseLen?.toCharArray()
            val inChars = encoded?.toCharArray()
            val state = DecodeState()
            // baseLen and encoded must be non-null. Both are copied, so the mixing below only
            // changes these local arrays.
            val modBase = CharArray(baseChars!!.size)
            val modInput = CharArray(inChars!!.size)
            System.arraycopy(baseChars, 0, modBase, 0, baseChars.size)
            System.arraycopy(inChars, 0, modInput, 0, inChars.size)
            // baseLen needs at least one char and encoded at least three, or these writes go out
            // of bounds.
            modBase[0] = (modBase[0].code xor enc2.code).toChar()
            modInput[2] = (modInput[2].code + enc1.toChar().code).toChar()
            val dstLen = kChars!!.size
            val dst = CharArray(dstLen)
            state.index = 0
            keyRound = (keyStep + 93) % 128
            val intType = Int::class.javaPrimitiveType
            // Each pass produces dst[state.index]. Two reflective calls read state to get the
            // indexes first and second, and further calls mix values into state before the output
            // char is formed.
            while (state.index < dstLen) {
                keyStep = (keyRound + 53) % 128
                val cache = CommonConfigBuilder.methodCache
                val first = unwrapping {
                    var method = cache.get(-741942535)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 45,
                            (4878 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 3304
                        ) as Class<*>
                        val b: Byte = -1
                        method = type.getMethod(
                            buildKeyName(b.toInt(), (b + 1).toByte().toInt(), nameBytes!!.size.toByte().toInt()),
                            Any::class.java
                        )
                        cache.put(-741942535, method)
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val second = unwrapping {
                    var method = cache.get(-926250207)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = CommonConfigBuilder.resolveClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 79,
                            (12796 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            876 - (android.os.Process.myPid() shr 22)
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = type.getMethod(
                            buildKeyName(b.toInt(), b1.toInt(), (b1 + 5).toByte().toInt()),
                            Any::class.java
                        )
                        cache.put(-926250207, method)
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // Taking index % 4 cycles through the first four base chars, so baseLen must have
                // four chars once the output is longer than three.
                val product = modBase[state.index % 4].code * 32718
                val inputChar = modInput[first]
                // The return value of this call is ignored. The state.value read below is not set
                // anywhere in this method, so it has to come from the calls that receive state.
                unwrapping {
                    var method = cache.get(-1287371856)
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 77,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            3799 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache.put(-1287371856, method)
                    }
                    (method as Method).invoke(null, state, product, inputChar.code)
                }
                val secondProduct = modBase[second].code * 32718
                val secondInput = modInput[first]
                val mixedChar = unwrapping {
                    var method = cache.get(-1881309358)
                    if (method == null) {
                        val classId = 36 - TextUtils.lastIndexOf("", '0')
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            3468 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = type.getMethod(buildKeyName(b.toInt(), b1.toInt(), b1.toInt()), intType, intType)
                        cache.put(-1881309358, method)
                    }
                    (method as Method).invoke(null, secondProduct, secondInput.code) as Char
                }
                // Writing the mixed char and state.value back into the arrays means later passes
                // see values changed by earlier ones.
                modInput[second] = mixedChar
                val current = state.value
                modBase[second] = current
                val position = state.index
                // Each output char is state.value XOR the key char XOR three masks, each first
                // XORed with XOR_KEY. The int and char masks are narrowed before they are
                // combined, and only the low 16 bits of the result are kept.
                val mixed = (current.code xor kChars[position].code).toLong() xor
                        (maskLong xor XOR_KEY) xor
                        (keyMaskInt.toLong() xor XOR_KEY).toInt().toLong() xor
                        (keyMaskChar.code.toLong() xor XOR_KEY).toInt().toChar().code.toLong()
                dst[position] = mixed.toInt().toChar()
                state.index = position + 1
            }
            result[0] = String(dst)
        }

        /**
         * Only mark is used. k1, k2 and sourceMask are ignored, so the result is the same list
         * whatever they hold.
         */
        @JvmStatic
        fun dispatch(
            mark: Array<Any?>,
            k1: Int,
            k2: Int,
            sourceMask: Int
        ): Any? {
            return readFlowIndexes(mark)
        }

        private fun readFlowIndexes(mark: Array<Any?>): Any? {
            // mark[0] must be a ResponseFlowIndexes, or the cast throws ClassCastException.
            val indexes = mark[0] as ResponseFlowIndexes
            val counter = valueState
            maskState = (counter + 93) % 128
            val list = indexes.flowIndexes
            val step = counter + 7
            maskState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return list
        }
    }

    /**
     * Wraps this in a one-element array for dispatch. The identity hash passed along has no effect
     * on the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun flowIndexes(): List<FlowIndexItem> {
        val res = dispatch(arrayOf<Any?>(this), 327440522, -327440522, System.identityHashCode(this))
        // The list held by this object is returned directly, not a copy.
        return res as List<FlowIndexItem>
    }

    /**
     * Identity is checked first. Otherwise the two lists are compared element by element using
     * FlowIndexItem.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // The counter updates in this method never change what equals returns.
            maskState = (valueState + 51) % 128
            return true
        }
        if (other !is ResponseFlowIndexes) {
            maskState = (valueState + 109) % 128
            return false
        }
        val responseFlowIndexes = other as ResponseFlowIndexes
        return flowIndexes == responseFlowIndexes.flowIndexes
    }

    /**
     * Uses the list's hash, so it agrees with equals for objects holding equal lists.
     */
    override fun hashCode(): Int {
        maskState = (valueState + 45) % 128
        val result = flowIndexes.hashCode()
        val step = maskState + 29
        valueState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val flowIndexes = this.flowIndexes
        // The string is built as prefix, then the list's own toString, then suffix. The initial
        // capacity of 49 only sizes the builder.
        val builder = StringBuilder(49)
        // The offset depends on the device's maximum drawing-cache size, shifted down by 24 bits.
        // It is passed as decodeString's offset argument and changes the table lookup.
        val prefixOffset = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val prefix = arrayOfNulls<Any>(1)
        // With chars and codes null and bytes given, this only works on the byte path, which runs
        // while flagB is true.
        decodeString(null, null, "", prefixOffset, prefix)
        val withList = builder.append((prefix[0] as String).intern()).append(flowIndexes)
        val suffixOffset = 126 - MotionEvent.axisFromString("")
        val suffix = arrayOfNulls<Any>(1)
        decodeString(null, null, "", suffixOffset, suffix)
        val text = withList.append((suffix[0] as String).intern()).toString()
        // Only advances the shared counter. The text has already been built at this point.
        valueState = (maskState + 35) % 128
        return text
    }
}
