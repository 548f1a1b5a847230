/*
 * Sends a PDF with an HTTP PUT and moves the AESViewModel screen state to uploading success or
 * failure, retrying only when the socket times out. Each log text is built by decryptInto from
 * StringCipher.prepare output, with two reflectively loaded methods called per character and
 * cached in CommonConfigBuilder.methodCache. decryptChars builds one of those method names as
 * running sums over the keyBytes table.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.os.Process
import android.view.KeyEvent
import android.view.MotionEvent
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringCipher
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber
import java.lang.reflect.Method
import java.net.SocketTimeoutException

private var keyBytes: ByteArray? = byteArrayOf()
/**
 * guardSeed3 is read twice: once to derive the key given to prepare, and again as the third
 * argument of every per-character call.
 */
private var guardSeed3 = 7285783166722273519L

// Builds the name of a reflectively resolved method from the keyBytes table
private fun decryptChars(fallbackByte: Byte, indexFactor: Int, indexOffset: Int): String {
    // The output length is 1 - 2*indexOffset, so indexOffset must be zero or negative; lastIndex
    // is the final slot, and keyGap is where reads from the table begin.
    var keyGap = 4 - fallbackByte * 2
    val table = keyBytes
    var messageIndex = 116 - indexFactor * 3
    val doubledOffset = indexOffset * 2
    val clearText = ByteArray(1 - doubledOffset)
    val lastIndex = 0 - doubledOffset
    var keyRead = 0
    // With no table, the start value shifts by lastIndex and keyGap moves by one; any output
    // longer than one character then throws at table!!.
    if (table == null) {
        keyGap++
        messageIndex = lastIndex + messageIndex
    }
    // Each slot takes the running value, and then the next table byte is added, so the characters
    // are prefix sums; with all-zero arguments the length is 1 and the table is never read.
    while (true) {
        clearText[keyRead] = messageIndex.toByte()
        if (keyRead == lastIndex) {
            return String(clearText, Charsets.ISO_8859_1)
        }
        keyRead++
        val step = table!![keyGap]
        keyGap++
        messageIndex += step
    }
}

// Decodes an obfuscated string literal into target[0]
private fun decryptInto(operational: String?, indexOffset: Int, target: Array<Any?>) {
    val parts = operational?.toCharArray()
    val cipherState = StringCipher()
    // The first 4 buffer entries form a header; they are reused as a xor key and left out of the
    // result.
    val buffer = StringCipher.prepare(guardSeed3 xor 0x8e22084c0e7873e5uL.toLong(), parts, indexOffset)
    cipherState.position = 4
    while (true) {
        val position = cipherState.position
        // The loop ends only when cipherState.position reaches buffer.size, so it relies on the
        // second reflective call advancing that position.
        if (position >= buffer.size) break
        cipherState.offset = position - 4
        val offset = cipherState.offset
        // Each character is xored with header entry position % 4; for example, position 6 uses
        // buffer[2].
        val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()

        val charValue = try {
            // Methods are cached under fixed integer keys, so class loading and lookup happen once
            // per key.
            var method = CommonConfigBuilder.methodCache.get(-1815179041)
            if (method == null) {
                val cipherClass = CommonConfigBuilder.loadClass(
                    79 - Color.argb(0, 0, 0, 0),
                    (Process.getGidForName("") + 48235).toChar(),
                    445 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>
                val longType = java.lang.Long.TYPE
                method = cipherClass.getMethod("", longType, longType, longType)
                CommonConfigBuilder.methodCache.put(-1815179041, method)
            }
            (method as Method).invoke(null, mixed, offset.toLong(), guardSeed3) as Char
        } catch (e: Throwable) {
            // Reflection wraps thrown errors, so the underlying cause is rethrown when one exists.
            throw e.cause ?: e
        }
        buffer[position] = charValue

        try {
            var method = CommonConfigBuilder.methodCache.get(-510646515)
            if (method == null) {
                val cpuTime = Process.getElapsedCpuTime()
                val cipherClass = CommonConfigBuilder.loadClass(
                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 86,
                    (Process.getGidForName("") + 1).toChar(),
                    Color.alpha(0) + 955
                ) as Class<*>
                val zero: Byte = 0
                method = cipherClass.getMethod(decryptChars(zero, zero.toInt(), zero.toInt()), Any::class.java, Any::class.java)
                CommonConfigBuilder.methodCache.put(-510646515, method)
            }
            // Steps the cipher state through a reflectively resolved method
            (method as Method).invoke(null, cipherState, cipherState)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Skips the 4 header characters.
    target[0] = String(buffer, 4, buffer.size - 4)
}


// Uploads the PDF, retrying on timeouts with exponential backoff
internal suspend fun AESViewModel.uploadPdf(url: String, body: RequestBody) {
    val maxRetries = 3
    var retryCount = 0
    val baseDelayMillis = 1000L
    var delayMultiplier = 1

    while (retryCount < maxRetries) {
        var err: Throwable? = null
        try {
            val request = Request.Builder().url(url).put(body).build()
            // use closes the response on every path, and a return inside it exits uploadPdf
            // itself.
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { response ->
                if (response.isSuccessful) {
                    updateScreenState(AESScreenState.UploadingSuccess)
                    startDownloadingDocuments()
                    return
                } else {
                    // An HTTP error status ends the upload without a retry; only thrown exceptions
                    // reach the retry logic.
                    updateScreenState(AESScreenState.UploadingFailed)
                    val decrypted = arrayOfNulls<Any>(1)
                    decryptInto("", MotionEvent.axisFromString("") + 1, decrypted)
                    Timber.e("${(decrypted[0] as String).intern()}${response.message()}")
                    return
                }
            }
        } catch (e: Throwable) {
            err = e
        }

        if (err != null) {
            if (err is SocketTimeoutException) {
                val decrypted = arrayOfNulls<Any>(1)
                decryptInto("", KeyEvent.normalizeMetaState(0), decrypted)
                Timber.e(err, "${(decrypted[0] as String).intern()}$retryCount")
                // The multiplier doubles retryCount - 1 times on top of its previous value, so the
                // three timeouts wait 1000, 2000 and 8000 ms; the last wait happens before the
                // loop exits.
                retryCount++

                for (i in 1 until retryCount) {
                    delayMultiplier = delayMultiplier shl 1
                }
                val delayMillis = baseDelayMillis * delayMultiplier
                delay(delayMillis)
            } else {
                // Any exception other than a timeout fails the upload at once.
                updateScreenState(AESScreenState.UploadingFailed)
                val decrypted = arrayOfNulls<Any>(1)
                decryptInto("", Color.alpha(0), decrypted)
                Timber.e(err, (decrypted[0] as String).intern())
                return
            }
        }
    }
    // Reached only after maxRetries timeouts in a row.
    updateScreenState(AESScreenState.UploadingFailed)
}
