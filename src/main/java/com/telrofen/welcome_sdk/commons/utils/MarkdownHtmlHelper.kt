/*
 * Reads a text asset through the context's AssetManager, passing its bytes through keyed input
 * streams, and fills a template with content after string replacements. readAsset builds the asset
 * name from assetTable. It also builds the class and method names used to open the asset by
 * reflection. wrapStream then layers the keyed streams before the text is read whole.
 * insertContent gets every pattern, replacement, placeholder, prefix and suffix from decodeString,
 * which runs each character through cached reflected methods that keep their position in a
 * CipherState. The companion's init block sets the tables and keys on first use of the companion,
 * before any decoder reads them.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ByteMasker
import com.telrofen.welcome_sdk.KeySchedule
import com.telrofen.welcome_sdk.DecryptingInputStream as KeyedInputStream
import com.telrofen.welcome_sdk.NonMarkingInputStream as WrappedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method

/**
 * Instances need a Context only for its AssetManager; the tables and keys live in the companion
 * and are shared by every instance.
 */
class MarkdownHtmlHelper(private val context: Context) {

    /**
     * Returns the whole asset text as one string; use closes the reader even if reading throws.
     */
    fun readAsset(): String {
        val assets = context.assets
        val table = assetTable!!
        val nameOut = arrayOfNulls<Any>(1)
        // Values picked from assetTable set the length, start index and first byte of the decoded
        // name, which decodeAssetString writes into nameOut[0].
        decodeAssetString((-table[19]).toByte().toInt(), table[5].toInt(), table[6].toInt(), nameOut)
        val assetName = nameOut[0] as String
        // The asset is opened through a reflected call on the AssetManager
        val inputStream = try {
            val classTable = assetTable!!
            val classSeed = classTable[5]
            val classValueSeed = classTable[9]
            val classOut = arrayOfNulls<Any>(1)
            // The class name here and the method name below come from the same table with the
            // seeds in different positions, so each call yields its own string.
            decodeAssetString(classSeed.toInt(), (classSeed.toInt() or 0xb).toByte().toInt(), classValueSeed.toInt(), classOut)
            val assetClass = Class.forName(classOut[0] as String)
            val methodOut = arrayOfNulls<Any>(1)
            decodeAssetString(classTable[9].toInt(), 42, classTable[5].toInt(), methodOut)
            // The method is looked up with a single String parameter and invoked on the context's
            // AssetManager, so the decoded name must match such a method returning an InputStream,
            // or the cast fails.
            assetClass.getMethod(methodOut[0] as String, String::class.java).invoke(assets, assetName) as InputStream
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method in an
            // InvocationTargetException; rethrowing its cause surfaces the original error, such as
            // an IOException for a missing asset.
            throw e.cause ?: e
        }
        // Process.myTid() shr 22 is 0 for any thread id below 2^22, which gives type 4 in that
        // case.
        val wrappedStream = wrapStream(inputStream, KeyEvent.keyCodeFromString("") + 1925815335, 4 - (Process.myTid() shr 22),
        byteArrayOf())
        val header = wrappedStream.bufferedReader().use(BufferedReader::readText) // use it to free resource

        return header
    }

/*
    Wraps the asset stream in the keyed input streams.
 */
    @Throws(IOException::class)
    private fun wrapStream(inputStream: InputStream, k: Int, type: Int, protocolState: ByteArray): InputStream {
        // Masking works on a copy, so whatever xorMasked does to its first argument never reaches
        // the caller's array.
        val copy = protocolState.copyOf()
        ByteMasker.xorMasked(copy, streamKeyByte, streamKey)
        val token = KeySchedule.build(k)
        val keyedStream = KeyedInputStream(inputStream, type, copy, token)
        // Reads go through WrappedInputStream, which pulls from the keyed stream, which in turn
        // pulls from the raw asset stream.
        return WrappedInputStream(keyedStream)
    }

    /**
     * These fields are process-wide mutable state; the public init functions can reset them at any
     * time, which changes every later decode.
     */
    companion object {
        private var nameTable: ByteArray? = null
        private var assetTable: ByteArray? = null
        private var stringKey = 0L
        private var streamKey = 0L
        private var streamKeyByte: Byte = 0

        /**
         * All four must finish before any decoder or wrapStream reads the fields; each sets its
         * own fields independently of the others.
         */
        init {
            initNameTable()
            initAssetTable()
            initStringKey()
            initStreamKey()
        }

        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
        }

        @JvmStatic
        fun initAssetTable() {
            assetTable = byteArrayOf()
        }

        @JvmStatic
        fun initStringKey() {
            stringKey = -7418584967347562850L
        }

        @JvmStatic
        fun initStreamKey() {
            streamKey = -6405054095759492327L
            streamKeyByte = 59
        }

