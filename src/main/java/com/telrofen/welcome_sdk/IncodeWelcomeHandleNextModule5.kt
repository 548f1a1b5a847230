/*
 * Routes the ID scan callbacks from the current module back into the IncodeWelcome flow and the
 * onboarding listener. When the front side finishes, the class stops that side's recording or
 * streaming, forwards the result and persists the ID type and category. It then either starts
 * biometric consent or advances to the next step, handing itself on as the listener. Back
 * completion advances straight to the next module, while cancel and error stop motion tracking,
 * close both stream sessions when frame streaming is on and then notify the listener. Log text
 * comes from decodeString, which runs each character through reflectively loaded methods held in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.listeners.IdScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult

import java.lang.reflect.Method

import logging.Logger

class IncodeWelcomeHandleNextModule5(
    private val welcome: IncodeWelcome,
    private val currentModule: BaseModule,
    private val onboardingListener: IncodeWelcome.OnboardingListener,
    private val context: Context,
    private val interviewId: String,
    private val onboardingConfig: FlowConfig
) : IdScanListener {

    /**
     * currentModule is cast to IdScan at each use, so a module of any other type makes this
     * handler throw ClassCastException before the listener hears anything.
     */
    override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) {
        Logger.d(
            decodeString(
                "",
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 28517
            ).intern()
        )
        welcome.stopRecordingAndStreamingIfNeeded(
            currentModule as IdScan,
            StreamFramesModule.ID_FRONT
        )
        onboardingListener.onIdFrontCompleted(frontIdScanResult)
        // The ID type and category are stored only after the onboarding listener has received the
        // front result, and before the next step is chosen.
        welcome.incodeWelcomeRepository.persistIdType(
            frontIdScanResult.actualIdType,
            frontIdScanResult.idCategory
        )
        // Both branches receive this listener and the front result, so later scan callbacks keep
        // arriving at this same object.
        if (welcome.shouldAskForBiometricConsent()) {
            // Each counter update is (other counter + constant) % 128, which keeps the value in
            // 0..127; for example, callbackToggle 1 gives (1 + 119) % 128 = 120.
            callbackRound = (callbackToggle + 119) % 128
            // Ask for biometric consent
            welcome.startBiometricConsent(
                context,
                interviewId,
                onboardingListener,
                onboardingConfig,
                currentModule as IdScan,
                this,
                frontIdScanResult
            )
            callbackToggle = (callbackRound + 119) % 128
        } else {
            welcome.advanceToNextStepAfterFrontIdCompleted(
                context,
                interviewId,
                currentModule as IdScan,
                this,
                frontIdScanResult
            )
        }
    }

    /**
     * Unlike the front side, back completion makes no consent check and moves directly to the next
     * module once the listener is told.
     */
    override fun onIdBackCompleted(backIdScanResult: IdScanResult) {
        callbackToggle = (callbackRound + 113) % 128
        Logger.d(
            decodeString(
                "",
                1571 - View.MeasureSpec.getSize(0)
            ).intern()
        )
        welcome.stopRecordingAndStreamingIfNeeded(
            currentModule as IdScan,
            StreamFramesModule.ID_BACK
        )
        onboardingListener.onIdBackCompleted(backIdScanResult)
        welcome.advanceToNextModule()
        callbackRound = (callbackToggle + 81) % 128
    }

    override fun onUserCancelled() {
        callbackRound = (callbackToggle + 95) % 128
        val logger = Logger
        val complexToFloat = TypedValue.complexToFloat(0)
        logger.d(
            decodeString(
                "",
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 38069
            ).intern()
        )
        val motionDetector = welcome.movementDetector ?: null
        // Motion tracking is stopped only when a movement detector exists; otherwise only the
        // counter changes.
        if (motionDetector != null) {
            callbackToggle = (callbackRound + 111) % 128
            motionDetector.stopMotionDataTracking()
        } else {
            callbackRound = (callbackToggle + 49) % 128
        }
        // Frame streaming closes both the front and back sessions, whichever side was being
        // scanned when the user cancelled.
        if (((currentModule as IdScan) as IdScan).isStreamFramesEnabled()) {
            welcome.disconnectOpenTokSession(StreamFramesModule.ID_FRONT)
            welcome.disconnectOpenTokSession(StreamFramesModule.ID_BACK)
        }
        // The listener is notified last, after motion tracking and streaming have been shut down.
        onboardingListener.onUserCancelled()
    }

    /**
     * Error handling repeats the cancel cleanup, but logs the throwable and forwards it instead of
     * reporting a cancel.
     */
    override fun onError(error: Throwable) {
        Logger.e(error, decodeString("", 32002 - TextUtils.indexOf("", '0', 0)).intern())
        val motionDetector = welcome.movementDetector ?: null
        if (motionDetector != null) {
            motionDetector.stopMotionDataTracking()
            callbackRound = (callbackToggle + 33) % 128
        }
        if (((currentModule as IdScan) as IdScan).isStreamFramesEnabled()) {
            callbackToggle = (callbackRound + 101) % 128
            welcome.disconnectOpenTokSession(StreamFramesModule.ID_FRONT)
            welcome.disconnectOpenTokSession(StreamFramesModule.ID_BACK)
        }
        onboardingListener.onError(error)
    }

    companion object {
        /**
         * Holds the delta table read by decodeMethodName; initMethodNameBytes sets it to an empty
         * array when the companion is first initialized.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0

        /**
         * Kotlin runs companion initializers in textual order, so this block runs before the
         * counters and cipherKey below are assigned; initMethodNameBytes touches none of them.
         */
        init {
            initMethodNameBytes()
        }

        private var cipherRound = 0
        private var cipherToggle = 1
        private var callbackRound = 0
        private var callbackToggle = 1
        /**
         * Each step of decodeString combines this key with a fixed mask, using or on one parity of
         * the round counter and xor on the other.
         */
        private var cipherKey = 127547969210537724L

        /**
         * This is public, so calling it again resets the table and the seed.
         */
        fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 74
        }

        // Builds the name of the reflective step method from the stored byte deltas.
        private fun decodeMethodName(offset: Int, start: Int, count: Int): String {
            // With count 0, as in every call shown, the loop writes one byte from value and
            // returns before it reads source, giving a one-character string.
            var position = 3 - start * 3
            val source = methodNameBytes
            val last = count * 3
            var value = 105 - offset * 3
            val result = ByteArray(last + 1)
            var index = -1
            // A null table changes only the start value; any count above 0 would then throw
            // NullPointerException at the first source!! read.
            if (source == null) {
                value += position
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255, whatever its sign as a
                    // Kotlin Byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += source!![position]
            }
        }

        // Looks up a reflective method in the shared cache, loading and storing it on a miss.
        private fun cachedMethod(key: Int, loadMethod: () -> Method): Method {
            // The loader runs only on a cache miss. The two branches of decodeString share keys
            // -889751658 and -693219838, so whichever branch loads a method first supplies it for
            // both branches afterwards.
            val methodCache = CommonConfigBuilder.methodCache
            var method = methodCache.get(key)
            if (method == null) {
                method = loadMethod()
                methodCache.put(key, method)
            }
            return method as Method
        }

        // Decodes an obfuscated string through the reflectively loaded cipher steps.
        private fun decodeString(encoded: String?, seed: Int): String {
            val chars: CharArray?
            if (encoded != null) {
                // The round counter decides whether the call goes on; from cipherRound 0, the
                // round is 121, which is odd, so decoding continues and cipherToggle becomes 121.
                val round = cipherRound + 121
                cipherToggle = round % 128
                if (round % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // A null encoded string leaves chars null, so this !! throws NullPointerException for
            // that input.
            val source = chars!!
            // CipherState carries the seed and the position between the reflective steps.
            val state = CipherState()
            state.seed = seed
            val length = source.size
            val mixed = LongArray(length)
            state.index = 0
            try {
                // Nothing in this loop increments state.index itself; only the second invoked
                // method can advance it, and the loop ends only if it does.
                while (state.index < source.size) {
                    val index = state.index
                    val round = cipherToggle + 85
                    cipherRound = round % 128
                    if (round % 2 != 0) {
                        val mixedValue = cachedMethod(-889751658) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            (CommonConfigBuilder.loadClass(
                                71 - Color.alpha(0),
                                (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 1
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        }.invoke(null, source[index].code, state, state) as Long
                        // The result of the first reflective step is masked with the key before it
                        // is stored per character.
                        mixed[index] = mixedValue xor (cipherKey or 0x7924f04176545a52L)
                        cachedMethod(-693219838) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            (CommonConfigBuilder.loadClass(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 87,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                955 - packedPositionForGroup.compareTo(0L)
                            ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        }.invoke(null, state, state)
                    } else {
                        val mixedValue = cachedMethod(-889751658) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            (CommonConfigBuilder.loadClass(
                                72 - globalActionKeyTimeout.compareTo(0L),
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                Color.blue(0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        }.invoke(null, source[index].code, state, state) as Long
                        mixed[index] = mixedValue xor (cipherKey xor 0x7924f04176545a52L)
                        cachedMethod(-693219838) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            (CommonConfigBuilder.loadClass(
                                Color.blue(0) + 87,
                                Color.argb(0, 0, 0, 0).toChar(),
                                956 - elapsedRealtime.compareTo(0L)
                            ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        }.invoke(null, state, state)
                    }
                }
                val decoded = CharArray(length)
                // The first pass leaves the index at the end, so it is reset before the second
                // pass walks the array again.
                state.index = 0
                while (state.index < source.size) {
                    val index = state.index
                    // Only the low 16 bits of each mixed long survive the toInt().toChar()
                    // conversion.
                    decoded[index] = mixed[index].toInt().toChar()
                    cachedMethod(-693219838) {
                        (CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 87,
                            TextUtils.indexOf("", "", 0).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 955
                        ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by an invoked method in
                // InvocationTargetException; rethrowing the cause exposes the original exception
                // to callers.
                throw e.cause ?: e
            }
        }
    }
}
