/*
 * Relays selfie-scan outcomes to the onboarding listener and moves the onboarding flow along. On
 * completion it closes the selfie frame-streaming session if enabled, stops screen recording,
 * reports the result and then advances to the next module. On error or cancellation it stops
 * motion tracking, closes the streaming session if enabled and forwards the event without
 * advancing. Log messages are rebuilt by a companion decoder that calls helper methods resolved by
 * reflection and cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.SelfieScanResult
import java.lang.reflect.Method
import logging.Logger2

internal class NextModuleSelfieListener(
    private val currentModule: BaseModule,
    private val welcome: IncodeWelcome,
    private val onboardingListener: IncodeWelcome.OnboardingListener

) : SelfieScanListener {

    override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {
        completeSelfieScan(selfieScanResult)
    }

    override fun onError(error: Throwable) {
        Logger2.log.e(error, decode("", 1 - Color.red(0)).intern())

        welcome.movementDetector?.stopMotionDataTracking()

        // currentModule is cast to SelfieScan on every path, so building this listener with any
        // other module type ends in a ClassCastException.
        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.SELFIE_SCAN)
        }

        onboardingListener.onError(error)
    }

    override fun onUserCancelled() {
        Logger2.log.d(decode("", AndroidCharacter.getMirror('0').code - 47).intern())

        welcome.movementDetector?.stopMotionDataTracking()

        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.SELFIE_SCAN)
        }

        onboardingListener.onUserCancelled()
    }

    private fun completeSelfieScan(selfieScanResult: SelfieScanResult) {
        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.SELFIE_SCAN)
        }

        // Unlike the error and cancel paths, completion stops screen recording but leaves motion
        // tracking running.
        welcome.screenRecordingManager.stopRecording()



        onboardingListener.onSelfieScanCompleted(selfieScanResult)

        // The listener is notified before advanceToNextModule is called, so the host receives the
        // result first.
        welcome.advanceToNextModule()
    }

    companion object {
        private var methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Used twice: XORed into the seed passed to DecoderState.prepare, and passed as the third
         * argument to every per-character decode call.
         */
        private const val DECODE_KEY = 6147929300842118408L

        // Builds the name of the reflective step method from the stored bytes.
        private fun decodeMethodName(first: Byte, second: Byte, third: Short): String {
            val source = methodNameBytes
            // The output array has 1 - 3*second bytes and the loop stops once index reaches last;
            // for second = -1 that is 4 bytes, stopping at index 3.
            val count = second * 3
            // Each later byte is the previous byte plus the next source byte, so the output is a
            // running sum that starts from 116 - 4*third.
            var value = 116 - third * 4
            var sourceIndex = first * 3 + 4
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (source == null) {
                value += last
                sourceIndex++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Bytes are masked with 0xff, so negative bytes become chars 128 to 255 rather
                    // than negative code points.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value += source!![sourceIndex]
                sourceIndex++
            }
        }

        // Decodes an encoded log message, resolving the per-character decoding methods reflectively.
        private fun decode(encoded: String?, count: Int): String {
            val chars = encoded?.toCharArray()
            val state = DecoderState()
            // The first four slots of the prepared array act as a seed and are left out of the
            // returned text.
            val decoded = DecoderState.prepare(DECODE_KEY xor 0x8e22084c0e7873e5uL.toLong(), chars, count)
            state.index = 4
            while (state.index < decoded.size) {
                val current = state.index
                state.position = current - 4
                val position = state.position
                // Each character is XORed with one of the four seed characters, cycling by index
                // mod 4; for example, index 6 uses slot 2.
                val mixed = (decoded[current].code xor decoded[current % 4].code).toLong()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    // Looked up once under a fixed key, so later calls reuse the cached Method and
                    // skip reflection.
                    var charMethod = methodCache.get(-1815179041)
                    if (charMethod == null) {
                        val decoderClass = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionChild(0L) + 80,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 48234).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 446
                        ) as Class<*>
                        val longType = java.lang.Long.TYPE
                        charMethod = decoderClass.getMethod("", longType, longType, longType)
                        methodCache.put(-1815179041, charMethod)
                    }
                    decoded[current] = (charMethod as Method).invoke(null, mixed, position.toLong(), DECODE_KEY) as Char

                    // The loop body never changes state.index itself, so the loop only advances
                    // because this step method updates the shared state.
                    var stepMethod = methodCache.get(-510646515)
                    if (stepMethod == null) {
                        val metaOffset = 87 - KeyEvent.normalizeMetaState(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val stepClass = CommonConfigBuilder.resolveClass(
                            metaOffset,
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 955
                        ) as Class<*>
                        stepMethod = stepClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache.put(-510646515, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the helper's own exception; if
                    // there is no cause, the original is rethrown.
                    throw e.cause ?: e
                }
            }
            // Skips the four seed characters, so the result is decoded.size - 4 characters long.
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
