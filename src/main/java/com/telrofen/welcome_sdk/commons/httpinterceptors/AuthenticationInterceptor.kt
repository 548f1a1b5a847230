/*
 * Adds authentication headers to outgoing OkHttp requests and turns some 403 replies into an
 * ApiKeyRotationException. intercept copies the request and asks shouldAttachApiKey whether to set
 * the API key header. It then appends an auth header. Header names and the excluded path fragment
 * are not stored as text; decryptSecret builds them at run time from char and byte tables held in
 * the companion. shouldAttachApiKey, isLoginSelfie and isExcludedPath read the IncodeWelcome
 * singleton and Constants to decide. Every method also steps the shared counters stateA to stateD
 * modulo 128, and their parity picks among branches.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.modules.SelfieScan

import java.io.IOException
import java.lang.reflect.Method

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AuthenticationInterceptor @Inject constructor() : Interceptor {
    companion object {
        /**
         * Byte table that decodeLiteral reads as a run of differences; initSecrets assigns it.
         */
        private var encodedData: ByteArray? = null
        private var salt: Int = 0
        /**
         * Each counter is only ever set to (another counter + constant) % 128, and only the parity
         * of such sums is tested, in decryptSecret, intercept, isLoginSelfie and isExcludedPath.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var stateC: Int = 0
        private var stateD: Int = 0
        /**
         * Source char table: decryptSecret maps every char through a reflective call, then takes
         * the slice named by params[0] and params[1].
         */
        private var recoveryChars: CharArray? = null

        /**
         * Runs once, when the companion is first used, so the counters have these starting values
         * before the first intercept call.
         */
        init {
            initSecrets()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            recoveryChars = charArrayOf()
        }

        @JvmStatic
        fun initSecrets() {
            encodedData = byteArrayOf()
            salt = 159
        }

        // Builds a string by accumulating deltas from the encoded byte table, one char per byte.
        private fun decodeLiteral(offset: Short, halfLength: Byte, seed: Short): String {
            // k is the first table index read, and tmp becomes the first output byte; for offset 0
            // and seed 0, k starts at 4 and tmp at 107.
            var k = offset * 3 + 4
            var tmp = seed + 107
            // The output holds halfLength * 2 + 1 bytes; with halfLength 0 the loop stores only
            // tmp and returns at once, without reading the table.
            val last = halfLength * 2
            val data = encodedData
            val result = ByteArray(last + 1)
            if (data == null) {
                tmp = k + last
                k++
            }
            var i = 0
            while (true) {
                result[i] = tmp.toByte()
                if (i == last) {
                    // Masking with 255 maps stored bytes with the high bit set to chars 128 to 255
                    // instead of sign-extending them into negative values.
                    return String(CharArray(result.size) { result[it].toInt().and(255).toChar() })
                }
                // Each later char is the previous one plus the next table byte, so each table
                // entry holds a difference from the char before it, not a character.
                tmp += data!![k]
                k++
                i++
            }
        }

        // Decodes a slice of the shared char table; the result is written to outResult[0].
        // Failures of the reflective calls are rethrown as their cause when there is one.
        private fun decryptSecret(
            prefix: String?,
            params: IntArray,
            reversed: Boolean,
            outResult: Array<Any?>
        ) {
            val keyBytes = prefix?.toByteArray(charset(""))
            // One mutable index object, so the reflective step at the end of the main loop can
            // read and change the position.
            val loopCounter = IndexHolder()

            // The first two entries pick the slice that every later step works on; the last two
            // drive the rotation and the final per-char pass.
            val startIndex = params[0]
            val length = params[1]
            val xorKey = params[2]
            val shiftKey = params[3]

            var base = recoveryChars
            val castToCharMethod = Integer.TYPE
            // When a source table is set, each char code goes as an int into a static method found
            // by reflection, and the Char it returns replaces that char.
            if (base != null) {
                val mapped = CharArray(base.size)
                for (pos in base.indices) {
                    val current = base[pos]
                    mapped[pos] = try {
                        val args = arrayOf<Any?>(current.code)
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is looked up once and stored in
                        // CommonConfigBuilder.methodCache under this key; later calls reuse the
                        // cached entry and skip the lookup.
                        var method = cache[-988135443]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                79 - TextUtils.getTrimmedLength(""),
                                (11004 - MotionEvent.axisFromString("")).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1579
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeLiteral(zero.toShort(), zero, encodedData!!.size.toByte().toShort()),
                                castToCharMethod
                            )
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                base = mapped
            }
            var transformedChars = CharArray(length)
            // Copies length chars from startIndex; if the slice runs past the end of the table,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(base, startIndex, transformedChars, 0, length)

            // With a key string, each char and the previous output char go into one of two
            // reflective two-int methods, picked by whether the key byte at that position equals
            // 1. lastChar starts at 0, and keyBytes must hold at least length entries.
            if (keyBytes != null) {
                val tempCharArray = CharArray(length)
                loopCounter.index = 0
                var lastChar = 0.toChar()

                while (loopCounter.index < length) {
                    val pos = loopCounter.index
                    stateA = (stateB + 5) % 128

                    if (keyBytes[pos].toInt() == 1) {
                        val current = transformedChars[pos]
                        tempCharArray[pos] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = lastChar.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val first = 74 - ((Process.getThreadPriority(0) + 20) shr 6)
                                val second = ((ViewConfiguration.getScrollBarSize() shr 8) + 30965).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (CommonConfigBuilder.resolveClass(
                                    first,
                                    second,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 370
                                ) as Class<*>).getMethod("", castToCharMethod, castToCharMethod)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = transformedChars[pos]
                        tempCharArray[pos] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = lastChar.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val first = 39 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = CommonConfigBuilder.resolveClass(
                                    first,
                                    ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 17521).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 1993
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    decodeLiteral(zero.toShort(), zero, zero.toShort()),
                                    castToCharMethod,
                                    castToCharMethod
                                )
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    // Feeds this position's output into the next call, so positions must be
                    // handled strictly in order.
                    lastChar = tempCharArray[loopCounter.index]

                    // Advances the loop counter.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        // Both arguments are the same holder; nothing else in this loop changes
                        // loopCounter.index, so the loop ends only if the invoked method advances
                        // it.
                        args[1] = loopCounter
                        args[0] = loopCounter
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val first = View.MeasureSpec.getMode(0) + 43
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = CommonConfigBuilder.resolveClass(
                                first,
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 48504).toChar(),
                                2071 - Process.getGidForName("")
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeLiteral(zero.toShort(), zero, (zero + 3).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The new chars replace the slice only after the whole pass, so every call above
                // reads unchanged input at pos.
                transformedChars = tempCharArray
            }

            if (shiftKey > 0) {
                val next = stateB + 97
                stateA = next % 128
                if (next % 2 != 0) {
                    val temp = CharArray(length)
                    System.arraycopy(transformedChars, 1, temp, 0, length)
                    System.arraycopy(temp, 1, transformedChars, length / shiftKey, shiftKey)
                    System.arraycopy(temp, shiftKey, transformedChars, 0, length * shiftKey)
                } else {
                    // Left rotation by shiftKey: for "abcde" with shiftKey 2, the first two chars
                    // move to the end, giving "cdeab"; shiftKey must not exceed length.
                    val temp = CharArray(length)
                    System.arraycopy(transformedChars, 0, temp, 0, length)
                    System.arraycopy(temp, 0, transformedChars, length - shiftKey, shiftKey)
                    System.arraycopy(temp, shiftKey, transformedChars, 0, length - shiftKey)
                }
            }

            // Writes the char at length - 1 - pos into position pos, so "abc" becomes "cba".
            if (reversed) {
                val next = stateA + 33
                stateB = next % 128
                val reversedArray = if (next % 2 == 0) CharArray(length) else CharArray(length)
                loopCounter.index = 0
                while (loopCounter.index < length) {
                    val pos = loopCounter.index
                    reversedArray[pos] = transformedChars[length - pos - 1]
                    loopCounter.index = pos + 1
                }
                transformedChars = reversedArray
            }

            // stateB does not change inside this loop, so the parity of stateB + 87 is the same
            // for every char, and the whole slice takes one branch. Either each code is shifted
            // left by params[3] bits (100 with shift 1 gives 200), or params[2] is subtracted from
            // it (100 minus 3 gives 97).
            if (xorKey > 0) {
                loopCounter.index = 0
                while (loopCounter.index < length) {
                    val pos = loopCounter.index
                    val next = stateB + 87
                    stateA = next % 128

                    transformedChars[pos] = if (next % 2 != 0)
                        transformedChars[pos].toInt().shl(params[3]).toChar()
                    else
                        transformedChars[pos].toInt().minus(params[2]).toChar()

                    loopCounter.index = pos + 1
                }
            }

            // The method returns Unit, so the string goes back through outResult[0]; callers cast
            // it to String and intern it.
            outResult[0] = String(transformedChars)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val next = stateD + 1
        stateC = next % 128
        // The main path runs when stateD + 1 is even; with the starting value stateD = 1 this sum
        // is 2.
        if (next % 2 == 0) {
            val originalRequest = chain.request()
            val newRequestBuilder = originalRequest.newBuilder()
            // header() replaces any value already set under that name, and it is called only when
            // shouldAttachApiKey returns true.
            if (shouldAttachApiKey(originalRequest.url)) {
                val headerHolder = arrayOfNulls<Any>(1)
                decryptSecret("", IntArray(0), true, headerHolder)
                val headerName = (headerHolder[0] as String).intern()
                newRequestBuilder.header(headerName, Constants.apiKey)
                stateC = (stateD + 63) % 128
            }
            val authHolder = arrayOfNulls<Any>(1)
            // The auth header name is built at run time, like the API key header name, but with no
            // reversal step.
            decryptSecret("", IntArray(0), false, authHolder)
            val authHeaderName = (authHolder[0] as String).intern()
            val authHeaderValue = Constants.authHeaderValue
            // addHeader appends rather than replaces, so a request that already carries this
            // header ends up with two values; the method and body are copied over unchanged.
            val newRequest =
                newRequestBuilder.addHeader(authHeaderName, authHeaderValue).method(
                    originalRequest.method, originalRequest.body
                ).build()
            val response = chain.proceed(newRequest)
            // A 403 counts as a rotated key only when no external token is in use and the path is
            // not excluded. Any other response, 403 included, goes back to the caller unchanged.
            if (response.code == 403 && (!IncodeWelcome.getInstance().isExternalTokenUsed) && !isExcludedPath(
                    originalRequest.url
                )
            ) {
                throw ApiKeyRotationException()
            }
            return response
        }
        val originalRequest = chain.request()
        originalRequest.newBuilder()
        shouldAttachApiKey(originalRequest.url)
        throw NullPointerException()
    }

    /**
     * Returns true only when no external token is in use, the path is not excluded, and it is not
     * the case that a login selfie runs with a blank apiKey. For example, LOGIN mode with a blank
     * key gives false, so no key header is sent.
     */
    private fun shouldAttachApiKey(url: HttpUrl): Boolean {
        stateD = (stateC + 43) % 128
        val needBypassApiKey = if (isLoginSelfie() && StringUtils.isBlank(Constants.apiKey)) {
            stateC = (stateD + 125) % 128
            true
        } else {
            stateC = (stateD + 97) % 128
            false
        }

        if (!IncodeWelcome.getInstance().isExternalTokenUsed) {
            stateC = (stateD + 111) % 128
            if (!needBypassApiKey && !isExcludedPath(url)) {
                return true
            }
        }
        return false
    }

    private fun isLoginSelfie(): Boolean {
        // A missing internalConfig or selfieMode falls through to the run block and yields false,
        // the same result as any mode other than LOGIN.
        return IncodeWelcome.getInstance().internalConfig?.selfieMode?.let { mode ->
            if (mode == SelfieScan.Mode.LOGIN) {
                val next = stateC + 35
                stateD = next % 128
                if (next % 2 == 0) 97 / 0
                true
            } else {
                stateC = (stateD + 65) % 128
                false
            }
        } ?: run {
            stateC = (stateD + 47) % 128
            false
        }
    }

    private fun isExcludedPath(url: HttpUrl): Boolean {
        stateD = (stateC + 65) % 128
        // java.net.URL.getPath leaves out the query string, so only the path part can match.
        val path = url.toUrl().path
        val pathHolder = arrayOfNulls<Any>(1)
        decryptSecret("", IntArray(0), true, pathHolder)
        // The fragment is matched as a case-sensitive substring anywhere in the path, so "/v1/a/b"
        // matches a fragment "/a" as well as one at the start.
        val excluded = path.contains((pathHolder[0] as String).intern(), false)
        val next = stateD + 75
        stateC = next % 128
        if (next % 2 != 0) 23 / 0
        return excluded
    }
}
