/*
 * Renders the consent screen as Compose content for CombinedConsentActivity, passing the
 * activity's viewModel to ConsentScreen. When tracing is active, the call is wrapped in
 * traceEventStart and traceEventEnd, and the event name is produced by decryptToArray.
 * decryptToArray transforms a character table and a seed through Method objects resolved by
 * reflection, then maps the input's characters, taken in reverse order, through that table. The
 * Method objects are cached in CommonConfigBuilder.accessgetShowCloseButtonp under fixed integer
 * keys. The companion counters stateA, stateB, offsetState and indexState are updated only from
 * one another.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.isShowDelayedOnboardingIntroScreen
import com.telrofen.welcome_sdk.ui.combined_consent.view.ConsentScreen
import java.lang.reflect.Method

internal class CombinedConsentActivitySafeOnCreateContent(
    private val activity: CombinedConsentActivity
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Skipping is tried only when p2 masked with 11 equals 2 and the composer reports
        // skipping; otherwise the content is emitted.
        if ((p2 and 11) == 2) {
            indexState = (offsetState + 121) % 128
            if (p1.skipping) {
                p1.skipToGroupEnd()
                return
            }
        }
        if (isTraceInProgress()) {
            val uptimeMillis = SystemClock.uptimeMillis()
            // offset is 128 minus the sign of uptime, so an uptime of 5000 gives a sign of 1 and
            // an offset of 127.
            val offset = 128 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val output = arrayOfNulls<Any>(1)
            decryptToArray(null, null, "", offset, output)
            // The decoded name is interned before it is handed to the trace; -1 is passed as the
            // info argument and p2 as the dirty flags.
            traceEventStart(-493404337, p2, -1, (output[0] as String).intern())
        }
        ConsentScreen(activity.viewModel, p1, 8)
        // traceEventEnd runs only if tracing is still active, pairing it with the start event
        // above.
        if (!isTraceInProgress()) {
            return
        }
        traceEventEnd()
        offsetState = (indexState + 83) % 128
    }

    private companion object {

        /**
         * Source bytes for decryptString; init sets this field before any decode runs.
         */
        private var cipherBytes: ByteArray? = null
        private var cipherBase = 0
        private var stateA = 0
        private var stateB = 1
        private var offsetState = 0
        private var indexState = 1
        /**
         * Each decryptToArray call maps these characters into a transformed copy without replacing
         * this field.
         */
        private var charTable = CharArray(0)
        /**
         * Passed to a reflective method to get the integer subtracted from every decoded
         * character.
         */
        private var seed = 1317680146
        /**
         * With useByteLength true, the byte branch in decryptToArray returns before this flag is
         * read.
         */
        private var useCharLength = true
        private var useByteLength = true

        init {
            init()
        }

        /**
         * Called from the companion's init block, so cipherBytes and cipherBase are set when the
         * companion is first used.
         */
        internal fun init() {
            cipherBytes = ByteArray(0)
            cipherBase = 74
        }

        /**
         * Builds length bytes from a running value that starts at 121 minus base and then
         * subtracts each following data byte; with key 0 the length is 1, so it returns after one
         * byte without reading data.
         */
        fun decryptString(index: Int, key: Short, base: Short): String {
            var position = index + 4
            var current = 121 - base
            val data = cipherBytes
            val length = 1 - key * 2
            val result = ByteArray(length)
            // When data is null, the running value restarts from length minus position.
            if (data == null) {
                current = -position + length
            }
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = current.toByte()
                position++
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                current = -data!![position] + current
                i = next
            }
        }

        // Decodes an obfuscated string into output[0]; reflective failures rethrow their cause when present.
        fun decryptToArray(
            nullArray1: String?, nullArray2: IntArray?, decode: String?, offset: Int, output: Array<Any?>
        ) {
            // Only the input for the active branch is converted; the unused ones stay null.
            val toByteArray: ByteArray? = decode?.toByteArray(Charsets.ISO_8859_1)
            val toCharArray1: CharArray? = nullArray1?.toCharArray()
            val screen = isShowDelayedOnboardingIntroScreen()
            var charCopy: CharArray = charTable
            val int1 = Integer.TYPE

            // Each table character goes through a reflective int method, and the resulting copy is
            // used for lookups in place of charTable.
            if (charCopy != null) {
                stateB = (stateA + 7) % 128
                val size = charCopy.size
                val copy = CharArray(size)
                for (i in 0 until size) {
                    val get: Char = charCopy[i]
                    copy[i] = try {
                        val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                        var method = cache.get(74796453)
                        if (method == null) {
                            val classLength = TextUtils.getOffsetAfter("", 0) + 41
                            val classKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val holder = CommonConfigBuilder.BuildConfig(
                                classLength,
                                classKey,
                                3611 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            ) as Class<*>
                            // The method name comes from decryptString, and its single parameter
                            // is Integer.TYPE.
                            method = holder.getMethod(decryptString(-1, 0.toShort(), 1.toShort()), int1)
                            cache.put(74796453, method)
                        }
                        (method as Method).invoke(null, get.code) as Char
                    } catch (th: Throwable) {
                        // Reflection wraps errors thrown by the invoked method, so the cause is
                        // rethrown when it exists, keeping the original exception type for
                        // callers.
                        throw th.cause ?: th
                    }
                }
                stateA = (stateB + 103) % 128
                charCopy = copy
            }

            // Derives the integer from seed that every branch subtracts from looked-up characters.
            val int: Int = try {
                val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                var method2 = cache.get(1504177578)
                if (method2 == null) {
                    val holder = CommonConfigBuilder.BuildConfig(
                        67 - TextUtils.indexOf("", "", 0),
                        Color.argb(0, 0, 0, 0).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1926
                    ) as Class<*>
                    method2 = holder.getMethod(decryptString(-1, 0.toShort(), 2.toShort()), int1)
                    cache.put(1504177578, method2)
                }
                (method2 as Method).invoke(null, seed) as Int
            } catch (th2: Throwable) {
                throw th2.cause ?: th2
            }

            // Byte branch: characters are read from the end, so with three bytes slot 0 uses byte
            // 2, and offset is added to the byte to form the table index.
            if (useByteLength) {
                screen.values = toByteArray!!.size
                val copy2 = CharArray(screen.values)
                screen.getCameraFacing = 0
                while (true) {
                    val i2 = screen.getCameraFacing
                    val limit = screen.values
                    if (i2 >= limit) {
                        output[0] = String(copy2)
                        return
                    }
                    // Subtracting int from a Char yields a Char, which is stored at the current
                    // slot.
                    copy2[i2] = charCopy[toByteArray[(limit - 1) - i2] + offset] - int
                    try {
                        val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                        var method3 = cache.get(-1362111163)
                        if (method3 == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val holder = CommonConfigBuilder.BuildConfig(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 34,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2646
                            ) as Class<*>
                            method3 = holder.getMethod(
                                decryptString(-1, 0.toShort(), 0.toShort()),
                                Any::class.java, Any::class.java
                            )
                            cache.put(-1362111163, method3)
                        }
                        (method3 as Method).invoke(null, screen, screen)
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                }
            }

            // Int-array branch: the same reversed walk, but offset is subtracted from each value
            // and the counter is advanced locally instead of by reflection.
            if (!useCharLength) {
                screen.values = nullArray2!!.size
                val copy3 = CharArray(screen.values)
                screen.getCameraFacing = 0
                stateA = (stateB + 33) % 128
                while (true) {
                    var i3 = screen.getCameraFacing
                    val limit = screen.values
                    if (i3 >= limit) {
                        break
                    }
                    copy3[i3] = charCopy[nullArray2[(limit - 1) - i3] - offset] - int
                    i3++
                    screen.getCameraFacing = i3
                }
                output[0] = String(copy3)
                return
            }

            // Fallback branch on nullArray1, subtracting offset from each character code; like the
            // byte branch, it relies on the cached reflective call to advance the counter.
            screen.values = toCharArray1!!.size
            val result = CharArray(screen.values)
            screen.getCameraFacing = 0
            while (true) {
                val i2 = screen.getCameraFacing
                val limit = screen.values
                if (i2 >= limit) {
                    output[0] = String(result)
                    return
                }
                result[i2] = charCopy[toCharArray1[(limit - 1) - i2].code - offset] - int
                try {
                    val cache = CommonConfigBuilder.accessgetShowCloseButtonp
                    var method3 = cache.get(-1362111163)
                    if (method3 == null) {
                        // The BuildConfig arguments are computed from platform calls combined with
                        // constants; the Method is looked up only on a cache miss.
                        val classLength = -16777182 - Color.rgb(0, 0, 0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val holder = CommonConfigBuilder.BuildConfig(
                            classLength,
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2646
                        ) as Class<*>
                        method3 = holder.getMethod(
                            decryptString(-1, 0.toShort(), 0.toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(-1362111163, method3)
                    }
                    (method3 as Method).invoke(null, screen, screen)
                } catch (th4: Throwable) {
                    throw th4.cause ?: th4
                }
            }
        }
    }
}
