/*
 * Wraps the same reflective root check in an RxJava SingleOnSubscribe: subscribe resolves the
 * method through the CommonConfigBuilder.methodCache entry it shares with DeviceUtils, building
 * its name with the companion's decodeString, and invokes it with the context, 1 and a listener.
 * The listener completes the Single with one Boolean, true when its two values differ.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.media.AudioTrack
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.RootChecker
import java.lang.reflect.Method
import io.reactivex.SingleEmitter as b0_2
import io.reactivex.SingleOnSubscribe as d0_2

/**
 * Single source that reports the result of the native root check.
 */
class RootDetectionSource<T>(private val runtimeContext: Context) : d0_2<Boolean> {

    /**
     * Each subscription invokes the check again; only the method lookup is cached.
     */
    override fun subscribe(emitter: b0_2<Boolean>) {
        val listener = RootChecker.RootDetectionListener { first, second ->
            emitter.onSuccess(first != second)
        }
        try {
            val args = arrayOf<Any?>(runtimeContext, 1, listener)
            val methodCache = CommonConfigBuilder.methodCache
            var method = methodCache[-655695181]
            if (method == null) {
                val classIndex = 79 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val minVolume = AudioTrack.getMinVolume()
                val rootCheckerClass = CommonConfigBuilder.resolveClass(
                    classIndex,
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12796).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 876
                ) as Class<*>
                // One seed, taken from element 9 of methodNameData, supplies all three
                // decodeString arguments.
                val seed = (methodNameData!![9] - 1).toByte()
                method = rootCheckerClass.getMethod(
                    decodeString(seed.toShort(), seed, seed.toShort()),
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    RootChecker.RootDetectionListener::class.java
                )
                methodCache[-655695181] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Unwraps InvocationTargetException so the caller sees the target's own exception
            // rather than the reflection wrapper.
            throw e.cause ?: e
        }
    }

    /**
     * Holds the encoded bytes and their decoder, reached only from subscribe.
     */
    companion object {

        // Encoded name of the root check method looked up by reflection
        private var methodNameData: ByteArray? = byteArrayOf()

        // Decodes a string from the encoded bytes in methodNameData
        private fun decodeString(start: Short, length: Byte, offset: Short): String {
            val tripledLength = length * 3
            var current = 103 - start * 4
            val data = methodNameData
            var index = offset * 2 + 4
            // The output holds 15 plus three times length bytes, so length 2 gives 21 bytes and
            // last is 20.
            val bytes = ByteArray(tripledLength + 15)
            val last = tripledLength + 14
            var position = -1
            if (data == null) {
                current = current + index - 9
                index++
                position = -1
            }
            // Unlike DeviceUtils.decodeString, this loop reads data[index] before advancing index,
            // and the first character is 103 minus four times start.
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current = current + data!![index] - 9
                index++
            }
        }
    }

}
