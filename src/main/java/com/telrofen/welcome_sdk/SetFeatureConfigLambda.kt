/*
 * Runs as a one-argument callback taking a Throwable: it logs an error whose message text is
 * rebuilt at run time, then returns Unit. invoke steps two counters and calls reportFailure, which
 * picks one of two branches by counter parity, has decryptString write the message into a one-slot
 * holder array, and logs it. decryptString transforms character pairs over 16 rounds using the
 * keys set by initKeys, calling round and step methods looked up by reflection through the shared
 * CommonConfigBuilder cache, with method names built by decodeString. The init block must run
 * initTables and initKeys first, since decodeString reads encodedBytes and the rounds read the
 * keys.
 */
package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import logging.Logger2

/**
 * Being an object, the counters, keys and table below are shared by every invocation in the
 * process.
 */
internal object SetFeatureConfigLambda: Lambda<Unit>(1), Function1<Throwable?, Unit> {
    private var initialMarker: Int = 0
    private var encodedBytes: ByteArray? = null
    private var indexState: Int = 0
    /**
     * Starting at 1, the first decryptString call computes 1 + 121 = 122, which is even, so it
     * goes on to decode; it then sets callCounter to (122 + 117) % 128 = 111.
     */
    private var callCounter: Int = 1
    private var stateA: Int = 0

    private var stateB: Int = 1

    private var keyOne: Char = 0.toChar()
    private var keyFour: Char = 0.toChar()
    private var keyTwo: Char = 0.toChar()
    private var keyThree: Char = 0.toChar()

    init {
        initTables()
        indexState = 0
        callCounter = 1
        stateA = 0
        stateB = 1
        initKeys()
        // With stateB at 1, stateA starts at (1 + 51) % 128 = 52.
        stateA = (stateB + 51) % 128
    }

    // Builds a reflective method name from encodedBytes
    private fun decodeString(start: Int, size: Byte, offset: Int): String {
        // Each output byte is a running sum: the first is 114 minus six times size, and each later
        // one adds the next encodedBytes entry starting at offset * 4 + 5. The result therefore
        // has start * 4 + 1 characters. With start 0, the loop stores one byte and breaks before
        // reading encodedBytes.
        var length = 114 - (size * 6)
        val arraySize = start * 4
        var idx = offset * 4 + 4
        val byteArray = ByteArray(arraySize + 1)
        var i = 0

        if (encodedBytes == null) {
            length = arraySize + length
            idx++
            while (true) {
                byteArray[i] = length.toByte()
                if (i == arraySize) break
                val b = encodedBytes!![idx]
                i++
                length += b
                idx++
            }
        } else {
            while (true) {
                byteArray[i] = length.toByte()
                if (i == arraySize) break
                val b = encodedBytes!![idx]
                i++
                length += b
                idx++
            }
        }
        // ISO_8859_1 maps each byte to the char with the same unsigned code, so negative bytes
        // become codes 128 to 255.
        return byteArray.toString(Charsets.ISO_8859_1)
    }

    @JvmStatic
    fun initKeys() {
        // These four 16-bit values are the round keys for decryptString. keyThree and keyOne are
        // XORed with a long constant and truncated to a char before use, while keyFour and keyTwo
        // are passed to the round method as they are.
        keyOne = '\ucbfc'
        keyTwo = '\u406a'
        keyThree = '\u1385'
        keyFour = '\u19bf'
    }


