/*
 * Turns a consent sync response into a CombinedConsentResult wrapped in an RxJava Single, and is
 * used as a flatMap function. invoke casts its input to ResponseSuccess and passes it to
 * buildResult, which emits either a success result or an error result. The error message comes
 * from decrypt. decrypt makes two passes over the input chars and shares one CipherState with
 * helper methods found by reflection. Those helpers are cached in CommonConfigBuilder.methodCache
 * so each is looked up only once, and decodeName supplies the name of one of them.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method
import io.reactivex.Single as a0_2
import io.reactivex.SingleSource as e0_2

internal object CombinedConsentSyncFunction :
    (Any) -> e0_2<out CombinedConsentResult> {
    private val nameData = byteArrayOf()
    private val cipherKey = -3469619016659889928L

    private fun buildResult(
        responseSuccess: ResponseSuccess
    ): e0_2<out CombinedConsentResult> {
        // Both branches return an already-completed Single via just, so this never emits an error.
        // A failed response becomes ResultCode.ERROR with an IncodeGenericError, and only the
        // success branch passes true as the last argument.
        return when {
            responseSuccess.isSuccess ->
                a0_2.just(CombinedConsentResult(ResultCode.SUCCESS, null, true))
            else ->
                a0_2.just(CombinedConsentResult(
                    ResultCode.ERROR,
                    IncodeGenericError(
                        decrypt("", (android.os.Process.myPid() shr 22) + 35447).intern()
                    )))
        }
    }

    // Builds the name of the reflectively invoked helper from nameData.
    private fun decodeName(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Byte): String {
        // Each output byte is the previous one plus the next nameData entry, reading from index 4
        // - offsetSeed * 4. With all three seeds at zero the length is 1, so the loop returns
        // after writing the first byte and never reads nameData.
        var index = 4 - offsetSeed * 4
        var value = 105 - valueSeed * 2
        val data = nameData
        val length = 1 - lengthSeed * 2
        val out = ByteArray(length)
        var position = 0
        while (true) {
            out[position++] = value.toByte()
            if (position == length) {
                // This constructor takes a high byte, so each byte is widened to a char whose high
                // byte is zero.
                return java.lang.String(out, 0).toString()
            }
            value += data[index]
            index++
        }
    }

    // Restores an obfuscated string through helpers resolved by reflection.
    private fun decrypt(encrypted: String, seed: Int): String {
        // decoded holds one masked long per input char. state carries the seed key and the running
        // index, and the reflected helpers read and update both.
        val chars = encrypted.toCharArray()
        val state = CipherState()
        state.key = seed
        val length = chars.size
        val decoded = LongArray(length)
        state.index = 0
        // Nothing in this loop body assigns state.index, so the loop only ends because the advance
        // helper moves the index forward.
        while (state.index < chars.size) {
            val position = state.index
            val methodCache = CommonConfigBuilder.methodCache
            val value = try {
                // The transform method is resolved once, stored under its integer key, and then
                // reused for every later char and every later call.
                var transform = methodCache.get(-889751658)
                if (transform == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    transform = (CommonConfigBuilder.resolveClass(
                        72 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        Color.blue(0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    methodCache.put(-889751658, transform)
                }
                (transform as Method).invoke(null, chars[position].code, state, state) as Long
            } catch (e: Throwable) {
                // Reflective invocation wraps a failure thrown inside the helper, so the
                // underlying cause is rethrown when there is one.
                throw e.cause ?: e
            }
            // Each transformed value is masked with a fixed value formed from cipherKey before it
            // is stored at the same position.
            decoded[position] = value xor (cipherKey xor 0x7924f04176545a52L)
            try {
                var advance = methodCache.get(-693219838)
                if (advance == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val advanceClass = CommonConfigBuilder.resolveClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 87,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 955
                    ) as Class<*>
                    val zero: Byte = 0
                    advance = advanceClass.getMethod(decodeName(zero, zero, zero), Any::class.java, Any::class.java)
                    methodCache.put(-693219838, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass narrows each stored long to a char. It again steps state.index through
        // the advance helper, which is looked up the same way and under the same cache key as in
        // the first pass.
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val position = state.index
            result[position] = decoded[position].toInt().toChar()
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var advance = methodCache.get(-693219838)
                if (advance == null) {
                    val advanceClass = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getTouchSlop() shr 8) + 87,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        955 - Color.red(0)
                    ) as Class<*>
                    val zero: Byte = 0
                    advance = advanceClass.getMethod(decodeName(zero, zero, zero), Any::class.java, Any::class.java)
                    methodCache.put(-693219838, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }

    /**
     * Throws ClassCastException if the upstream value is not a ResponseSuccess.
     */
    override fun invoke(response: Any): e0_2<out CombinedConsentResult> =
        buildResult(response as ResponseSuccess)
}
