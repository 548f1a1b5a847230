/*
 * Models one SDK module as a key string paired with a ModuleConfiguration, and builds it from JSON
 * through the companion's invoke operator. That operator reads a key field and a configuration
 * object from the JSON, matches the key against the Modules enum names, and asks
 * ModuleConfiguration.fromModuleKey for the configuration. The field names it reads, and the fixed
 * text around the fields in toString, are produced at runtime by two decoders, decodeTableString
 * and decodeCharString. Both decoders call helper methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. All instances share the companion's counters and tables, and
 * the companion init must fill the key and table fields before either decoder runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.TableDecodeState
import com.telrofen.welcome_sdk.modules.Modules

import java.lang.reflect.Method

import org.json.JSONObject

/**
 * Holds an immutable key and configuration. equals and hashCode use both fields, so two modules
 * with the same key but different configurations are not equal.
 */
class Module(
    key: String,
    configuration: ModuleConfiguration,
) {
    /**
     * Backing field for the key. equals, hashCode and toString read it directly, while the public
     * key getter also updates the shared flow counters.
     */
    private val moduleKey: String = key
    private val moduleConfiguration: ModuleConfiguration = configuration

    /**
     * Returns moduleKey unchanged. The only side effect is on the companion's flowCounterA/B,
     * which are kept in 0..127 by the % 128. Example: with flowCounterA = 0, flowCounterB becomes
     * 69 and flowCounterA becomes (69 + 113) % 128 = 54.
     */
    val key: String
        get() {
            flowCounterB = (flowCounterA + 69) % 128
            val counter = flowCounterB
            val value = moduleKey
            flowCounterA = (counter + 113) % 128
            return value
        }

    /** The module's name: the name of its [com.telrofen.welcome_sdk.modules.Modules] constant. */
    val name: String
        get() = key

    /**
     * Passes this in args[0] to the static invokeConfigurationGetter. That method reads none of
     * the three Int arguments and forwards only args to readConfiguration, which returns the
     * module's moduleConfiguration.
     */
    val configuration: ModuleConfiguration
        get() = invokeConfigurationGetter(
            arrayOf<Any?>(this), -1500682678, 1500682678,
            System.identityHashCode(this)
        ) as ModuleConfiguration

    /**
     * Checks in this order: identity, then type, then key, then configuration through
     * ModuleConfiguration's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A non-Module argument, null included, ends here and is never reported as equal.
        if (other !is Module) {
            val counter = flowCounterA + 51
            flowCounterB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        // Compares keys by string content, not by reference.
        if (moduleKey != other.moduleKey) {
            flowCounterB = (flowCounterA + 97) % 128
            return false
        }
        if (moduleConfiguration != other.moduleConfiguration) {
            return false
        }
        return true
    }

    /**
     * Uses the usual 31-multiplier combination of the same two fields that equals compares, which
     * keeps equal modules' hashes equal. Example: a key hash of 10 and a configuration hash of 3
     * give 10 * 31 + 3 = 313.
     */
    override fun hashCode(): Int {
        flowCounterA = (flowCounterB + 119) % 128
        val result = moduleKey.hashCode() * 31 + moduleConfiguration.hashCode()
        val counter = flowCounterA + 1
        flowCounterB = counter % 128
        if (counter % 2 == 0) {
            val unused = 58 / 0
        }
        return result
    }

    /**
     * Builds the text as a decoded prefix, the key, a decoded separator, the configuration, and a
     * decoded suffix. Each decoded piece comes back from decodeCharString in a one-element array
     * and is interned before it is appended.
     */
    override fun toString(): String {
        val key = moduleKey
        val configuration = moduleConfiguration
        val builder = StringBuilder(60)
        // The shift and XOR arguments for each piece are computed at call time from platform calls
        // plus constants, not stored as literals.
        val shift = KeyEvent.keyCodeFromString("") + 1214295918
        val keyXor = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        val prefix = arrayOfNulls<Any>(1)
        decodeCharString("\u0000\u0000\u0000\u0000", shift, keyXor, "", "", prefix)
        val withKey = builder.append((prefix[0] as String).intern()).append(key)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // Reduces the packed position to its sign (-1, 0 or 1), and that sign is used as the
        // shift.
        val shift1 = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
        val uptime = SystemClock.uptimeMillis()
        // Subtracts the sign of the uptime from 33776. A positive uptime gives 33775 as the XOR
        // char.
        val keyXor1 = (33776 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
        val separator = arrayOfNulls<Any>(1)
        decodeCharString("\u0000\u0000\u0000\u0000", shift1, keyXor1, "", "", separator)
        // StringBuilder.append(Any) adds the configuration through its toString.
        val withConfiguration = withKey.append((separator[0] as String).intern()).append(configuration)
        val shift2 = ExpandableListView.getPackedPositionGroup(0L) + 405503844
        val keyXor2 = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 26589).toChar()
        val suffix = arrayOfNulls<Any>(1)
        decodeCharString("\u0000\u0000\u0000\u0000", shift2, keyXor2, "", "", suffix)
        val text = withConfiguration.append((suffix[0] as String).intern()).toString()
        val counter = flowCounterB + 93
        flowCounterA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Holds the lookup tables, keys, counters and seeds that every Module and both decoders share.
     * Because these are plain static vars, any call from any instance changes them.
     */
    companion object {
        /**
         * Each stored key component is XORed with this mask in decodeCharString, so the key
         * actually used is the stored value XOR the mask.
         */
        private val CHAR_MASK = 0xa7e7a9e6dee6e449uL.toLong()
        /**
         * Every entry read from byteTable or shortTable is XORed with this mask, and so are seedA
         * and seedB before use.
         */
        private const val TABLE_MASK = 0x8c09094e0b97869L

        /**
         * Source bytes for decodeMethodName. initTables fills it, and the reflective lookups in
         * decodeCharString dereference it with !!, so initTables must run first.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameTag = 0
        private var xorKeyLong = 0L
        private var xorKeyInt = 0
        private var xorKeyChar = '\u0000'
        /**
         * Changed only inside decodeCharString, and always reduced % 128.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        /**
         * Updated by the key getter, equals, hashCode, toString, readConfiguration and the
         * companion init. All updates stay in 0..127.
         */
        private var flowCounterA = 0
        private var flowCounterB = 0

        /**
         * Source bytes for decodeCompanionMethodName, filled by initCompanionTables.
         * decodeTableString dereferences it with !!.
         */
        private var companionMethodNameBytes: ByteArray? = null
        private var companionMethodNameTag = 0
        /**
         * decodeTableString reads this only when byteTable is null.
         */
        private var shortTable: ShortArray? = null
        private var companionDecodeCounterA = 0
        private var companionDecodeCounterB = 0
        private var companionFlowCounterA = 0
        private var companionFlowCounterB = 0
        /**
         * In decodeTableString, seedA XOR TABLE_MASK is an index offset, seedB is the key for the
         * length lookup and, once masked, a length adjustment, and seedC goes to the append
         * helper.
         */
        private var seedA = 0
        private var seedB = 0
        private var seedC = 0
        /**
         * When non-null, decodeTableString reads the string length and the characters from this
         * table; otherwise it uses shortTable.
         */
        private var byteTable: ByteArray? = null

        /**
         * Order matters here. initTables and initKeys fill what decodeCharString reads, and
         * initCompanionTables, the seeds and byteTable fill what decodeTableString reads. All of
         * this happens before any instance can call a decoder.
         */
        init {
            initTables()
            decodeCounterA = 0
            decodeCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            initKeys()
            initCompanionTables()
            companionDecodeCounterA = 0
            companionDecodeCounterB = 1
            companionFlowCounterA = 0
            companionFlowCounterB = 1
            seedA = 971394243
            seedB = -524715989
            seedC = 766737931
            byteTable = byteArrayOf()
            val counter = flowCounterB + 67
            flowCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflective method name from methodNameBytes.
        private fun decodeMethodName(offset: Int, seed: Short, start: Int): String {
            val bytes = methodNameBytes
            // The output holds 1 - 3 * offset bytes, and the loop stops once i equals -3 * offset.
            // For example, offset 0 gives one byte and offset -1 gives four.
            val length = offset * 3
            var index = start + 4
            // The first byte is 117 - seed. When bytes is null, the index is also subtracted, and
            // the table is only dereferenced if more than one byte is needed.
            var value = 117 - seed
            val out = ByteArray(1 - length)
            val last = 0 - length
            var i: Int
            if (bytes == null) {
                value = -value + index
                i = 0
            } else {
                i = 0
            }
            while (true) {
                // index is incremented before each write, so the first table read is at start + 5.
                index++
                out[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the array length.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table byte, so each one
                // depends on every byte before it.
                value = -bytes!![index] + value
                i = next
            }
        }

        @JvmStatic
        fun invokeConfigurationGetter(args: Array<Any?>, tag: Int, checkTag: Int, identityHash: Int): Any? {
            return readConfiguration(args)
        }

        /**
         * Precondition: args[0] must be a Module, otherwise the cast throws ClassCastException.
         * Besides returning the field, it only updates flowCounterB.
         */
        private fun readConfiguration(args: Array<Any?>): Any? {
            val module = args[0] as Module
            var counter = flowCounterA
            val next = counter + 7
            flowCounterB = next % 128
            val parity = next % 2
            val configuration = module.moduleConfiguration
            if (parity == 0) {
                throw NullPointerException()
            }
            counter += 57
            flowCounterB = counter % 128
            if (counter % 2 == 0) {
                val unused = 85 / 0
            }
            return configuration
        }

        // Decodes an obfuscated string through reflective helpers and stores it in result[0].
        private fun decodeCharString(
            table: String?,
            shift: Int,
            keyXor: Char,
            key: String?,
            cipher: String?,
            result: Array<Any?>,
        ) {
            // These updates change only the decode counters and have no effect on the decoded
            // output.
            var counter = decodeCounterA
            decodeCounterB = (counter + 33) % 128
            val cipherChars: CharArray?
            if (cipher != null) {
                counter += 95
                decodeCounterB = counter % 128
                if (counter % 2 == 0) {
                    cipher.toCharArray()
                    throw NullPointerException()
                }
                cipherChars = cipher.toCharArray()
            } else {
                cipherChars = null
            }
            val keyChars: CharArray?
            if (key != null) {
                decodeCounterA = (decodeCounterB + 57) % 128
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                decodeCounterB = (decodeCounterA + 55) % 128
                tableChars = table.toCharArray()
                decodeCounterB = (decodeCounterA + 99) % 128
            } else {
                tableChars = null
            }
            val state = CharDecodeState()
            // Copies the key and table, so the caller's strings are never changed while the copies
            // are changed for each output char.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Applies the caller's parameters once: the first key char is XORed with keyXor, and
            // the third table char is raised by shift narrowed to 16 bits. This requires at least
            // one key char and three table chars.
            keyCopy[0] = (keyCopy[0].code xor keyXor.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val outputLength = cipherChars!!.size
            val output = CharArray(outputLength)
            state.position = 0
            // Produces one output char per cipher char. state.position is both the loop index and
            // input that the reflective helpers read.
            while (state.position < outputLength) {
                decodeCounterA = (decodeCounterB + 123) % 128
                try {
                    // Each helper Method is resolved once by class id and decoded name, stored in
                    // the shared methodCache under a fixed int key, and reused by later iterations
                    // and calls.
                    val cache = CommonConfigBuilder.methodCache
                    var firstIndexMethod = cache.get(-741942535)
                    if (firstIndexMethod == null) {
                        val classId = 45 - View.resolveSizeAndState(0, 0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            (4878 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            3303 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val lengthByte = methodNameBytes!!.size.toByte()
                        firstIndexMethod = type.getMethod(
                            decodeMethodName(0, lengthByte.toShort(), (lengthByte - 5).toByte().toInt()),
                            Any::class.java
                        )
                        cache.put(-741942535, firstIndexMethod)
                    }
                    // The two indexes come from the helpers' view of state. firstIndex selects a
                    // table char, and secondIndex selects which key and table slots are
                    // overwritten later in the iteration.
                    val firstIndex = (firstIndexMethod as Method).invoke(null, state) as Int
                    var secondIndexMethod = cache.get(-926250207)
                    if (secondIndexMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 79,
                            (12797 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar(),
                            876 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        secondIndexMethod = type.getMethod(
                            decodeMethodName(nameSeed.toInt(), (nameSeed + 5).toByte().toShort(), -1),
                            Any::class.java
                        )
                        cache.put(-926250207, secondIndexMethod)
                    }
                    val secondIndex = (secondIndexMethod as Method).invoke(null, state) as Int
                    // position % 4 cycles through 0..3, so the key copy needs at least four chars.
                    // That char times 32718 is passed to the step helper.
                    val product = keyCopy[state.position % 4].code * 32718
                    val tableChar = tableCopy[firstIndex]
                    var stepMethod = cache.get(-1287371856)
                    val intClass = Int::class.javaPrimitiveType
                    if (stepMethod == null) {
                        val classId = 77 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val classKey = TextUtils.indexOf("", "").toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        stepMethod = (CommonConfigBuilder.resolveClass(
                            classId, classKey,
                            3799 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, intClass, intClass)
                        cache.put(-1287371856, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, product, tableChar.code)
                    val product1 = keyCopy[secondIndex].code * 32718
                    val tableChar1 = tableCopy[firstIndex]
                    var charMethod = cache.get(-1881309358)
                    if (charMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 37,
                            View.MeasureSpec.getSize(0).toChar(),
                            3468 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameSeedCopy: Byte = nameSeed
                        charMethod = type.getMethod(
                            decodeMethodName(nameSeed.toInt(), nameSeedCopy.toShort(), (nameSeedCopy - 1).toByte().toInt()),
                            intClass, intClass
                        )
                        cache.put(-1881309358, charMethod)
                    }
                    // Writing the helper's result back into the table copy, and state.value into
                    // the key copy, makes each later char depend on the ones already produced.
                    val decodedChar = (charMethod as Method).invoke(null, product1, tableChar1.code) as Char
                    tableCopy[secondIndex] = decodedChar
                    val current = state.value
                    keyCopy[secondIndex] = current
                    val position = state.position
                    // The output char is state.value XOR the cipher char XOR the three key
                    // components, each unmasked with CHAR_MASK. The Int and Char components are
                    // narrowed before they are combined, and the final toInt().toChar() keeps only
                    // the low 16 bits.
                    output[position] = (current.code.toLong() xor
                            cipherChars[position].code.toLong() xor
                            (xorKeyLong xor CHAR_MASK) xor
                            (xorKeyInt.toLong() xor CHAR_MASK).toInt().toLong() xor
                            (xorKeyChar.code.toLong() xor CHAR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.position = position + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and any other
                    // failure is rethrown as is.
                    throw e.cause ?: e
                }
            }
            // Callers read result[0] and cast it to String.
            result[0] = String(output)
        }

        /**
         * Sets the three key components that decodeCharString unmasks with CHAR_MASK. The
         * companion init calls it before any decode.
         */
        @JvmStatic
        fun initKeys() {
            xorKeyLong = -6347918340708178871L
            xorKeyInt = -555293623
            xorKeyChar = '\u9e86'
        }

        /**
         * Called first in the companion init, so methodNameBytes is set before decodeMethodName
         * can read it.
         */
        @JvmStatic
        fun initTables() {
            methodNameBytes = byteArrayOf()
            methodNameTag = 247
        }

        // Builds a reflective method name from companionMethodNameBytes.
        private fun decodeCompanionMethodName(offset: Int, seed: Short, start: Short): String {
            // The output holds 1 - 3 * seed bytes, the first byte is offset + 67, and reading
            // starts at index 4 - 4 * start. Example: seed -1 gives four bytes, the first plus
            // three that each add the next table byte.
            val length = seed * 3
            var value = offset + 67
            val bytes = companionMethodNameBytes
            var index = 4 - start * 4
            val out = ByteArray(1 - length)
            val last = 0 - length
            var i: Int
            // With a null table, only the single-byte case can finish, because any further step
            // dereferences bytes.
            if (bytes == null) {
                value += index++
                i = 0
            } else {
                i = 0
            }
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                i++
                val next = bytes!![index]
                index++
                value = next + value
            }
        }

        /**
         * Returns null when the decoded key field matches no Modules constant. A missing key field
         * gives optString's empty string, which matches no enum name.
         */
        @JvmStatic
        operator fun invoke(
            json: JSONObject,
        ): Module? {
            // These six values are the decodeTableString arguments for the key field name. Each
            // mixes a platform call with a constant.
            val keySeed = 854981129 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val keyXor = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 7).toByte()
            val keyAddend = (((Process.getThreadPriority(0) + 20) shr 6) - 3).toShort()
            val keyLengthSeed = TextUtils.getCapsMode("", 0, 0) - 63
            val keyStart = TextUtils.getOffsetBefore("", 0) + 648072022
            val keyName = arrayOfNulls<Any>(1)
            decodeTableString(keySeed, keyXor, keyAddend, keyLengthSeed, keyStart, keyName)
            val key = json.optString((keyName[0] as String).intern())
            // Linear search over Modules.values() by exact name, where the first match wins. If
            // none matches, the loop leaves modules null.
            val allModules = Modules.values()
            val length = allModules.size
            var index = 0
            var modules: Modules? = null
            while (true) {
                if (index >= length) {
                    modules = null
                    break
                }
                // The counter updates on each pass do not affect which constant is chosen.
                companionFlowCounterA = (companionFlowCounterB + 53) % 128
                modules = allModules[index]
                if (modules.name != key) {
                    index++
                    companionFlowCounterB = (companionFlowCounterA + 19) % 128
                    continue
                }
                val counter = companionFlowCounterB + 17
                companionFlowCounterA = counter % 128
                if (counter % 2 != 0) {
                    val unused = 57 / 0
                }
                break
            }
            // These values are the decodeTableString arguments for the configuration field name,
            // built the same way as the key's.
            val configSeed = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 854981121
            val configXor = (-111 - ExpandableListView.getPackedPositionType(0L)).toByte()
            val configAddend = (93 - View.getDefaultSize(0, 0)).toShort()
            val configLengthSeed = -54 - KeyEvent.getModifierMetaStateMask().toByte()
            val maxVolume = AudioTrack.getMaxVolume()
            val configStart = 648072025 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val configName = arrayOfNulls<Any>(1)
            decodeTableString(configSeed, configXor, configAddend, configLengthSeed, configStart, configName)
            // optJSONObject returns null when the field is absent or not an object. An empty
            // JSONObject replaces it, so fromModuleKey always receives a non-null object.
            var configJson: JSONObject? = json.optJSONObject((configName[0] as String).intern())
            if (configJson == null) {
                configJson = JSONObject()
            }
            if (modules != null) {
                // The stored key is the JSON string, which equals the matched constant's name.
                val configuration = ModuleConfiguration.fromModuleKey(modules, configJson)
                return Module(key, configuration)
            }
            return null
        }

        // Decodes an obfuscated string from byteTable or shortTable and stores it in result[0].
        private fun decodeTableString(
            seed: Int,
            xorByte: Byte,
            addend: Short,
            lengthSeed: Int,
            startIndex: Int,
            result: Array<Any?>,
        ) {
            try {
                // state carries tableIndex, current, previous and step between this method and the
                // append helper.
                val state = TableDecodeState()
                val builder = StringBuilder()
                val lengthKey = seedB
                var lengthMethod = CommonConfigBuilder.methodCache.get(-1293342587)
                val intClass = Int::class.javaPrimitiveType
                if (lengthMethod == null) {
                    val classId = 39 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val classKey = (View.MeasureSpec.makeMeasureSpec(0, 0) + 17520).toChar()
                    val complex = TypedValue.complexToFloat(0)
                    val type = CommonConfigBuilder.resolveClass(
                        classId, classKey,
                        1993 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
                    ) as Class<*>
                    val nameSeed = (companionMethodNameBytes!![0] - 1).toByte()
                    val nameSeedCopy = nameSeed
                    lengthMethod = type.getMethod(
                        decodeCompanionMethodName(nameSeed.toInt(), nameSeedCopy.toShort(), nameSeedCopy.toShort()),
                        intClass, intClass
                    )
                    CommonConfigBuilder.methodCache.put(-1293342587, lengthMethod)
                }
                // The length helper combines lengthSeed with seedB. A result of -1 means the
                // length must be read from a table instead.
                var length = (lengthMethod as Method).invoke(null, lengthSeed, lengthKey) as Int
                val notFound: Int
                if (length == -1) {
                    notFound = 1
                } else {
                    notFound = 0
                }
                // Trace: length -1 gives notFound 1 and 1 xor 1 = 0, so the table branch runs. Any
                // other length gives 0 xor 1 = 1, so the helper's length is kept.
                if ((notFound xor 1) != 1) {
                    var counter = companionDecodeCounterB
                    companionDecodeCounterA = (counter + 45) % 128
                    // When byteTable exists, each byte goes through a reflective byte helper into
                    // a new array. The helper's Method is cached under the same key on both parity
                    // branches.
                    var bytes = byteTable
                    if (bytes != null) {
                        counter += 93
                        companionDecodeCounterA = counter % 128
                        val size: Int
                        val decoded: ByteArray
                        var index: Int
                        if (counter % 2 != 0) {
                            size = bytes.size
                            decoded = ByteArray(size)
                            index = 1
                        } else {
                            size = bytes.size
                            decoded = ByteArray(size)
                            index = 0
                        }
                        while (index < size) {
                            val step = companionDecodeCounterA + 43
                            companionDecodeCounterB = step % 128
                            if (step % 2 == 0) {
                                val raw = bytes[index]
                                var byteMethod = CommonConfigBuilder.methodCache.get(-987807742)
                                if (byteMethod == null) {
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    val type = CommonConfigBuilder.resolveClass(
                                        (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 78,
                                        (11005 - KeyEvent.keyCodeFromString("")).toChar(),
                                        1579 - ExpandableListView.getPackedPositionType(0L)
                                    ) as Class<*>
                                    val nameSeed = (companionMethodNameBytes!![0] - 1).toByte()
                                    byteMethod = type.getMethod(
                                        decodeCompanionMethodName(55, nameSeed.toShort(), nameSeed.toShort()),
                                        intClass
                                    )
                                    CommonConfigBuilder.methodCache.put(-987807742, byteMethod)
                                }
                                decoded[index] = (byteMethod as Method).invoke(null, raw.toInt()) as Byte
                                continue
                            }
                            val raw = bytes[index]
                            var byteMethod = CommonConfigBuilder.methodCache.get(-987807742)
                            if (byteMethod == null) {
                                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = CommonConfigBuilder.resolveClass(
                                    (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 78,
                                    (11005 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    1579 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                ) as Class<*>
                                val nameSeed = (companionMethodNameBytes!![0] - 1).toByte()
                                byteMethod = type.getMethod(
                                    decodeCompanionMethodName(55, nameSeed.toShort(), nameSeed.toShort()),
                                    intClass
                                )
                                CommonConfigBuilder.methodCache.put(-987807742, byteMethod)
                            }
                            decoded[index] = (byteMethod as Method).invoke(null, raw.toInt()) as Byte
                            index++
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        // Reads the length byte from byteTable at an offset that a helper computes
                        // from startIndex and seedA. It unmasks the byte, adds seedB XOR
                        // TABLE_MASK, and narrows the result to a byte, so the length falls in
                        // -128..127.
                        val table = byteTable
                        val offsetKey = seedA
                        var offsetMethod = CommonConfigBuilder.methodCache.get(-1293342587)
                        if (offsetMethod == null) {
                            val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 39
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = CommonConfigBuilder.resolveClass(
                                classId,
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 17521).toChar(),
                                1993 - (Process.myTid() shr 22)
                            ) as Class<*>
                            val nameSeed = (companionMethodNameBytes!![0] - 1).toByte()
                            val nameSeedCopy = nameSeed
                            offsetMethod = type.getMethod(
                                decodeCompanionMethodName(nameSeed.toInt(), nameSeedCopy.toShort(), nameSeedCopy.toShort()),
                                intClass, intClass
                            )
                            CommonConfigBuilder.methodCache.put(-1293342587, offsetMethod)
                        }
                        val offset = (offsetMethod as Method).invoke(null, startIndex, offsetKey) as Int
                        length = ((table!![offset].toLong() xor TABLE_MASK).toInt().toByte() +
                                (seedB.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                    } else {
                        // Without byteTable, reads the length from shortTable at startIndex plus
                        // seedA XOR TABLE_MASK, and narrows it to a short after the same seedB
                        // adjustment.
                        length = ((shortTable!![startIndex + (seedA.toLong() xor TABLE_MASK).toInt()].toLong() xor
                                TABLE_MASK).toInt().toShort() +
                                (seedB.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding, and result[0] then receives the empty
                // builder's text.
                if (length > 0) {
                    // tableIndex points at the end of the range, and the loop below walks it
                    // backwards with tableIndex--. notFound adds one slot when the length came
                    // from a table.
                    state.tableIndex = startIndex + length - 2 + (seedA.toLong() xor TABLE_MASK).toInt() + notFound
                    val appendKey = seedC
                    var appendMethod = CommonConfigBuilder.methodCache.get(1823500468)
                    if (appendMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            32 - (ViewConfiguration.getTouchSlop() shr 8),
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            2157 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val nameSeed = companionMethodNameBytes!!.size.toByte()
                        val nameSeedShifted = (nameSeed - 4).toByte()
                        appendMethod = type.getMethod(
                            decodeCompanionMethodName(nameSeed.toInt(), nameSeedShifted.toShort(), nameSeedShifted.toShort()),
                            Any::class.java, intClass, intClass, Any::class.java
                        )
                        CommonConfigBuilder.methodCache.put(1823500468, appendMethod)
                    }
                    // The append helper produces the first char in state.current, which is
                    // appended to the builder the helper returns and then becomes previous.
                    val target = (appendMethod as Method).invoke(null, state, seed, appendKey, builder)
                    (target as StringBuilder).append(state.current)
                    state.previous = state.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        for (i in 0 until size) {
                            decoded[i] = (bytes[i].toLong() xor TABLE_MASK).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    var step: Int
                    val fromBytes: Int
                    // Only whether byteTable is null decides which table the loop reads.
                    if (bytes != null) {
                        step = 1
                        fromBytes = 1
                    } else {
                        step = 1
                        fromBytes = 0
                    }
                    // Steps run from 1 to length - 1, so with the helper's char the string has
                    // length chars. Example: length 3 gives the helper's char plus steps 1 and 2.
                    while (true) {
                        state.step = step
                        if (state.step >= length) {
                            break
                        }
                        if (fromBytes != 0) {
                            val raw = (byteTable!![state.tableIndex--].toLong() xor TABLE_MASK).toInt().toByte()
                            // Each char is the previous char plus ((raw + addend) narrowed, XOR
                            // xorByte). This running sum means a wrong entry shifts every char
                            // after it.
                            state.current = (state.previous.code +
                                    ((raw + addend).toByte().toInt() xor xorByte.toInt())).toChar()
                            companionDecodeCounterB = (companionDecodeCounterA + 109) % 128
                        } else {
                            val raw = (shortTable!![state.tableIndex--].toLong() xor TABLE_MASK).toInt().toShort()
                            state.current = (state.previous.code +
                                    ((raw + addend).toShort().toInt() xor xorByte.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        step = state.step + 1
                    }
                }
                result[0] = builder.toString()
            } catch (e: Throwable) {
                // Unwraps reflective failures the same way as decodeCharString, so callers see the
                // helper's own exception.
                throw e.cause ?: e
            }
        }

        /**
         * Called from the companion init after the counters are reset. It fills
         * companionMethodNameBytes, which decodeCompanionMethodName and the !! reads in
         * decodeTableString need.
         */
        @JvmStatic
        fun initCompanionTables() {
            companionMethodNameBytes = byteArrayOf()
            companionMethodNameTag = 95
        }
    }
}
