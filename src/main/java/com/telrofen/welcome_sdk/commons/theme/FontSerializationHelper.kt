/*
 * Resolves fonts packaged as app resources by name, and maps a ResourceFont back to its resource
 * entry name. findFont asks Resources.getIdentifier for the name in this app's package, under a
 * resource type string that the companion's decryptString decodes at runtime, and wraps the id in
 * a Compose Font with or without a weight. When nothing matches, it throws
 * IllegalArgumentException with a message made from two decoded strings around the font name. The
 * companion holds the decoding key, the name table and the flow counters, so every instance shares
 * them; its init block fills the table and key before any decoding.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.content.Context
import android.content.res.Resources
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeConfig
import java.lang.reflect.Method

@StabilityInferred(parameters = 0)
class FontSerializationHelper(private val context: Context) {

    fun resourceName(font: ResourceFont): String {
        flowState = (flowCheck + 23) % 128
        // getResourceEntryName returns the bare entry name, without package or type, and throws
        // Resources.NotFoundException for an unknown id.
        val resourceEntryName: String = context.resources.getResourceEntryName(font.resId)
        flowCheck = (flowState + 3) % 128
        return resourceEntryName
    }

    @Throws(IllegalArgumentException::class)
    fun findFont(fontName: String, weight: FontWeight?): Font {
        flowState = (flowCheck + 77) % 128
        val resources: Resources = context.resources
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // For input 0 the sign term is 0, so typeKey works out to 79.
        val typeKey = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 79
        val type = arrayOfNulls<Any>(1)
        decryptString("", typeKey, type)
        // getIdentifier returns 0 when no resource with that name and type exists in
        // context.packageName, and that is the only case treated as failure.
        val identifier = resources.getIdentifier(fontName, (type[0] as String).intern(), context.packageName)
        if (identifier != 0) {
            return if (weight != null) {
                flowCheck = (flowState + 87) % 128
                Font(identifier, weight)
            } else {
                Font(identifier)
            }
        }
        // The message is built as decoded head + fontName + decoded tail; the capacity of 103 only
        // presizes the builder.
        val builder = StringBuilder(103)
        val headKey = 55711 - (ViewConfiguration.getTouchSlop() shr 8)
        val head = arrayOfNulls<Any>(1)
        decryptString("", headKey, head)
        val withName = builder.append((head[0] as String).intern()).append(fontName)
        val tailKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4789
        val tail = arrayOfNulls<Any>(1)
        decryptString("", tailKey, tail)
        val message = withName.append((tail[0] as String).intern()).toString()
        throw IllegalArgumentException(message.toString())
    }

    companion object {
        /**
         * Name step table for methodName. It is left empty because every call here passes
         * lengthSeed 0 and so needs a single byte.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * cipherKey enters every decoded character, either as a masked multiplier or xored with
         * the same constant, depending on which branch runs.
         */
        private var cipherKey = 0L
        /**
         * cipherState feeds the parity test that picks the branch for each character, and
         * cipherCheck records the resulting counter modulo 128.
         */
        private var cipherState = 0
        private var cipherCheck = 1
        private var flowState = 0
        private var flowCheck = 1

        /**
         * The name table and key are filled here before any decryptString call can read them.
         */
        init {
            initMethodNameBytes()
            initKey()
            val next = flowCheck + 99
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflective method name from the seeds and the name bytes.
        private fun methodName(offsetSeed: Byte, lengthSeed: Short, valueSeed: Int): String {
            // With lengthSeed 0 the length is 1, so the result is the single byte 105 - valueSeed
            // * 4, truncated to a byte, and bytes is never indexed. Longer names advance offset
            // before each read and add that entry to value.
            var value = 105 - valueSeed * 4
            val bytes = methodNameBytes
            val length = 1 - lengthSeed * 3
            var offset = 3 - offsetSeed * 3
            val out = ByteArray(length)
            var index: Int
            if (bytes == null) {
                value += length
                index = 0
            } else {
                index = 0
            }
            while (true) {
                offset++
                val next = index + 1
                out[index] = value.toByte()
                if (next == length) {
                    return java.lang.String(out, 0).toString()
                }
                value += bytes!![offset]
                index = next
            }
        }

        @JvmStatic
        fun initKey() {
            cipherKey = 3550463916666357618L
        }

        // Decodes an obfuscated string literal and stores it in result[0].
        private fun decryptString(source: String?, key: Int, result: Array<Any?>) {
            // A null source throws at chars!!. Each character code goes through a cached
            // reflective method together with config, whose key field carries the caller's key.
            // The Long it returns is then combined with cipherKey.
            val chars = source?.toCharArray()
            val config = DecodeConfig()
            config.key = key
            val length = chars!!.size
            val decoded = LongArray(length)
            config.position = 0
            // Nothing in this loop changes config.position except possibly the reflective calls
            // that receive config, so the loop's termination depends on them.
            while (config.position < chars.size) {
                val index = config.position
                val next = cipherState + 85
                cipherCheck = next % 128
                val branch = next % 2
                val intType = Int::class.javaPrimitiveType
                if (branch == 0) {
                    val current = chars[index]
                    val transformed: Long
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-889751658]
                        if (method == null) {
                            val classId = TextUtils.getCapsMode("", 0, 0) + 71
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (CommonConfigBuilder.loadClass(
                                classId,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>).getMethod("", intType, Any::class.java, Any::class.java)
                            cache[-889751658] = method
                        }
                        transformed = (method as Method).invoke(null, current.code, config, config) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Multiply branch: the factor is cipherKey bitwise-and the constant,
                    // recomputed for each character.
                    decoded[index] = transformed * (cipherKey and 0x7924f04176545a52L)
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-693219838]
                        if (method == null) {
                            val classId = ExpandableListView.getPackedPositionType(0L) + 87
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.loadClass(
                                classId,
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                955 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            // Both branches look up and invoke the same cached method under key
                            // -693219838 after storing a character, which keeps the two paths in
                            // step on config.
                            method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-693219838] = method
                        }
                        (method as Method).invoke(null, config, config)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val current = chars[index]
                    val transformed: Long
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-889751658]
                        if (method == null) {
                            method = (CommonConfigBuilder.loadClass(
                                119 - AndroidCharacter.getMirror('0').code,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                ViewConfiguration.getScrollBarSize() shr 8
                            ) as Class<*>).getMethod("", intType, Any::class.java, Any::class.java)
                            cache[-889751658] = method
                        }
                        transformed = (method as Method).invoke(null, current.code, config, config) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Xor branch: cipherKey is xored with the constant first, so every character
                    // on this path is xored with one fixed 64-bit pattern.
                    decoded[index] = transformed xor (cipherKey xor 0x7924f04176545a52L)
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-693219838]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                KeyEvent.getDeadChar(0, 0) + 87,
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                954 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-693219838] = method
                        }
                        (method as Method).invoke(null, config, config)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass narrows each Long to its low 16 bits through toInt().toChar(); for
            // example, 0x10041 becomes 'A' (0x0041).
            val output = CharArray(length)
            config.position = 0
            cipherCheck = (cipherState + 5) % 128
            while (config.position < chars.size) {
                val index = config.position
                output[index] = decoded[index].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-693219838]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            TextUtils.indexOf("", "", 0) + 87,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            KeyEvent.keyCodeFromString("") + 955
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, config, config)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Like the Color serializer's version, this returns its text through result[0], and
            // callers read it back with a String cast.
            result[0] = String(output)
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun findFontWithoutWeight(helper: FontSerializationHelper, fontName: String): Font {
            // Static entry for callers without a weight. It passes null, so findFont uses
            // Font(identifier), and findFont's IllegalArgumentException propagates unchanged.
            flowCheck = (flowState + 35) % 128
            val font = helper.findFont(fontName, null)
            flowState = (flowCheck + 103) % 128
            return font
        }

        @JvmStatic
        fun initMethodNameBytes() {
            // The seed is stored next to the empty table, but methodName never reads it.
            methodNameBytes = byteArrayOf()
            methodNameSeed = 235
        }
    }
}
