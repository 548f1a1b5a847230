/*
 * Collects a supplied flow into a collector bound to a view model, and keeps private helpers that
 * rebuild strings from character data. runNetworkCall gets the flow from a suspend provider and
 * collects it with a StartNetworkCallCollector built from the value callback and the model.
 * decryptInto shifts each character by delta and passes it through a method found by reflection.
 * It can then rotate and reverse the buffer before storing the string in result[0]. Reflected
 * Method objects are cached in CommonConfigBuilder.methodCache under fixed integer keys, and the
 * file-level counters are plain shared vars with no synchronization.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow

private val cipherSeed: Int = 19
/**
 * decodeString reads this array as its table of byte steps.
 */
private var cipherBytes: ByteArray? = ByteArray(0)
/**
 * recentSlotA and recentSlotB stay in 0..127 through % 128, and decryptInto sets each from the
 * other.
 */
private var recentSlotA: Int = 0
private var recentSlotB: Int = 1
private var maskThreshold: Int = 0
/**
 * Nothing in this file writes recognitionThreshold; runNetworkCall only reads it to derive
 * maskThreshold.
 */
private var recognitionThreshold: Int = 1
/**
 * Passed as the second int argument to the reflected per-character method.
 */
private var cameraFacingKey: Int = -778713806

/**
 * The provider runs inside this suspend call, and collect suspends until the flow completes.
 * Exceptions from the flow or the collector reach the caller.
 */