        // Applies the decoded replacements to the content and puts the result into the template.
        @JvmStatic
        fun insertContent(template: String, content: String): String {
            val firstPatternOut = arrayOfNulls<Any>(1)
            decodeString("", Drawable.resolveOpacity(0, 0) + 9857, firstPatternOut)
            val firstPattern = (firstPatternOut[0] as String).intern()
            val firstReplacementOut = arrayOfNulls<Any>(1)
            decodeString("", Process.getElapsedCpuTime().compareTo(0L) + 30058, firstReplacementOut)
            // The replacements run in sequence, so the second pattern is searched in the output of
            // the first and can match text the first replacement inserted.
            val partlyReplaced = content.replace(firstPattern, (firstReplacementOut[0] as String).intern())
            val secondPatternOut = arrayOfNulls<Any>(1)
            decodeString("", 43541 - ExpandableListView.getPackedPositionGroup(0L), secondPatternOut)
            val secondPattern = (secondPatternOut[0] as String).intern()
            val secondReplacementOut = arrayOfNulls<Any>(1)
            decodeString("", 11903 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), secondReplacementOut)
            val replacedContent = partlyReplaced.replace(secondPattern, (secondReplacementOut[0] as String).intern())
            val placeholderOut = arrayOfNulls<Any>(1)
            decodeString("", ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 57727, placeholderOut)
            val placeholder = (placeholderOut[0] as String).intern()
            // 28 is only the builder's initial capacity; it grows to fit the prefix, the replaced
            // content and the suffix.
            val builder = StringBuilder(28)
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString("", TextUtils.indexOf("", "") + 9803, prefixOut)
            builder.append((prefixOut[0] as String).intern()).append(replacedContent)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 43540, suffixOut)
            // String.replace substitutes every occurrence, so a template that holds the
            // placeholder twice gets the wrapped content twice; a template without it is returned
            // unchanged.
            return template.replace(placeholder, builder.append((suffixOut[0] as String).intern()).toString())
        }

        // Decodes a method name from nameTable.
        private fun decodeMethodName(lengthSeed: Short, valueSeed: Byte, offsetSeed: Short): String {
            // The output has 1 - count bytes; each byte after the first is the previous value
            // minus the next table entry, read upward from index.
            var index = 4 - offsetSeed * 4
            val start = 105 - valueSeed * 2
            val count = lengthSeed * 3
            val table = nameTable
            val out = ByteArray(1 - count)
            val last = 0 - count
            var value: Int
            var pos: Int
            if (table == null) {
                value = -start + index++
                pos = 0
            } else {
                value = start
                pos = 0
            }
            // A byte is written before the end check, so the output always gets its first byte and
            // the table is read one time fewer than the output length.
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // The hibyte constructor maps each byte to a char whose high byte is 0, with
                    // no charset decoding.
                    return java.lang.String(out, 0).toString()
                }
                val step = table!![index]
                pos++
                index++
                value = -step + value
            }
        }

        // Decodes a string from assetTable; the result is stored in out[0].
        private fun decodeAssetString(lengthSeed: Int, offsetSeed: Int, valueSeed: Int, out: Array<Any?>) {
            // The length is 32 - 4 * lengthSeed and the first byte is 111 - 2 * valueSeed; for
            // example, lengthSeed 5 gives a 12-byte string. Each later byte adds the next table
            // entry minus 1, read from offsetSeed + 4.
            var index = offsetSeed + 4
            val length = 32 - lengthSeed * 4
            val table = assetTable
            var value = 111 - valueSeed * 2
            val decoded = ByteArray(length)
            var pos: Int
            if (table == null) {
                var next = index
                next++
                value = value + index - 1
                index = next
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                decoded[pos] = value.toByte()
                // Ending on pos + 1 writes exactly length bytes and consumes length - 1 table
                // entries; a length of 0 fails on the first write, and a negative length fails at
                // allocation.
                if (next == length) {
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val step = table!![index]
                index++
                value = value + step - 1
                pos = next
            }
        }

        // Decodes an obfuscated string through reflected cipher methods; the result is stored in out[0].
        private fun decodeString(encoded: String, seed: Int, out: Array<Any?>) {
            // Decoding takes two passes: the first turns each char into a long code and advances
            // the state, and the second narrows each code to a char.
            val chars = encoded.toCharArray()
            val state = CipherState()
            state.seed = seed
            val length = chars.size
            val codes = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // Reflected methods are cached in CommonConfigBuilder.methodCache under fixed
                // keys, so resolveClass and getMethod run only on a cache miss.
                val cache = CommonConfigBuilder.methodCache
                val code = try {
                    var mixMethod = cache[-889751658]
                    if (mixMethod == null) {
                        mixMethod = (CommonConfigBuilder.resolveClass(71 - (KeyEvent.getMaxKeyCode() shr 16),
                            TextUtils.getTrimmedLength("").toChar(), ViewConfiguration.getFadingEdgeLength() shr 16) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-889751658] = mixMethod
                    }
                    (mixMethod as Method).invoke(null, chars[index].code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each code is XORed with stringKey combined with a fixed constant, so changing
                // stringKey alters every decoded char.
                codes[index] = code xor (stringKey xor 0x7924f04176545a52L)
                try {
                    // The loop never increments state.index itself; only the reflected advance
                    // call moves it, so the loop ends only when that call advances the index.
                    var advanceMethod = cache[-693219838]
                    if (advanceMethod == null) {
                        val cipherClass = CommonConfigBuilder.resolveClass((ViewConfiguration.getJumpTapTimeout() shr 16) + 87,
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 955) as Class<*>
                        advanceMethod = cipherClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-693219838] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            // The index is reset for the second pass, but state.seed and any other state fields
            // carry over from the first pass.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt().toChar() keeps only the low 16 bits, so a code of 0x10041 yields the
                // char 0x41.
                decoded[index] = codes[index].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var advanceMethod = cache[-693219838]
                    if (advanceMethod == null) {
                        // If the first pass ran, this key is already cached and the lookup below
                        // is skipped.
                        val cipherClass = CommonConfigBuilder.resolveClass((Process.myTid() shr 22) + 87,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            955 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                        advanceMethod = cipherClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-693219838] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }
    }
}
