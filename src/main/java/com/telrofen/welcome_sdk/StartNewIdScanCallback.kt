/*
 * Routes ID scan results to the onboarding listener and the welcome instance. A finished scan
 * reports a cancellation or an error, or it advances to the next module. Front and back side
 * results stop and start recording or streaming, attach device stats and are forwarded to the
 * listener. Each side result also writes a debug line whose text is built at run time by the
 * companion's decrypt. decrypt deciphers pairs of ints with round keys that are first converted
 * through static methods found by reflection. Those methods are cached in
 * CommonConfigBuilder.methodCache, and their names come from decodeName.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.statsig.StatsigEvent
import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.ActualIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The IdScan given here is the one whose recording support and scan step are checked for every
 * side result.
 */
internal class StartNewIdScanCallback(private val listener: IncodeWelcome.OnboardingListener,
                                      private val welcome: IncodeWelcome,
                                      private val scan: IdScan) : (BaseResult) -> Unit {
    override fun invoke(p1: BaseResult) = handleResult(p1)

    /**
     * A result that is neither IdScanCompleted nor ActualIdScanResult matches no branch and is
     * ignored.
     */
    private fun handleResult(result: BaseResult) {
        when (result) {
            is IdScanCompleted -> {
                StatsigManager.logEvent(StatsigEvent.ID_SCAN_FINISHED)
                // The !! throws if resultCode is null. Any code other than USER_CANCELLED and
                // ERROR counts as success, logs the success event and moves the flow to the next
                // module.
                when (result.resultCode!!) {
                    ResultCode.USER_CANCELLED -> listener.onUserCancelled()
                    ResultCode.ERROR -> {
                        StatsigManager.logEvent(StatsigEvent.ID_SCAN_ERROR)
                        listener.onError(result.error
                                ?: IncodeGenericError())
                    }
                    else -> {
                        StatsigManager.logEvent(StatsigEvent.ID_SCAN_SUCCEEDED)
                        welcome.advanceToNextModule()
                    }
                }
                // This runs after every completed result, whatever its code, and the safe call
                // skips it when movementDetector is null.
                welcome.movementDetector?.stopMotionDataTracking()
            }
            is ActualIdScanResult -> {
                if (result is FrontIdScanResult) {
                    val idResult = result.result
                    val logText = arrayOfNulls<Any>(1)
                    // resolveSizeAndState(0, 0, 0) returns 0, so the requested length is 31.
                    // decrypt leaves the text in logText[0].
                    decrypt(intArrayOf(), 31 - View.resolveSizeAndState(0, 0, 0), logText)
                    Timber.d((logText[0] as java.lang.String).intern())
                    StatsigManager.logEvent(StatsigEvent.ID_FRONT_COMPLETED)
                    if (scan.isRecordingSupported()) {
                        welcome.stopRecordingAndStreamingIfNeeded(scan, StreamFramesModule.STREAM_FOR_ID_FRONT)
                        // The back side is recorded only for a two-sided ID, when the scan step is
                        // BOTH and the result does not ask to skip back capture.
                        if (!idResult.actualIdType.isSingleSided
                                && scan.getScanStep() == IdScan.ScanStep.BOTH
                                && !idResult.skipBackIdCapture) {
                            welcome.startRecordingAndStreamingIfNeeded(scan, ScreenRecordModule.ID_BACK,
                                    StreamFramesModule.STREAM_FOR_ID_BACK)
                        }
                    }
                    // Device stats are set before the listener call, so onIdFrontCompleted already
                    // sees them.
                    idResult.deviceStats = welcome.handleDeviceStats()
                    listener.onIdFrontCompleted(idResult)
                } else {
                    val idResult = result.result
                    val logText = arrayOfNulls<Any>(1)
                    // Color.alpha(0) is 0, so the length asked for here is 30.
                    decrypt(intArrayOf(), 30 - Color.alpha(0), logText)
                    Timber.d((logText[0] as java.lang.String).intern())
                    StatsigManager.logEvent(StatsigEvent.ID_BACK_COMPLETED)
                    // Unlike the front branch, this stops the back stream without first checking
                    // isRecordingSupported.
                    welcome.stopRecordingAndStreamingIfNeeded(scan, StreamFramesModule.STREAM_FOR_ID_BACK)
                    idResult.deviceStats = welcome.handleDeviceStats()
                    listener.onIdBackCompleted(idResult)
                }
            }
        }
    }

    companion object {
        /**
         * decodeName reads this only for bytes after the first, so a name built with count 0 never
         * touches it.
         */
        private val nameKey: ByteArray? = byteArrayOf()
        private val nameSeed = 51
        /**
         * These are raw round keys, and decrypt maps each one through a reflected int method
         * before using it.
         */
        private val subkeys: IntArray? = intArrayOf()

        /** Builds a reflective method name from the seed bytes and [nameKey]. */
        private fun decodeName(start: Byte, count: Byte, offset: Byte): String {
            val key = nameKey
            // The first byte is start + 65. Each later byte subtracts the next key entry, read
            // from offset * 4 + 4 onward, from the running value.
            var value = start + 65
            var position = offset * 4 + 4
            // count * 3 is the index of the last byte, so the name has count * 3 + 1 chars. With
            // count 0 it is one char built from start alone.
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index: Int
            // Without a key, the starting position itself is subtracted once and that position is
            // skipped.
            if (key == null) {
                val step = position
                index = 0
                position++
                value += -step
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                val delta = key!![position]
                position++
                value += -delta
            }
        }

        /** Deciphers [data] two ints at a time and stores the first [length] chars as a String in out[0]. */
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            // state holds the two 32-bit halves and the block index that the reflected helpers
            // also receive.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // This is the primitive int class, so getMethod matches a parameter declared as int,
            // not Integer.
            val intType = Int::class.javaPrimitiveType
            var keys = subkeys
            // The method is looked up only when methodCache has no entry under this key, then
            // stored, so later subkeys and later calls skip the reflection.
            if (keys != null) {
                val converted = IntArray(keys.size)
                for (i in keys.indices) {
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val loaded = CommonConfigBuilder.loadClass(SystemClock.elapsedRealtime().sign + 50,
                                    Color.blue(0).toChar(),
                                    SystemClock.uptimeMillis().sign + 745) as Class<*>
                            // (51 and 0xf) is 3, so count and offset are both 0 and decodeName
                            // returns a one-char name.
                            val seed = (nameSeed and 0xf).toByte()
                            val count = (seed - 3).toByte()
                            method = loaded.getMethod(decodeName(seed, count, count), intType)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, and
                        // rethrowing the cause surfaces the original error.
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                keys = converted
            }
            // The converted keys from the loop above are used only for their count. The round keys
            // themselves are copied from the second conversion below.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var source = subkeys
            if (source != null) {
                val converted = IntArray(source.size)
                for (i in source.indices) {
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        // This uses the same cache key as the first loop, so it normally reuses
                        // the method already cached there.
                        var method = cache[-676345893]
                        if (method == null) {
                            val classIndex = 51 - (Process.myPid() shr 22)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                            val loaded = CommonConfigBuilder.loadClass(classIndex,
                                    (1 - volumeSign).toChar(),
                                    746 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                            val seed = (nameSeed and 0xf).toByte()
                            val count = (seed - 3).toByte()
                            method = loaded.getMethod(decodeName(seed, count, count), intType)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                source = converted
            }
            // roundKeys needs at least 18 entries: 16 for the rounds plus the final keys at
            // indices 16 and 17.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            while (true) {
                var position = state.index
                // The loop ends once the index passes the data. The result keeps only the first
                // length chars, so length must not exceed data.size * 2.
                if (position >= data.size) {
                    out[0] = String(chars, 0, length)
                    return
                }
                val first = data[position]
                // Splitting each int into high and low chars and rejoining them below gives back
                // the same bits, so left is data[i] and right is data[i + 1]. After position++,
                // position is i + 1.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                position++
                block[3] = data[position].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Each block calls reverseKeys once before its rounds and once after them.
                BlockCipherState.reverseKeys(roundKeys)
                // There are sixteen Feistel rounds. In each, left is XORed with the round key and
                // transformed, the reflected four-argument method's result becomes the new right
                // half, and the old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.transform(state.left)
                    val next = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val classIndex = 51 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val classKey = TextUtils.indexOf("", "", 0).toChar()
                            val loaded = CommonConfigBuilder.loadClass(classIndex, classKey,
                                    ViewConfiguration.getZoomControlsTimeout().sign + 745) as Class<*>
                            // A zero seed also gives count 0, so this name is a single char too.
                            val seed = 0.toByte()
                            val count = seed
                            method = loaded.getMethod(decodeName(seed, count, count),
                                    Any::class.java, intType, Any::class.java, Any::class.java)
                            cache[-1309309778] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This undoes the last round's swap, then XORs key 16 into the right half and key
                // 17 into the left to get the two output ints.
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val right = previousLeft xor roundKeys[16]
                state.right = right
                val left = previousRight xor roundKeys[17]
                state.left = left
                // Each output int is split back into two 16-bit chars, high half first.
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                // state.index counts ints, so the block read at index i fills chars 2i through 2i
                // + 3.
                val offset = state.index
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                // This two-argument call receives state. No other line in the loop changes
                // state.index, so the loop ends only once this call moves it past the data.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val classIndex = 50 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val floatValue = TypedValue.complexToFloat(0)
                        val fractionValue = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val loaded = CommonConfigBuilder.loadClass(classIndex,
                                (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1).toChar(),
                                3217 - (if (fractionValue > 0.0f) 1 else if (fractionValue == 0.0f) 0 else -1)) as Class<*>
                        // (51 and 5) is 1, and count is 0, so this is another one-char name.
                        val seed = (nameSeed and 5).toByte()
                        val count = (seed - 1).toByte()
                        method = loaded.getMethod(decodeName(seed, count, count), Any::class.java, Any::class.java)
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // The reflective exception is unwrapped here the same way as in the lookups
                    // above.
                    throw e.cause ?: e
                }
            }
        }
    }
}
