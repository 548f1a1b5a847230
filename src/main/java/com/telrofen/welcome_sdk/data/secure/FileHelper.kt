/*
 * Reads a named asset through a reflectively resolved, cached opener and turns its bytes into text
 * using a charset whose name comes from decodeChars. It then wraps that text in an array of
 * strings. decodeChars builds each char by adding an offset and passing the result through a
 * second cached reflective method, then rotates and optionally reverses the chars. decryptString
 * supplies the method names for those lookups, computed from keyBytes. The init block must run
 * initKeys and initSeed first, because decryptString reads keyBytes and decodeChars passes
 * seedReflection to the mapping method.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import android.content.res.AssetManager
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodRegistry
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset
import kotlin.math.sign

/**
 * Internal helper for reading secrets files from assets.
 */
object FileHelper {
    /**
     * Loads a secrets file from assets and returns its content split into an array of strings.
     */
    @Throws(IOException::class)
    fun loadAssetLines(context: Context, fileName: String): Array<String> {
        stateIndexB = (stateIndex + 73) % 128
        val assets = context.assets
        // The asset is opened through a reflectively resolved, cached method.
        val stream = try {
            val cache = MethodRegistry.methodCache
            var method = cache[1552635358]
            // On a cache miss the class is resolved, its method taking (AssetManager, String) is
            // fetched and stored under this key, so later loads skip the lookup.
            if (method == null) {
                // Only the sign of this value is used: it becomes the char 1, 0 or -1 for
                // resolveClass's third argument.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = (MethodRegistry.resolveClass(
                    KeyEvent.normalizeMetaState(0) + 79,
                    MotionEvent.axisFromString("") + 1,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                ) as Class<*>).getMethod("", AssetManager::class.java, String::class.java)
                cache[1552635358] = method
            }
            (method as Method).invoke(null, assets, fileName) as InputStream
        } catch (e: Throwable) {
            // Reflection wraps whatever the target throws in an InvocationTargetException, so
            // rethrowing the cause lets an IOException from opening the asset reach callers as
            // @Throws declares.
            throw e.cause ?: e
        }
        val content = stream.readStream()
        // With no delimiter chars given, no split point is found, so the whole text comes back as
        // a one-element array.
        val lines = content.split(*CharArray(0)).toTypedArray()
        val parity = stateIndex + 45
        stateIndexB = parity % 128
        if (parity % 2 == 0) {
            throw NullPointerException()
        }
        return lines
    }

    /**
     * Counters are kept in 0..127 by the % 128 updates. After init, stateIndexB is 1 and
     * stateIndex is (1 + 107) % 128 = 108.
     */
    private var cursorA: Int
    private var cursorB: Int
    private var stateIndex: Int

    private var stateIndexB: Int

    private var seedReflection: Int = 0
    private const val keySeed = 0x55

    /**
     * The init block comes after these initializers in the text, so the values that initKeys and
     * initSeed set are not overwritten by them.
     */
    private var keyBytes: ByteArray? = null

    init {
        initKeys()
        cursorA = 0
        cursorB = 1
        stateIndex = 0
        stateIndexB = 1
        initSeed()
        stateIndex = (stateIndexB + 107) % 128
    }

    private fun initSeed() {
        seedReflection = -778713835
    }

    private fun initKeys() {
        keyBytes = byteArrayOf()
    }

    /**
     * Writes 1 - 3 * initialDecoyState bytes, starting from length * 3 + 98. Each later byte is
     * the previous one minus keyBytes at the next index, counting up from key + 4. For
     * initialDecoyState -1, limit is 3, so four bytes are written and the loop stops when j
     * reaches 3.
     */
    private fun decryptString(key: Short, length: Int, initialDecoyState: Int): String {
        val actualKeyBytes = keyBytes
        var currentChar = (length * 3) + 98
        var currentKeyIndex = key.toInt() + 4
        
        val resultChars = ByteArray(1 - (initialDecoyState * 3))
        
        var j = 0
        val limit = 0 - (initialDecoyState * 3)
        
        if (actualKeyBytes == null) {
             currentChar = limit - currentKeyIndex
             j = 0
        }
        
        while (true) {
            resultChars[j] = currentChar.toByte()
            currentKeyIndex++
            if (j == limit) break
            j++
            currentChar = currentChar + -(actualKeyBytes!![currentKeyIndex].toInt())
        }
        // Each byte becomes the char with the same low eight bits.
        return String(CharArray(resultChars.size) { (resultChars[it].toInt() and 0xff).toChar() })
    }

    /**
     * Reads the whole stream, then builds the charset name with decodeChars (reversed, with the
     * three computed values passed as shift, length and offset). Charset.forName throws if that
     * name is unknown or malformed.
     */
    private fun InputStream.readStream(): String {
        val fileBytes = FileUtils.readAllBytes(this)
        val blob1Offset = 2 + Drawable.resolveOpacity(0, 0)
        val blob1Length = 5 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val blob2Offset = 145 - ExpandableListView.getPackedPositionForGroup(0).sign
        val charsetString = decodeChars(true, blob1Offset, blob1Length, blob2Offset, "")
        val resultText = String(fileBytes, Charset.forName(charsetString.intern()))
        stateIndex = (stateIndexB + 7) % 128
        return resultText
    }

    /**
     * Decodes an encoded string: each char is offset and mapped through a reflectively
     * resolved method, then the result is rotated by [shift] and optionally reversed.
     */
    private fun decodeChars(reverse: Boolean, shift: Int, length: Int, offset: Int, encoded: String): String {
        val dataArr = encoded.toCharArray()
        val state = DecodeState()
        val decodedString = CharArray(length)
        state.index = 0
        // The loop never increments state.index itself; it ends only because the method invoked
        // with (state, state) advances it.
        while (state.index < length) {
            cursorB = (cursorA + 31) % 128
            state.current = dataArr[state.index]
            // Char arithmetic wraps at 16 bits, so an offset of 145 plus a code of 10 gives char
            // 155.
            val charVal = (offset + state.current.code).toChar()
            decodedString[state.index] = charVal
            val charLong = seedReflection
            val cache = CommonConfigBuilder.methodCache
            val mappedChar = try {
                var method = cache[597457832]
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val holder = CommonConfigBuilder.resolveClass(
                        elapsedCpuTime.sign + 44,
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 9460).toChar(),
                        2397 - View.combineMeasuredStates(0, 0),
                    ) as Class<*>
                    method = holder.getMethod(decryptString(-1, (-1 + 1).toByte().toInt(), (-1 + 1).toByte().toInt()), Int::class.java, Int::class.java)
                    cache[597457832] = method
                }
                (method as Method).invoke(null, charVal.code, charLong) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Replaces the provisional char stored above with the mapping method's result,
            // computed from that char and seedReflection.
            decodedString[state.index] = mappedChar
            try {
                var method = cache[182075930]
                if (method == null) {
                    val holder = CommonConfigBuilder.resolveClass(
                        48 + View.resolveSizeAndState(0, 0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        2531 - TextUtils.indexOf("", '0', 0, 0),
                    ) as Class<*>
                    method = holder.getMethod(decryptString(-1, (-(-1)).toByte().toInt(), -(-1) - 1), Any::class.java, Any::class.java)
                    cache[182075930] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates the chars left by shift, so "abcde" with shift 2 becomes "cdeab". A shift larger
        // than length makes arraycopy throw IndexOutOfBoundsException, and a shift of zero or less
        // leaves the order unchanged.
        if (shift > 0) {
            cursorA = (cursorB + 125) % 128
            state.shift = shift
            val srcCopy1 = CharArray(length)
            System.arraycopy(decodedString, 0, srcCopy1, 0, length)
            System.arraycopy(srcCopy1, 0, decodedString, length - state.shift, state.shift)
            System.arraycopy(srcCopy1, state.shift, decodedString, 0, length - state.shift)
        }
        // Each index i takes the char at length - 1 - i, so "cdeab" becomes "baedc". As in the
        // first loop, the reflective call advances state.index.
        val finalArray = if (reverse) {
            val reversedArray = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversedArray[state.index] = decodedString[(length - state.index) - 1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(
                            View.getDefaultSize(0, 0) + 48,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            2532 - View.resolveSizeAndState(0, 0, 0),
                        ) as Class<*>
                        method = holder.getMethod(decryptString(-1, (-(-1)).toByte().toInt(), -(-1) - 1), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cursorB = (cursorA + 91) % 128
            }
            reversedArray
        } else {
            decodedString
        }
        return String(finalArray)
    }
}