internal suspend fun runNetworkCall(
    flowProvider: suspend () -> Flow<Any>,
    valueFunction: (Any?) -> Unit,
    model: QESViewModel
) {
    // With recognitionThreshold at 1, maskThreshold becomes 28.
    maskThreshold = (recognitionThreshold + 27) % 128
    val flow = flowProvider()
    val collector = StartNetworkCallCollector(valueFunction, model)
    flow.collect(collector)
    // With recognitionThreshold at 1, counter is 14 and maskThreshold becomes 14, so the even
    // check lets the call return normally.
    val counter = recognitionThreshold + 13
    maskThreshold = counter % 128
    // Parity check on the shared counter
    if (counter % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
}

/**
 * Builds q = i*3+1 bytes. The first byte is 101 - m*3, and each later byte adds the negated next
 * cipherBytes entry, starting at index 3 - s*4 + 1. With i = 0, q is 1, so the loop returns after
 * storing the first byte without reading the table.
 */
private fun decodeString(i: Int, m: Short, s: Short): String {
    val length = cipherBytes
    var q = i * 3
    var t = 3 - s * 4
    q += 1
    var r = 101 - m * 3
    var totalLength = ByteArray(q)
    var i2 = 0
    if (length == null) {
        r += -t
    }
    while (true) {
        totalLength[i2] = r.toByte()
        if (++i2 == q) {
            // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into one char,
            // with the byte's value masked to 0..255.
            val init = java.lang.String(totalLength, 0)
            return init as String
        }
        r = (-length!![++t]) + r
    }
}

// Decodes msg character by character through reflective helpers, then optionally rotates and reverses the result.
private fun decryptInto(flag: Boolean, shift: Int, length: Int, delta: Int, msg: String?, result: Array<Any?>) {
    try {
        val chars: CharArray?
        if (msg != null) {
            recentSlotA = (recentSlotB + 93) % 128
            chars = msg.toCharArray()
        } else {
            chars = null
        }
        // Neither loop in this function increments holder.index, so the loops advance only through
        // the reflected call that receives holder.
        val holder = DecodeState()
        var buffer = CharArray(length)
        // A failure inside a loop is stored here and breaks the loop. It is rethrown afterward,
        // and its cause is preferred because Method.invoke wraps the target's exception in
        // InvocationTargetException.
        var error: Throwable? = null

        holder.index = 0
        while (true) {
            val idx = holder.index
            if (idx >= length) break
            // When msg is null and length is positive, chars!! throws a NullPointerException,
            // which reaches the outer catch.
            holder.current = chars!![idx]
            // For example, with delta 3, 'a' (97) becomes 'd' (100).
            val decoded = (delta + holder.current.code).toChar()
            buffer[idx] = decoded
            val keyMask = cameraFacingKey

            val charValue = try {
                val argObjects = arrayOfNulls<Any>(2)
                argObjects[1] = keyMask
                argObjects[0] = decoded.code
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[597457832]
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    // The class and method are looked up only on a cache miss, so later characters
                    // reuse the cached Method.
                    val cls = CommonConfigBuilder.loadClass(45 - (KeyEvent.getMaxKeyCode() shr 16), (KeyEvent.getModifierMetaStateMask().toByte() + 9461).toChar(), (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2398) as Class<*>
                    val c: Byte = 0
                    val c1: Byte = (c + 1).toByte()
                    method = cls.getMethod(decodeString(c.toInt(), c1.toShort(), (c1 - 1).toShort()), Int::class.java, Int::class.java)
                    methodCache[597457832] = method
                }
                (method as Method).invoke(null, *argObjects) as Char
            } catch (th: Throwable) {
                error = th
                break
            }
            // Replaces the shifted char with the value returned by the reflected method.
            buffer[idx] = charValue

            try {
                val argObjects = arrayOfNulls<Any>(2)
                argObjects[1] = holder
                argObjects[0] = holder
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[182075930]
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(TextUtils.getTrimmedLength("") + 48, (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 2532 - (Process.myPid() shr 22)) as Class<*>
                    val c: Byte = 0
                    method = cls.getMethod(decodeString(c.toInt(), c.toShort(), c.toShort()), Any::class.java, Any::class.java)
                    methodCache[182075930] = method
                }
                (method as Method).invoke(null, *argObjects)
            } catch (th: Throwable) {
                error = th
                break
            }
        }

        if (error != null && error!!.cause != null) throw error!!.cause!!
        if (error != null) throw error!!

        // Rotates left by shift. With length 5 and shift 2, "abcde" becomes "cdeab". A shift
        // larger than length makes arraycopy throw.
        if (shift > 0) {
            holder.shift = shift
            val segA = CharArray(length)
            System.arraycopy(buffer, 0, segA, 0, length)
            val shift1 = holder.shift
            System.arraycopy(segA, 0, buffer, length - shift1, shift1)
            val shift2 = holder.shift
            System.arraycopy(segA, shift2, buffer, 0, length - shift2)
        }

        // Without flag, the rotated buffer is returned unreversed.
        if (!flag) {
            result[0] = String(buffer)
            return
        }

        val segB = CharArray(length)
        holder.index = 0
        while (true) {
            val idx = holder.index
            if (idx >= length) {
                recentSlotB = (recentSlotA + 109) % 128
                break
            }
            // recentSlotA does not change inside the loop, so every pass takes the same branch.
            val counter = recentSlotA + 75
            recentSlotB = counter % 128
            if (counter % 2 == 0) {
                segB[idx] = buffer[(length shl idx) % 1]
                try {
                    val argObjects = arrayOfNulls<Any>(2)
                    argObjects[1] = holder
                    argObjects[0] = holder
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[182075930]
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(47 - TextUtils.lastIndexOf("", '0', 0, 0), View.MeasureSpec.getSize(0).toChar(), TextUtils.indexOf("", "", 0, 0) + 2532) as Class<*>
                        val c: Byte = 0
                        method = cls.getMethod(decodeString(c.toInt(), c.toShort(), c.toShort()), Any::class.java, Any::class.java)
                        methodCache[182075930] = method
                    }
                    (method as Method).invoke(null, *argObjects)
                } catch (th: Throwable) {
                    error = th
                    break
                }
            } else {
                // This branch fills segB from the end of the buffer, so length 3 "abc" gives
                // "cba".
                segB[idx] = buffer[(length - idx) - 1]
                try {
                    val argObjects = arrayOfNulls<Any>(2)
                    argObjects[1] = holder
                    argObjects[0] = holder
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[182075930]
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(TextUtils.getOffsetBefore("", 0) + 48, (Process.myTid() shr 22).toChar(), 2532 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                        val c: Byte = 0
                        method = cls.getMethod(decodeString(c.toInt(), c.toShort(), c.toShort()), Any::class.java, Any::class.java)
                        methodCache[182075930] = method
                    }
                    (method as Method).invoke(null, *argObjects)
                } catch (th: Throwable) {
                    error = th
                    break
                }
            }
        }

        if (error != null && error!!.cause != null) throw error!!.cause!!
        if (error != null) throw error!!

        // segB becomes the result only when neither loop stored an error.
        buffer = segB
        result[0] = String(buffer)
    } catch (th: Throwable) {
        throw rethrow(th)
    }
}

/**
 * The declared RuntimeException return lets callers write throw rethrow(th), but the function
 * throws its argument itself, so any throwable leaves unwrapped.
 */
private fun rethrow(thrown: Throwable): RuntimeException {
    throw thrown
}
