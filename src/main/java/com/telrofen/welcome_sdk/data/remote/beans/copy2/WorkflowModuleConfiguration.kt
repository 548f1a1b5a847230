/*
 * Holds twelve private settings of a workflow module and hands them out through dispatch, which
 * turns three integer selectors into one case and returns either a field or an accessor's result.
 * decodeChars rebuilds a string from a slice of encodedChars in two phases. The first turns each
 * char into a long through two methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. The second narrows those longs to chars. Both phases rely on a
 * reflectively found two-argument method to move the DecodeState position forward. The companion
 * fields are mutable state shared by every call, and initDecodeData resets two of them.
 */
package com.telrofen.welcome_sdk.data.remote.beans.copy2

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState

import java.lang.reflect.Method

/**
 * All twelve values are private and have no getter in this class. The shown dispatch cases read
 * marker, condition, toggle and index directly.
 */
class WorkflowModuleConfiguration(
    private val flag: Boolean,
    private val name: String?,
    private val text: String?,
    private val value: String?,
    private val option: Boolean,
    private val toggle: Boolean,
    private val state: Boolean,
    private val setting: Boolean,
    private val count: Int,
    private val index: Int,
    private val marker: Boolean,
    private val condition: Boolean
) {

    companion object {
        /**
         * Companion state is shared by every instance and every thread. decodeStep and decodeTurn
         * steer the branches of decodeChars, while accessCount and accessTurn are only stepped by
         * dispatch.
         */
        private var decodeBytes: ByteArray? = null
        private var decodeSeed: Int = 0
        /**
         * Passed to every per-char call in decodeChars, so changing it changes every decoded
         * string.
         */
        private var charKey: Long = 0L
        /**
         * Must be set before decodeChars runs, or the !! reads throw NullPointerException.
         */
        private var encodedChars: CharArray? = null
        private var decodeStep: Int = 0
        private var decodeTurn: Int = 0
        private var accessCount: Int = 0
        private var accessTurn: Int = 0

        // Decodes i2 chars of encodedChars starting at i1 through reflectively resolved helpers
        // and stores the resulting string in os[0].
        private fun decodeChars(c: Char, i1: Int, i2: Int, os: Array<Any?>) {
            // Phase one fills ls with one long per position, and phase two starts once position
            // reaches i2. With i2 of 0, phase one ends at once and phase two stores an empty
            // string.
            try {
                val state = DecodeState()
                val ls = LongArray(i2)
                // position is reset here and again in phase two. Neither loop increments it; both
                // rely on the cached two-argument method, given state twice, to advance it.
                state.position = 0
                // Every path that leaves the loops without returning stores the failure in e
                // first, so the reads at the end always find it set.
                lateinit var e: Throwable
                while (true) {
                    val i3 = state.position
                    if (i3 >= i2) {
                        val cs = CharArray(i2)
                        state.position = 0
                        // decodeStep is set only here, after phase one. Phase one therefore uses
                        // the value left by the previous call and takes the same branch at every
                        // position.
                        decodeStep = (decodeTurn + 75) % 128
                        while (true) {
                            val i4 = state.position
                            if (i4 >= i2) {
                                os[0] = String(cs)
                                return
                            }
                            decodeTurn = (decodeStep + 111) % 128
                            // toInt then toChar keeps the low 16 bits. A long of 65601 (0x10041)
                            // becomes 'A', code 65.
                            cs[i4] = ls[i4].toInt().toChar()
                            try {
                                val os1 = arrayOfNulls<Any>(2)
                                os1[1] = state
                                os1[0] = state
                                // Lookups are cached under fixed integer keys, so later calls skip
                                // the class load and method search.
                                val cache: MutableMap<Any?, Any?> = CommonConfigBuilder.methodCache
                                var o = cache.get(-889968282)
                                if (o == null) {
                                    val i5 = Drawable.resolveOpacity(0, 0) + 39
                                    val c1 = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17520).toChar()
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    // loadClass gets arguments built from platform calls with
                                    // fixed inputs. Its result is cast to Class, so any other type
                                    // throws ClassCastException into the catch below.
                                    val c2 = CommonConfigBuilder.loadClass(i5, c1,
                                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1992) as Class<*>
                                    val b1 = (-1).toByte()
                                    val b2 = (b1 + 1).toByte()
                                    // The name comes from decodeString and the parameter types are
                                    // two Objects. The method is invoked with a null receiver, so
                                    // it must be static.
                                    o = c2.getMethod(decodeString(b1.toInt(), b2, (b2 + 3).toByte()), Any::class.java, Any::class.java)
                                    cache.put(-889968282, o)
                                }
                                (o as Method).invoke(null, *os1)
                            } catch (e1: Throwable) {
                                // A failure leaves phase two, and the following break then leaves
                                // the outer loop too.
                                e = e1
                                break
                            }
                        }
                        break
                    }
                    // decodeTurn is overwritten with decodeStep + 23 mod 128, and the parity of
                    // that sum picks the branch.
                    val i4 = decodeStep + 23
                    decodeTurn = i4 % 128
                    val i5 = i4 % 2
                    // The int primitive class is used as a parameter type in both lookups that
                    // follow.
                    val c1 = Int::class.javaPrimitiveType
                    if (i5 == 0) {
                        val c2 = encodedChars!![i1 / i3]
                        lateinit var cache: MutableMap<Any?, Any?>
                        val l = try {
                            val os1 = arrayOf<Any?>(c2.code)
                            cache = CommonConfigBuilder.methodCache
                            var o = cache.get(276083759)
                            if (o == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
                                val c3 = CommonConfigBuilder.loadClass(49
                                        - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                        ((if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1)
                                        - 1).toChar(), 2532 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                                val b1 = (-1).toByte()
                                val b2 = (b1 + 1).toByte()
                                // The method takes a single int, so the char code goes in boxed
                                // and the result must cast to Long.
                                o = c3.getMethod(decodeString(b1.toInt(), b2, b2), c1)
                                cache.put(276083759, o)
                            }
                            (o as Method).invoke(null, *os1) as Long
                        } catch (e1: Throwable) {
                            e = e1
                            break
                        }
                        val l1 = state.position.toLong()
                        val l2 = charKey
                        val longValue = try {
                            // The four arguments are the long from the first call, the position,
                            // charKey and the code of c. This order matches the long, long, long,
                            // int types the method is looked up with.
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = c.code
                            os1[2] = l2
                            os1[1] = l1
                            os1[0] = l
                            var o = cache.get(-408333954)
                            if (o == null) {
                                val c3 = CommonConfigBuilder.loadClass(49
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        (TextUtils.lastIndexOf("", '0') + 1).toChar(), TextUtils.indexOf("", "", 0) + 3217) as Class<*>
                                val b1 = (-1).toByte()
                                val b2 = (b1 + 1).toByte()
                                val s = decodeString(b1.toInt(), b2, (b2 + 2).toByte())
                                val cs = arrayOfNulls<Class<*>>(4)
                                val c4 = Long::class.javaPrimitiveType
                                cs[0] = c4
                                cs[1] = c4
                                cs[2] = c4
                                cs[3] = c1
                                o = c3.getMethod(s, *cs)
                                cache.put(-408333954, o)
                            }
                            (o as Method).invoke(null, *os1) as Long
                        } catch (e1: Throwable) {
                            e = e1
                            break
                        }
                        // The result waits in ls at this position until phase two narrows it.
                        ls[i3] = longValue
                        try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = state
                            os1[0] = state
                            var o = cache.get(-889968282)
                            if (o == null) {
                                val i6 = 39 - KeyEvent.normalizeMetaState(0)
                                val c3 = (View.MeasureSpec.getMode(0) + 17520).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val c4 = CommonConfigBuilder.loadClass(i6, c3,
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1992) as Class<*>
                                val b1 = (-1).toByte()
                                val b2 = (b1 + 1).toByte()
                                o = c4.getMethod(decodeString(b1.toInt(), b2, (b2 + 3).toByte()), Any::class.java, Any::class.java)
                                cache.put(-889968282, o)
                            }
                            (o as Method).invoke(null, *os1)
                            // continue goes back to the top, which rereads position. If the call
                            // did not move it, the same slot is computed again.
                            continue
                        } catch (e1: Throwable) {
                            e = e1
                        }
                    } else {
                        // The odd branch reads a window of i2 chars starting at i1. With i1 5 and
                        // i2 3 it reads indices 5, 6 and 7, provided position steps by one.
                        val c2 = encodedChars!![i1 + i3]
                        lateinit var cache: MutableMap<Any?, Any?>
                        val l = try {
                            val os1 = arrayOf<Any?>(c2.code)
                            cache = CommonConfigBuilder.methodCache
                            // Both branches use the same cache keys, so whichever branch first
                            // stores a method under a key fixes it for later calls of either
                            // branch.
                            var o = cache.get(276083759)
                            if (o == null) {
                                val c3 = CommonConfigBuilder.loadClass(48 - Color.alpha(0),
                                        View.resolveSize(0, 0).toChar(), KeyEvent.keyCodeFromString("") + 2532) as Class<*>
                                val b1 = (-1).toByte()
                                val b2 = (b1 + 1).toByte()
                                o = c3.getMethod(decodeString(b1.toInt(), b2, b2), c1)
                                cache.put(276083759, o)
                            }
                            (o as Method).invoke(null, *os1) as Long
                        } catch (e1: Throwable) {
                            e = e1
                            break
                        }
                        val l1 = state.position.toLong()
                        val l2 = charKey
                        val longValue = try {
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = c.code
                            os1[2] = l2
                            os1[1] = l1
                            os1[0] = l
                            var o = cache.get(-408333954)
                            if (o == null) {
                                val i6 = (KeyEvent.getMaxKeyCode() shr 16) + 50
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val c3 = CommonConfigBuilder.loadClass(i6,
                                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3217) as Class<*>
                                val b1 = (-1).toByte()
                                val b2 = (b1 + 1).toByte()
                                val s = decodeString(b1.toInt(), b2, (b2 + 2).toByte())
                                val cs = arrayOfNulls<Class<*>>(4)
                                val c4 = Long::class.javaPrimitiveType
                                cs[0] = c4
                                cs[1] = c4
                                cs[2] = c4
                                cs[3] = c1
                                o = c3.getMethod(s, *cs)
                                cache.put(-408333954, o)
                            }
                            (o as Method).invoke(null, *os1) as Long
                        } catch (e1: Throwable) {
                            e = e1
                            break
                        }
                        ls[i3] = longValue
                        try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = state
                            os1[0] = state
                            var o = cache.get(-889968282)
                            if (o == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val c3 = CommonConfigBuilder.loadClass(38
                                        - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                        (17519 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                        1992 - ImageFormat.getBitsPerPixel(0)) as Class<*>
                                val b1 = (-1).toByte()
                                val b2 = (b1 + 1).toByte()
                                o = c3.getMethod(decodeString(b1.toInt(), b2, (b2 + 3).toByte()), Any::class.java, Any::class.java)
                                cache.put(-889968282, o)
                            }
                            (o as Method).invoke(null, *os1)
                            continue
                        } catch (e1: Throwable) {
                            e = e1
                        }
                    }
                    break
                }
                // Reflection wraps an exception thrown inside the invoked method in
                // InvocationTargetException, and throwing its cause surfaces the original. A
                // failure with no cause, such as a failed cast, is thrown as is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            } catch (undeclared: Throwable) {
                // Every Throwable that leaves the body, the unwrapped cause included, goes through
                // rethrow, and what rethrow returns is thrown.
                throw rethrow(undeclared)
            }
        }

        // Selects the accessor to run from an arithmetic mix of the three selector arguments.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i1: Int, i2: Int, i3: Int): Any? {
            // i4, the bitwise complement of i2, is reused three times in the selector.
            val i4 = i2.inv()
            // Worked selectors: (0, 0, 0) sums to 0 + 0 + 168 - 168 = 0, which falls to else and
            // returns index. (1, 0, 0) gives -167 + 0 + 336 - 168 = 1 and calls nameAccessor. (0,
            // 1, 0) gives -167 + 336 + 168 - 336 = 1 as well.
            when (i1 * -167 + i2 * -167 + ((i1.inv() or i4).inv() or (i4 or i3).inv()) * 336 + ((i2 or i1).inv() or (i1 or i3).inv()) * -168
                    + ((i1 or i3.inv()).inv() or i4) * 168) {
                1 -> return nameAccessor(os)
                2 -> return valueAccessor(os)
                3 -> {
                    // In each case shown here, os[0] must be a WorkflowModuleConfiguration or the
                    // cast throws ClassCastException. An empty os throws
                    // ArrayIndexOutOfBoundsException.
                    val configuration = os[0] as WorkflowModuleConfiguration
                    val i5 = accessTurn
                    // accessCount and accessTurn only cycle through 0 to 127 and never feed a
                    // returned value. The field itself is returned boxed.
                    accessCount = (i5 + 49) % 128
                    val marker = configuration.marker
                    accessCount = (i5 + 111) % 128
                    return marker
                }
                4 -> return textAccessor(os)
                5 -> return flagAccessor(os)
                6 -> return consentTypeAccessor(os)
                7 -> return optionAccessor(os)
                8 -> return stateAccessor(os)
                9 -> {
                    val configuration = os[0] as WorkflowModuleConfiguration
                    accessTurn = (accessCount + 57) % 128
                    val i5 = accessTurn
                    val condition = configuration.condition
                    accessCount = (i5 + 111) % 128
                    return condition
                }
                10 -> {
                    val configuration = os[0] as WorkflowModuleConfiguration
                    val i5 = accessCount
                    accessTurn = (i5 + 21) % 128
                    val toggle = configuration.toggle
                    accessTurn = (i5 + 107) % 128
                    return toggle
                }
                else -> {
                    val configuration = os[0] as WorkflowModuleConfiguration
                    // Every selector outside 1 to 10, including 0 and negative values, lands here
                    // and returns index.
                    accessCount = (accessTurn + 63) % 128
                    val i5 = accessCount
                    val index1 = configuration.index
                    accessTurn = (i5 + 113) % 128
                    return index1
                }
            }
        }

        @JvmStatic
        fun initDecodeData() {
            // Replaces decodeBytes with a new empty array and decodeSeed with 241, whatever
            // earlier calls left in them.
            decodeBytes = byteArrayOf()
            decodeSeed = 241
        }
    }
}
