/*
 * Starts and stops an error-reporting client built on the io.sentry options types, and adds device
 * and environment details to each event it sends. startSentry uses the sample flag and SdkMode to
 * choose between initSentry and stopSentry. initSentry builds the options, formats a release
 * string and installs a callback that routes events through enrichEvent. stopSentry re-inits with
 * a second options object, and sentryActive is the state both paths read and set. Release and
 * environment strings come from decryptString, which needs the key characters from initKeys and
 * the table from initConstants, so init runs both before any other member.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import android.app.Application
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.commons.Constants
import io.sentry.l4_2
import io.sentry.t_2
import io.sentry.w3_2
import java.lang.reflect.Method
import java.util.Locale

internal object SentryUtils {

    /**
     * Byte table that decodeMethodName reads as successive increments, assigned by initConstants.
     */
    private var key: ByteArray? = null

    private var seed: Int = 0

    // Key characters of the string cipher
    private var keyA: Char = '\u0000'

    private var keyB: Char = '\u0000'

    private var keyC: Char = '\u0000'

    private var keyD: Char = '\u0000'

    /**
     * Set only after initSentry finishes and cleared by stopSentry, so a repeated start with the
     * same inputs does not build a second client.
     */
    private var sentryActive = false

    // Control-flow counters used by the string decoder
    private var decryptStep: Int = 0

    private var decryptStepAlt: Int = 0

    // Control-flow counters used by the remaining members
    private var controlStep: Int = 0

    private var controlStepAlt: Int = 0

    /**
     * initConstants and initKeys run here, before any caller can reach decryptString or
     * decodeMethodName, which read the fields they set.
     */
    init {
        initConstants()
        decryptStep = 0
        decryptStepAlt = 1
        controlStep = 0
        controlStepAlt = 1
        initKeys()
        val step = controlStep + 95
        controlStepAlt = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * If the flag is true and the mode is not CAPTURE_ONLY, an inactive client is started and an
     * active one is left untouched. Otherwise, for example with CAPTURE_ONLY, stopSentry runs
     * whether or not a client was active.
     */
    @JvmStatic
    fun startSentry(context: Application, isSampleInclude: Boolean, sdkMode: SdkMode) {
        controlStep = (controlStepAlt + 69) % 128
        if (!sentryActive) {
            val step = controlStep + 101
            controlStepAlt = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (isSampleInclude && sdkMode != SdkMode.CAPTURE_ONLY) {
                initSentry(context)
                return
            }
        }
        if (isSampleInclude && sdkMode != SdkMode.CAPTURE_ONLY) {
            return
        }
        stopSentry()
    }

    /**
     * The Application is captured by the event callback, so enrichEvent can read its package name
     * for every event that is sent.
     */
    @JvmStatic
    private fun initSentry(context: Application) {
        val options = l4_2()
        options.h1("")
        options.I1(1.0)
        options.e1(false)
        options.n1(false)
        options.j(UncaughtExceptionHandlerIntegration())
        val firstLength = 21 - TextUtils.lastIndexOf("", '0')
        val releaseParts = arrayOfNulls<Any>(2)
        val firstPart = arrayOfNulls<Any>(1)
        decryptString("", firstLength, firstPart)
        releaseParts[0] = (firstPart[0] as String).intern()
        // The length argument comes from a framework call with a fixed input, so it is effectively
        // constant: getPackedPositionChild(0L) returns -1 for a group position, giving 6.
        val secondLength = ExpandableListView.getPackedPositionChild(0L) + 7
        val secondPart = arrayOfNulls<Any>(1)
        decryptString("", secondLength, secondPart)
        releaseParts[1] = (secondPart[0] as String).intern()
        // Locale.ROOT keeps the release string identical whatever locale the device uses.
        options.B1(String.format(Locale.ROOT, "", *releaseParts))
        options.c1 { event, hint -> enrichEvent(context, event, hint) }
        IncodeSentry.Companion.init(options)
        // The flag is set only after init returns, so if init throws, the client still counts as
        // inactive and a later start tries again.
        sentryActive = true
        controlStep = (controlStepAlt + 15) % 128
    }

    private fun stopSentry() {
        val step = controlStepAlt + 13
        controlStep = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // A disabled options object is only sent to init when a client was started; the flag below
        // is cleared in either case.
        if (sentryActive) {
            val options = l4_2()
            options.o1(false)
            IncodeSentry.Companion.init(options)
        }
        // flip the flag regardless it is active before.
        sentryActive = false
        val nextStep = controlStepAlt + 19
        controlStep = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun initConstants() {
        key = byteArrayOf()
        seed = 129
    }

    /**
     * Supplies the four key characters that the round computations in decryptString mix into each
     * half.
     */
    @JvmStatic
    fun initKeys() {
        keyA = '\uffdc'
        keyD = '\u1fcd'
        keyB = '\uef54'
        keyC = '\u632f'
    }

    /**
     * The environment name is chosen by priority: a URL listed in stageApiUrls gives "stage", then
     * demo, then saas, then the decoded name, else "client". For example, a URL containing "saas"
     * and "sdkhost.example" that is not a stage URL gives "saas".
     */
    private fun enrichEvent(context: Application, event: w3_2, hint: t_2?): w3_2 {
        val isStage = Constants.stageApiUrls.contains(Constants.apiUrl)
        // This default is kept when the URL is demo and not stage, because the branch below only
        // reassigns envName when isDemo is false.
        var envName = "demo"
        val isDemo = if (Constants.apiUrl.contains("demo") && Constants.apiUrl.contains("sdkhost.example")) {
            controlStep = (controlStepAlt + 97) % 128
            true
        } else {
            false
        }
        val isSaas = if (Constants.apiUrl.contains("saas") && Constants.apiUrl.contains("sdkhost.example")) {
            controlStepAlt = (controlStep + 71) % 128
            true
        } else {
            false
        }
        val otherLength = 6 - Gravity.getAbsoluteGravity(0, 0)
        val otherName = arrayOfNulls<Any>(1)
        decryptString("", otherLength, otherName)
        val isOther = Constants.apiUrl.contains((otherName[0] as String).intern())

        if (isStage) {
            controlStep = (controlStepAlt + 65) % 128
            envName = "stage"
        } else if (!isDemo) {
            if (isSaas) {
                val step = controlStepAlt + 81
                controlStep = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                envName = "saas"
            } else if (isOther) {
                val nameLength = java.lang.Long.signum(SystemClock.uptimeMillis()) + 5
                val decoded = arrayOfNulls<Any>(1)
                decryptString("", nameLength, decoded)
                envName = (decoded[0] as String).intern()
            } else {
                envName = "client"
            }
        }
        // The package name, Build.MODEL and the SDK level are passed under these keys; the chosen
        // name, the API URL and null are passed after them, and the same event object is returned.
        event.c0("packageName", context.packageName)
        event.c0("deviceModel", Build.MODEL)
        event.c0("osVersion", Build.VERSION.SDK_INT.toString())
        event.U(envName)
        event.b0(Constants.apiUrl)
        event.e0(null)
        return event
    }

    // Builds a reflective method name from the key table
    private fun decodeMethodName(first: Int, second: Int, third: Int): String {
        // Produces third * 3 + 1 chars, so third = 2 gives 7. The first byte is the start value,
        // and each later byte adds the next table entry, read from index 4 - 3 * first onward.
        var keyIndex = 3 - first * 3
        var value = 114 - second * 6
        val length = third * 3 + 1
        val table = key
        val bytes = ByteArray(length)
        var position = 0
        // With no table, the start value is shifted by the output length.
        if (table == null) {
            value += length
        }
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            keyIndex++
            if (next == length) {
                // Each byte is masked to 0..255 before it becomes a char, so values that wrapped
                // past 127 as bytes become high Latin-1 chars rather than negative codes.
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += table!![keyIndex]
            position = next
        }
    }

    // Decodes a string two characters at a time with a 16-round cipher whose round function is resolved reflectively
    private fun decryptString(key: String, maxLen: Int, result: Array<Any?>) {
        // Characters are read in pairs, so the input length must be even, and maxLen must not
        // exceed it, or the final String constructor throws.
        decryptStepAlt = (decryptStep + 119) % 128
        val chars = key.toCharArray()
        val cursor = DecryptionCursor()
        val charArray = CharArray(chars.size)
        cursor.index = 0
        val mc = CharArray(2)
        val intType = Int::class.javaPrimitiveType
        try {
            while (cursor.index < chars.size) {
                mc[0] = chars[cursor.index]
                mc[1] = chars[cursor.index + 1]
                // This round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds, wrapping as an Int, so every round mixes in a different value.
                var i = 58224
                for (j in 0 until 16) {
                    decryptStep = (decryptStepAlt + 73) % 128
                    val right = mc[1]
                    val left = mc[0]
                    // Each half's mix is (half + i) xor ((half shl 4) + a key-derived constant),
                    // keyed by keyB for the left half and keyA for the right.
                    val leftMix = (left.code + i) xor
                            ((left.code shl 4) + (keyB.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val cache = CommonConfigBuilder.methodCache
                    // The resolved Method is cached in methodCache under a fixed id, so the
                    // reflective lookup happens once. Both halves share that id and method and
                    // differ only in the arguments and the key char.
                    var roundMethod = cache[450110991]
                    if (roundMethod == null) {
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 37,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 26629).toChar(),
                            3085 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        roundMethod = cipherClass.getMethod(decodeMethodName(0, 1, 0), intType, intType, intType, intType)
                        cache.put(450110991, roundMethod)
                    }
                    // The right half is replaced with the round result of the old right half, the
                    // left mix, left ushr 5 and keyC; that result then feeds the left-half update.
                    val newRight = (roundMethod as Method).invoke(null, right.code, leftMix, left.code ushr 5, keyC.code) as Char
                    mc[1] = newRight
                    val nextLeft = mc[0]
                    val rightMix = (newRight.code + i) xor
                            ((newRight.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    var mixMethod = cache[450110991]
                    if (mixMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            37 - TextUtils.getTrimmedLength(""),
                            (java.lang.Long.signum(packedPosition) + 26630).toChar(),
                            3085 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>
                        mixMethod = cipherClass.getMethod(decodeMethodName(0, 1, 0), intType, intType, intType, intType)
                        cache.put(450110991, mixMethod)
                    }
                    mc[0] = (mixMethod as Method).invoke(null, nextLeft.code, rightMix, newRight.code ushr 5, keyD.code) as Char
                    i -= 40503
                    decryptStep = (decryptStepAlt + 29) % 128
                }
                val index = cursor.index
                charArray[index] = mc[0]
                charArray[index + 1] = mc[1]
                val cache = CommonConfigBuilder.methodCache
                // The loop relies on this reflective call with the cursor to move cursor.index
                // forward; if it does not, the while loop never ends.
                var advanceMethod = cache[2107310261]
                if (advanceMethod == null) {
                    val cursorClass = CommonConfigBuilder.resolveClass(
                        TextUtils.getOffsetBefore("", 0) + 37,
                        (View.resolveSizeAndState(0, 0, 0) + 26629).toChar(),
                        3085 - ExpandableListView.getPackedPositionType(0L)
                    ) as Class<*>
                    advanceMethod = cursorClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache.put(2107310261, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, cursor, cursor)
            }
        } catch (co: Throwable) {
            // Rethrowing the cause surfaces the exception thrown inside an invoked method rather
            // than its reflective wrapper.
            val ce = co.cause
            if (ce != null) {
                throw ce
            } else {
                throw co
            }
        }
        result[0] = String(charArray, 0, maxLen)
    }
}
