/*
 * Bridges a Sardine MobileIntelligence submit result to an RxJava CompletableEmitter: success
 * completes the emitter, and failure logs a decoded message through Timber, then passes the same
 * exception on. The companion decodes that message. decrypt maps each character through a static
 * method found by reflection and cached in CommonConfigBuilder.methodCache, then rotates the
 * result and may reverse it. methodName builds the reflected names, and advance moves the
 * CipherState index.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.sardine.ai.mdisdk.MobileIntelligence
import java.lang.reflect.Method
import io.reactivex.CompletableEmitter as c_2
import timber.log.Timber

/**
 * Completes the emitter once the Sardine data has been submitted.
 */
class UploadEventsCallback(
    private val emitter: c_2
) : MobileIntelligence.Callback<MobileIntelligence.SubmitResponse> {
    /**
     * The response body is ignored, so only the fact of success reaches the emitter.
     */
    override fun onSuccess(response: MobileIntelligence.SubmitResponse) {
        emitter.onComplete()
    }

    override fun onError(exception: Exception) {
        // The message is logged before onError, so it is written even if the downstream handler
        // throws.
        Timber.e(exception, decrypt(true, 20, 27, 188, "").intern())
        emitter.onError(exception)
    }

    private companion object {
        private const val CIPHER_SEED = -778713799
        private val nameBytes = byteArrayOf()

        /**
         * With first 0 the array has one slot and last is 0, so the loop returns a one-character
         * name with code 101 - 3 * second before it reads nameBytes.
         */
        private fun methodName(first: Int, second: Int, start: Int): String {
            var value = 101 - second * 3
            var position = start + 4
            val scaled = first * 3
            val name = ByteArray(1 - scaled)
            val last = -scaled
            var index = 0
            while (true) {
                position++
                name[index] = value.toByte()
                if (index == last) return String(name, Charsets.ISO_8859_1)
                value += nameBytes[position]
                index++
            }
        }

        // Looks up a cipher method once and keeps it in the shared cache
        private fun cipherMethod(
            cacheKey: Int,
            classId: Int,
            classTag: Char,
            classVersion: Int,
            name: String,
            vararg parameterTypes: Class<*>
        ): Method {
            val cache = CommonConfigBuilder.methodCache
            var method = cache[cacheKey]
            if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(classId, classTag, classVersion) as Class<*>
                method = owner.getMethod(name, *parameterTypes)
                cache[cacheKey] = method
            }
            return method as Method
        }

        /**
         * Invokes the reflected static method with the state as both arguments. The decrypt loops
         * rely on this call to move state.position forward.
         */
        private fun advance(state: CipherState) {
            cipherMethod(
                182075930, 48, 0.toChar(), 2532, methodName(0, 0, -1),
                Any::class.java, Any::class.java
            ).invoke(null, state, state)
        }

        // Decodes an encoded string, then rotates and optionally reverses it
        private fun decrypt(reverse: Boolean, shift: Int, length: Int, base: Int, encoded: String): String {
            try {
                val source = encoded.toCharArray()
                val state = CipherState()
                var chars = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    val index = state.position
                    state.current = source[index]
                    // This sum is only an input: the next statement overwrites the slot with the
                    // reflected result computed from it and CIPHER_SEED.
                    chars[index] = (base + state.current.code).toChar()
                    chars[index] = cipherMethod(
                        597457832, 45, 9460.toChar(), 2397, methodName(0, 1, -1),
                        Int::class.java, Int::class.java
                    ).invoke(null, chars[index].code, CIPHER_SEED) as Char
                    advance(state)
                }
                // Rotates left by shift, so with length 5 and shift 2, abcde becomes cdeab. A
                // shift of 0 skips this step, and a shift larger than length would make arraycopy
                // throw.
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                }
                // Reversal runs after the rotation, so together the two steps turn abcde with
                // shift 2 into baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.position = 0
                    while (state.position < length) {
                        val index = state.position
                        reversed[index] = chars[length - index - 1]
                        advance(state)
                    }
                    chars = reversed
                }
                return String(chars)
            } catch (error: Throwable) {
                // Reflective calls wrap their failures; rethrow the underlying cause
                throw error.cause ?: error
            }
        }
    }
}
