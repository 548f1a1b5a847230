/*
 * Uploads a request body to a URL with an HTTP PUT through the view model's OkHttp client,
 * reporting the outcome as QESScreenState updates and starting document downloads on success.
 * Socket timeouts are retried for up to three attempts with a growing delay, and any other failure
 * ends the upload at once. Log texts come from decryptString, which runs a 16-round Feistel cipher
 * over pairs of ints with a key produced by methods found through reflection and cached in
 * CommonConfigBuilder.methodCache. decodeMethodName builds the names of those methods from
 * nameBytes.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.telrofen.welcome_sdk.CipherRound
import com.telrofen.welcome_sdk.CommonConfigBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber
import java.lang.reflect.Method
import java.net.SocketTimeoutException

/**
 * Holds the target URL, the body and the view model whose client and screen state the upload uses;
 * run is an extension on CoroutineScope and suspends in delay, so it must be called from a
 * coroutine.
 */
class UploadPdfLambda(
    val url: String,
    val body: RequestBody,
    val model: QESViewModel
) {
    // Retries the upload after timeouts, doubling the back-off each time.
    suspend fun CoroutineScope.run() {
        // Counts timeouts only; after the third timeout the loop ends and the upload is marked
        // failed.
        var attempt = 0
        // Accumulates across attempts: after the first timeout the delay is 1 s, after the second
        // it is shifted once to 2 s, and after the third it is shifted twice more to 8 s.
        var backoff = 1
        while (attempt < 3) {
            var errThrowable: Throwable? = null
            try {
                // The call is synchronous and blocks the calling thread until a response arrives
                // or an exception is thrown.
                val response = FirebasePerfOkHttpClient.execute(this@UploadPdfLambda.model.okHttpClient.newCall(Request.Builder().url(this@UploadPdfLambda.url).put(this@UploadPdfLambda.body).build()))
                // use closes the response on every path, including the early return on success.
                response.use {
                    if (response.isSuccessful) {
                        this@UploadPdfLambda.model.updateScreenState(QESScreenState.UploadingSuccess)
                        this@UploadPdfLambda.model.startDownloadingDocuments()
                        // Returns from run itself, not just from the use block, so no further
                        // attempts are made.
                        return
                    }
                    this@UploadPdfLambda.model.updateScreenState(QESScreenState.UploadingFailed)
                    val message = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), 23 - KeyEvent.keyCodeFromString(""), message)
                    Timber.e((message[0] as String).intern() + response.message())
                }
            } catch (th: Throwable) {
                // Catches anything thrown in the try, including exceptions from the model calls on
                // the success path and from decryptString.
                errThrowable = th
            }
            if (errThrowable == null) return
            else if (errThrowable is SocketTimeoutException) {
                val message = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), 36 - TextUtils.lastIndexOf("", '0', 0, 0), message)
                Timber.e(errThrowable, (message[0] as String).intern() + attempt)
                attempt++
                for (i in 1 until attempt) {
                    backoff = backoff shl 1
                }
                // backoff counts seconds.
                delay(backoff * 1000L)
            } else {
                // Any error other than a socket timeout fails the upload immediately without
                // retrying.
                this@UploadPdfLambda.model.updateScreenState(QESScreenState.UploadingFailed)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val message = arrayOfNulls<Any>(1)
                decryptString(intArrayOf(), (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 27, message)
                Timber.e(errThrowable, (message[0] as String).intern())
                return
            }
        }
        // Reached only after three consecutive timeouts.
        this@UploadPdfLambda.model.updateScreenState(QESScreenState.UploadingFailed)
    }

    private companion object {
        /**
         * Deltas that decodeMethodName adds one after another to its running value.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Input to initialKeys; each entry is passed through a reflected method to give one key
         * word.
         */
        private var encodedKey = intArrayOf()

        // Builds a method name from nameBytes, starting at 68 - base.
        private fun decodeMethodName(length: Short, offset: Int, base: Byte): String {
            val size = length * 2 + 1
            val source = nameBytes
            // position is incremented before each read, so the first byte read is at index 4 -
            // offset * 3.
            var position = 3 - offset * 3
            var value = 68 - base
            val bytes = ByteArray(size)
            var count = 0
            // With length 0 the size is 1, so the loop returns after the first byte and never
            // reads nameBytes.
            while (true) {
                bytes[count] = value.toByte()
                count++
                position++
                if (count == size) {
                    // Masking with 0xff maps each byte to a char in 0..255 instead of a negative
                    // value.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[position]
            }
        }

        // Decrypts the encoded blocks with the decoded key and stores the text in result[0].
        private fun decryptString(encoded: IntArray, length: Int, result: Array<Any?>) {
            val block = CharArray(4)
            // Each encoded int yields two 16-bit chars.
            val chars = CharArray(encoded.size * 2)

            fun initialKeys(): IntArray {
                val decodedKey = IntArray(encodedKey.size)
                for (i in encodedKey.indices) {
                    try {
                        // The resolved Method is cached under a fixed key, so the reflective
                        // lookup happens once per key for the whole process.
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 51,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 746
                            ) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        decodedKey[i] = (method as Method).invoke(null, encodedKey[i]) as Int
                    } catch (error: Throwable) {
                        // Rethrows the cause of a reflective failure, so callers see the original
                        // exception rather than its wrapper.
                        throw error.cause ?: error
                    }
                }
                return decodedKey
            }
            val initialKeys = initialKeys()
            val interimKey = IntArray(initialKeys.size)
            // interimKey is the working copy passed to CipherRound.mix and indexed in every round.
            System.arraycopy(initialKeys, 0, interimKey, 0, initialKeys.size)
            val state = CipherRound()
            state.index = 0
            // No line in this loop changes state.index; progress depends on the calls that receive
            // state.
            while (state.index < encoded.size) {
                val index = state.index
                val word = encoded[index]
                // Splits two ints into four chars and then rebuilds them, so the values are
                // unchanged; for example 0x00410042 becomes chars 0x0041 and 0x0042 and then left
                // becomes 0x00410042 again.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (encoded[index + 1] shr 16).toChar()
                block[3] = encoded[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherRound.mix(interimKey)
                // Each round XORs left with interimKey[round], transforms it, has the reflected
                // method compute the new right half, and moves the old right half into left.
                for (round in 0 until 16) {
                    state.left = state.left xor interimKey[round]
                    val mixed = CipherRound.transform(state.left)
                    val next = try {
                        var method = CommonConfigBuilder.methodCache[-1309309778]
                        if (method == null) {
                            val first = 51 - TextUtils.getTrimmedLength("")
                            val scale = TypedValue.complexToFloat(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                first,
                                (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 746
                            ) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 3), Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache[-1309309778] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last swap and XORs in interimKey[16] and [17], so the key must hold
                // at least 18 words.
                val temp = state.left
                state.left = state.right
                state.right = temp
                state.right = state.right xor interimKey[16]
                state.left = state.left xor interimKey[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherRound.mix(interimKey)
                val position = state.index
                // Writes the four decrypted chars starting at position * 2.
                chars[position * 2] = block[0]
                chars[position * 2 + 1] = block[1]
                chars[position * 2 + 2] = block[2]
                chars[position * 2 + 3] = block[3]
                // After each block a reflected method is called with state as both arguments.
                try {
                    var method = CommonConfigBuilder.methodCache[-1770567972]
                    if (method == null) {
                        val first = 50 - Color.red(0)
                        val second = (android.os.Process.myTid() shr 22).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3216
                        ) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 0, 2), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-1770567972] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // length must not exceed chars.size, or the String constructor throws.
            result[0] = String(chars, 0, length)
        }
    }
}