    private fun reportFailure(): Unit {
        val counter = stateB + 23
        stateA = counter % 128

        if (counter % 2 != 0) {
            // A JVM shift uses only the low five bits of its count, so the shift amount is
            // (tapTimeout + 29) & 31.
            val length = 76 shr (ViewConfiguration.getTapTimeout() + 29)
            val holder = arrayOfNulls<Any>(1)
            decryptString("", length, holder)
            // The cast relies on decryptString having stored a String in holder[0].
            Logger2.logger.e((holder[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val length = (ViewConfiguration.getTapTimeout() shr 16) + 35
            val holder = arrayOfNulls<Any>(1)
            decryptString("", length, holder)
            Logger2.logger.e((holder[0] as String).intern())
        }
        stateB = (stateA + 45) % 128
    }


    override fun invoke(e: Throwable?): Unit {
        // Trace from the init values: stateB = (52 + 53) % 128 = 105. reportFailure then gets 105
        // + 23 = 128, which is even, so it takes the else branch and leaves stateA at 0 and stateB
        // at 45. Back here, stateA = (45 + 101) % 128 = 18.
        stateB = (stateA + 53) % 128

        reportFailure()
        stateA = (stateB + 101) % 128
        if ((stateB + 101) % 2 != 0) {
            throw NullPointerException()
        } else Unit
    }


    // Decodes packedInfo pairwise with 16 TEA-style rounds and stores the first length chars in holder[0]
    private fun decryptString(packedInfo: String?, length: Int, holder: Array<Any?>): Unit {
        val counter = callCounter + 121
        indexState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        var charArray: CharArray? = null
        if (packedInfo != null) {
            charArray = packedInfo.toCharArray()
            callCounter = (indexState + 117) % 128
        }

        val holder2 = PositionHolder()
        // Requires packedInfo to be non-null. Its length must also be even, because each step
        // reads the characters at position and position + 1.
        val chars = CharArray(charArray!!.size)
        holder2.position = 0
        val subChars = CharArray(2)
        while (holder2.position < charArray.size) {
            subChars[0] = charArray[holder2.position]
            subChars[1] = charArray[holder2.position + 1]
            // Seed starts at 58224 and drops by 40503 on each of the 16 rounds, so it goes
            // negative after the second round; all arithmetic is plain Int.
            var seed = 58224
            for (j in 0 until 16) {
                val phase1 = subChars[1]
                val phase0 = subChars[0]
                // This is a TEA-like mix of the left half: (v + seed) XOR ((v shl 4) + derived
                // key), with v ushr 5 passed separately to the round method.
                val mixed0 = (phase0.code + seed) xor
                        ((phase0.code shl 4) + (keyThree.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shifted0 = phase0.code ushr 5
                val roundKey0 = keyFour
                val intType = Int::class.javaPrimitiveType
                // Round functions are resolved reflectively and cached by id
                val cache = CommonConfigBuilder.methodCache
                val next1: Char
                try {
                    val args = arrayOf<Any?>(phase1.code, mixed0, shifted0, roundKey0.code)
                    // Both half-rounds share cache id 450110991, so whichever path misses first
                    // resolves the method and the other path reuses it.
                    var method = cache[450110991]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = CommonConfigBuilder.resolveClass(
                            java.lang.Long.signum(elapsedCpuTime) + 36,
                            (java.lang.Long.signum(packedPosition) + 26629).toChar(),
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 3084
                        ) as Class<*>
                        method = type.getMethod(decodeString(0, 1, 0), intType, intType, intType, intType)
                        cache[450110991] = method
                    }
                    next1 = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions in InvocationTargetException, so the cause is
                    // rethrown to surface the round method's own exception.
                    throw e.cause ?: e
                }
                subChars[1] = next1

                val phase0Again = subChars[0]
                val mixed1 = (next1.code + seed) xor
                        ((next1.code shl 4) + (keyOne.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val shifted1 = next1.code ushr 5
                val roundKey1 = keyTwo
                val next0: Char
                try {
                    val args = arrayOf<Any?>(phase0Again.code, mixed1, shifted1, roundKey1.code)
                    var method = cache[450110991]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            android.os.Process.getGidForName("") + 38,
                            (26629 - TextUtils.getTrimmedLength("")).toChar(),
                            3085 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        method = type.getMethod(decodeString(0, 1, 0), intType, intType, intType, intType)
                        cache[450110991] = method
                    }
                    next0 = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                subChars[0] = next0
                seed -= 40503
            }

            val position = holder2.position
            chars[position] = subChars[0]
            chars[position + 1] = subChars[1]
            // Advances holder2 to the next pair
            try {
                val args = arrayOf<Any?>(holder2, holder2)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[2107310261]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        TextUtils.indexOf("", '0', 0, 0) + 38,
                        (26629 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        java.lang.Long.signum(android.os.Process.getElapsedCpuTime()) + 3084
                    ) as Class<*>
                    method = type.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    cache[2107310261] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length characters are kept, so length must not exceed the decoded
        // character count.
        holder[0] = String(chars, 0, length)
    }

    @JvmStatic
    fun initTables(): Unit {
        encodedBytes = byteArrayOf()
        initialMarker = 131
    }
}
