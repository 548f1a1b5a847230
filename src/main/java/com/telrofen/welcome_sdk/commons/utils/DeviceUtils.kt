/*
 * Exposes a root check as a cold Flow: checkDeviceRootedFlow finds a method by reflection on the
 * class that CommonConfigBuilder.resolveClass returns, using a name built by decodeString, caches
 * it in CommonConfigBuilder.methodCache and invokes it with no receiver. Its listener sends one
 * Boolean and closes the channel, which lets awaitClose return.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.RootChecker
import java.lang.reflect.Method
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object DeviceUtils {

    // Encoded name of the root check method looked up by reflection
    private var methodNameData: ByteArray? = byteArrayOf()

    // Decodes a string from the encoded bytes in methodNameData
    private fun decodeString(start: Byte, length: Byte, offset: Int): String {
        val data = methodNameData
        val doubledLength = length * 2
        var current = 103 - start * 3
        var index = 3 - offset * 2
        // The output holds 15 minus twice length bytes, so length 3 gives 9 bytes and last is 8,
        // the final position written.
        val bytes = ByteArray(15 - doubledLength)
        val last = 14 - doubledLength
        var position = -1
        if (data == null) {
            current = last + index - 9
            position = -1
        }
        // Each pass stores current, then advances index and adds data[index] minus 9, so every
        // character is a running sum that starts at 103 minus three times start.
        while (true) {
            position++
            bytes[position] = current.toByte()
            index++
            if (position == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            current = current + data!![index] - 9
        }
    }

    @JvmStatic
    fun checkDeviceRootedFlow(context: Context): Flow<Boolean> = callbackFlow {
        // Emits whether the two reported values differ, then ends the flow
        val listener = RootChecker.RootDetectionListener { first, second ->
            trySend(first != second)
            close()
        }
        try {
            val args = arrayOf<Any?>(context, 1, listener)
            val methodCache = CommonConfigBuilder.methodCache
            // The key is shared with RootDetectionSource, so whichever path resolves the method
            // first stores it and the other reuses it.
            var method = methodCache[-655695181]
            if (method == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val rootCheckerClass = CommonConfigBuilder.resolveClass(
                    79 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    (TextUtils.indexOf("", "", 0, 0) + 12796).toChar(),
                    876 - KeyEvent.keyCodeFromString("")
                ) as Class<*>
                val seed = (methodNameData!![9] - 1).toByte()
                method = rootCheckerClass.getMethod(
                    decodeString(seed, seed, seed.toInt()),
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    RootChecker.RootDetectionListener::class.java
                )
                methodCache[-655695181] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Rethrows the cause, so an InvocationTargetException from invoke surfaces as the
            // target's own exception; a failure here ends the flow before awaitClose is reached.
            throw e.cause ?: e
        }
        // callbackFlow requires this suspension; it returns when the listener calls close or the
        // collector cancels.
        awaitClose()
    }
}
