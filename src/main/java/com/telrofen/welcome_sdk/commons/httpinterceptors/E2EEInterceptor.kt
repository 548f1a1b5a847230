/*
 * Intercepts OkHttp calls to set up a session key with the server and then GCM-encrypt request
 * bodies and decrypt response bodies for matching hosts. A handshake request, recognised by a path
 * segment, is sent to the API host. Its JSON answer gives a public key and session id. A fresh
 * secret key is then encrypted under that public key and either posted to the parent path or held
 * for embedding in a later body. secretKey, headerValue, encryptedKeyBase64 and isSessionActive
 * are shared by every call on this singleton, so the handshake must complete before any encrypted
 * request. Every header name, field name, media type and path segment is produced at runtime by
 * decoders that call helper methods resolved by reflection through invokeCached.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairDecodeState
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.decodeBase64
import com.telrofen.welcome_sdk.commons.extensions.encodeBase64
import com.telrofen.welcome_sdk.commons.extensions.toJsonRequestBody
import com.telrofen.welcome_sdk.data.secure.E2EEResponse
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.PublicKey
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.sign
import kotlin.text.Charsets
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

@Singleton
class E2EEInterceptor @Inject constructor() : Interceptor {

    /**
     * Shared by every call, so decryptResponse locks on it around init and doFinal; encryptBody
     * builds its own Cipher instead and never touches this one.
     */
    private val cipher = Cipher.getInstance(
        decodeCharPairs("", 18 - ViewConfiguration.getGlobalActionKeyTimeout().sign).intern()
    )
    /**
     * Assigned only in the handshake branch that returns early because a particular header is
     * present; encryptBody reads it for one path segment, and lateinit throws if that read comes
     * first.
     */
    private lateinit var encryptedKeyBase64: String
    /**
     * Replaced on every successful handshake; encryptBody and decryptResponse both need it, so an
     * encrypted request before any handshake fails with UninitializedPropertyAccessException.
     */
    private lateinit var secretKey: SecretKey
    /**
     * Session id from the latest handshake, sent as a header on the exchange and on every
     * encrypted request.
     */
    private lateinit var headerValue: String
    /**
     * Gates the encryption branch of intercept; it follows the success of the handshake or key
     * exchange, and of any response whose last path segment matches a decoded name.
     */
    private var isSessionActive: Boolean = false

    /**
     * Pairs the public key and session id parsed from a handshake response so both travel together
     * into encryptExchange and headerValue.
     */
    data class ResponsePublicKeySessionId(
        val publicKey: PublicKey,
        val sessionId: String
    ) {

        /**
         * Replaces the generated data-class toString, interleaving three decoded text fragments
         * with the two fields; the capacity of 82 only sizes the builder's initial buffer.
         */
        override fun toString(): String {
            val publicKey = publicKey
            val sessionId = sessionId
            return StringBuilder(82)
                .append(decodeChars(null, null, "", ExpandableListView.getPackedPositionGroup(0L) + 127).intern())
                .append(publicKey)
                .append(decodeChars(null, null, "", (ViewConfiguration.getJumpTapTimeout() shr 16) + 127).intern())
                .append(sessionId)
                .append(decodeChars(null, null, "", ViewConfiguration.getScrollFriction().sign.toInt() + 126).intern())
                .toString()
        }

        /**
         * Holds the tables and seeds that only decodeChars and charMethodName read.
         */
        private companion object {
            private val charMethodNameData = byteArrayOf()
            private val charMethodNameSeed = 234
            private val charTable = charArrayOf()
            private val charShiftSeed = 1317680195
            private val decodeFromChars = true
            private val decodeFromBytes = true

            // Builds the name of a reflectively resolved method from the encoded name data.
            private fun charMethodName(seed: Byte, offset: Short, count: Int): String {
                // Output has count * 2 + 1 bytes: the first is seed + 119, and each later byte
                // subtracts the next entry of charMethodNameData, first read at index 4 - 3 *
                // offset. With count 0, size is 1 and the loop returns after one byte, so the data
                // array is never indexed.
                val data = charMethodNameData
                val size = count * 2 + 1
                var index = 3 - offset * 3
                var value = seed + 119
                val bytes = ByteArray(size)
                var i = 0
                while (true) {
                    bytes[i] = value.toByte()
                    i++
                    index++
                    if (i == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value -= data[index]
                }
            }

            // Decodes an obfuscated string literal from one of its three encoded forms.
            private fun decodeChars(encoded: String?, codes: IntArray?, encodedBytes: String?, offset: Int): String {
                // Left null when encodedBytes is null, which matters only to the byte branch that
                // dereferences it.
                val bytes = if (encodedBytes != null) (encodedBytes as java.lang.String).getBytes("") else null
                val chars = encoded?.toCharArray()
                val state = CharDecodeState()
                // Each table entry is charTable's entry mapped through a resolved int-to-char
                // method; cache key 74796453 means the reflective lookup runs once and later calls
                // reuse it.
                val source = charTable
                val table = CharArray(source.size)
                for (i in source.indices) {
                    table[i] = invokeCached(74796453, arrayOf<Any?>(source[i].code)) {
                        (CommonConfigBuilder.resolveClass(
                            41 - (ViewConfiguration.getTouchSlop() shr 8),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 3611
                        ) as Class<*>).getMethod(charMethodName(1, 0, 0), Int::class.javaPrimitiveType)
                    } as Char
                }
                // A single integer, derived from charShiftSeed by another resolved method, that is
                // subtracted from every looked-up table character.
                val shift = invokeCached(1504177578, arrayOf<Any?>(charShiftSeed)) {
                    (CommonConfigBuilder.resolveClass(
                        Color.argb(0, 0, 0, 0) + 67,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        1926 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    ) as Class<*>).getMethod(charMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                } as Int

                // Reads the input back to front: output position p comes from bytes[length - 1 -
                // p], adds offset to index the table, then subtracts shift. For length 3, position
                // 0 reads bytes[2].
                if (decodeFromBytes) {
                    state.length = bytes!!.size
                    val out = CharArray(state.length)
                    state.cursor = 0
                    while (state.cursor < state.length) {
                        val position = state.cursor
                        out[position] = (table[bytes[state.length - 1 - position] + offset].code - shift).toChar()
                        // The loop body never increments state.cursor itself; progress depends on
                        // this resolved method updating the CharDecodeState passed to it twice.
                        invokeCached(-1362111163, arrayOf<Any?>(state, state)) {
                            // 234 and 7 is 2, so start is 0 and charMethodName yields one byte
                            // with code 121.
                            val seed = (charMethodNameSeed and 7).toByte()
                            val start = (seed - 2).toByte()
                            (CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 34,
                                (1 - SystemClock.uptimeMillis().sign).toChar(),
                                TypedValue.complexToFraction(0, 0.0f, 0.0f).sign.toInt() + 2646
                            ) as Class<*>).getMethod(
                                charMethodName(seed, start.toShort(), start.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                        }
                    }
                    return String(out)
                }

                if (decodeFromChars) {
                    state.length = chars!!.size
                    val out = CharArray(state.length)
                    state.cursor = 0
                    while (state.cursor < state.length) {
                        val position = state.cursor
                        // Same reversal as the byte branch, except offset is subtracted from the
                        // character code before indexing the table.
                        out[position] = (table[chars[state.length - 1 - position].code - offset].code - shift).toChar()
                        invokeCached(-1362111163, arrayOf<Any?>(state, state)) {
                            val seed = (charMethodNameSeed and 7).toByte()
                            val start = (seed - 2).toByte()
                            (CommonConfigBuilder.resolveClass(
                                ViewConfiguration.getZoomControlsTimeout().sign + 33,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                Color.blue(0) + 2646
                            ) as Class<*>).getMethod(
                                charMethodName(seed, start.toShort(), start.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                        }
                    }
                    return String(out)
                }

                state.length = codes!!.size
                val out = CharArray(state.length)
                state.cursor = 0
                // Only branch that advances the cursor itself, one integer code per step, again
                // reading the input from its end.
                while (state.cursor < state.length) {
                    val position = state.cursor
                    out[position] = (table[codes[state.length - 1 - position] - offset].code - shift).toChar()
                    state.cursor = position + 1
                }
                return String(out)
            }
        }
    }

    /**
     * Three paths: a handshake request starts a session, a matching host with an active session is
     * encrypted, and everything else passes through unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isLookupRequest(request)) {
            // Host is swapped for the configured API host; scheme, port, path and query come from
            // the original URL.
            val buildRequest = request.newBuilder().url(withApiHost(request.url).build()).build()
            val newSecretKey = generateSecretKey()
            val iv = generateIv()
            val response = chain.proceed(buildRequest)
            // Throws before any field changes, so a failed handshake leaves the previous session's
            // key and id in place.
            if (!response.isSuccessful) throw E2EEHandshakeException()

            // string() consumes the body, which is why the early return below rebuilds it from
            // responseString; a missing body becomes an empty string passed to fromJson.
            val responseString = response.body?.string() ?: ""
            val e2eeResponse = E2EEResponse.fromJson(responseString)
            val responsePublicKeySessionId = ResponsePublicKeySessionId(
                e2eeResponse.publicKey,
                e2eeResponse.sessionId
            )
            // Assigned only after fromJson succeeds, so a parse failure also keeps the old session
            // intact.
            secretKey = newSecretKey
            headerValue = responsePublicKeySessionId.sessionId
            val exchange = encryptExchange(secretKey, iv, responsePublicKeySessionId.publicKey)

            // The header's presence decides who sends the key exchange: when present, this
            // interceptor only stores the encrypted key and returns the handshake response.
            val header = request.header(
                decodeCharPairs("", 9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern()
            )
            if (!header.isNullOrEmpty()) {
                encryptedKeyBase64 = exchange.getEncryptedKey().encodeBase64()
                // Always true here, because a non-successful response already threw above.
                isSessionActive = response.isSuccessful
                val responseBuilder = response.newBuilder()
                val mediaType = decodeCharPairs("", 17 - SystemClock.elapsedRealtimeNanos().sign).intern()
                // The original body was consumed, so a new body is built from the saved string
                // under a decoded media type.
                return responseBuilder.body(responseString.toResponseBody(mediaType.toMediaTypeOrNull())).build()
            }

            // Without the header the caller receives the exchange response, not the handshake one,
            // and the session is active only if the exchange succeeded.
            val exchangeResponse = proceedEncryptedExchange(chain, buildRequest, exchange, headerValue)
            isSessionActive = exchangeResponse.isSuccessful
            return exchangeResponse
        }

        // Needs both a finished handshake and a host whose first label matches; otherwise the
        // request falls through to the plain proceed at the end.
        if (isSessionActive && isEncryptedHost(request)) {
            val builder = request.newBuilder()
            val headerName = decodeCharPairs("", 9 - ExpandableListView.getPackedPositionGroup(0L)).intern()
            val requestBuilder = builder.header(headerName, headerValue)
            val method = request.method
            // Requests whose method equals the decoded name keep their body; others are encrypted
            // when the body is null or its length is not zero, so an unknown length of -1 is
            // encrypted and a length of 0 is left alone.
            if (method != decodeIntBlocks(
                    intArrayOf(-1878715987, -288450121),
                    3 - (ViewConfiguration.getPressedStateDuration() shr 16)
                ).intern()
            ) {
                val body = request.body
                if (body == null || body.contentLength() != 0L) {
                    requestBuilder.method(request.method, encryptBody(request))
                }
            }

            val urlBuilder = withApiHost(request.url)
            // isEncryptable runs on the original request, so the decoded segment is appended only
            // for content types it accepts.
            if (isEncryptable(request)) {
                urlBuilder.addPathSegment(
                    decodeCharPairs("", (ViewConfiguration.getTapTimeout() shr 16) + 2).intern()
                )
            }

            val response = chain.proceed(requestBuilder.url(urlBuilder.build()).build())
            // OkHttp never returns an empty pathSegments list, so last() does not throw; for a
            // root URL it is an empty segment.
            val lastSegment = request.url.pathSegments.last()
            // A failed response on this one path turns the encryption branch off until the next
            // handshake.
            if (lastSegment == decodeIntBlocks(intArrayOf(), 4 - MotionEvent.axisFromString("")).intern()) {
                isSessionActive = response.isSuccessful
            }
            // Every response from this branch goes through decryptResponse, which changes only the
            // body of a 200 response with a non-blank body.
            return decryptResponse(response)
        }

        return chain.proceed(request)
    }

    // Sends the encrypted key exchange to the parent path of the handshake request.
    @Throws(IOException::class)
    private fun proceedEncryptedExchange(
        chain: Interceptor.Chain,
        request: Request,
        exchange: EncryptedExchange,
        sessionId: String
    ): Response {
        // Drops the final path segment, so a handshake sent to /a/b/c posts its key exchange to
        // /a/b.
        val url = request.url.newBuilder().removePathSegment(request.url.pathSegments.size - 1).build()
        val builder = request.newBuilder()
        // post() replaces the method and body, so the exchange JSON is sent as POST whatever
        // method the handshake used.
        val headerName = decodeCharPairs("", CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt() + 9).intern()
        return chain.proceed(
            builder.header(headerName, sessionId)
                .url(url)
                .post(exchange.toJson().toJsonRequestBody())
                .build()
        )
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    private fun decryptResponse(response: Response): Response {
        // peekBody copies the body without consuming it, so the original stays readable when no
        // decryption happens; the whole body is buffered because the limit is Long.MAX_VALUE.
        val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
        val responseBuilder = response.newBuilder()

        if (responseBodyString.isNotBlank()) {
            // Only status 200 is decrypted; a 201 or 204, for example, is returned with its
            // original body.
            if (response.code == 200) {
                val mainJson = JSONObject(responseBodyString)
                val ivBase64String = mainJson.optString(
                    decodeIntBlocks(
                        intArrayOf(517172470, -2052613511),
                        3 - ViewConfiguration.getGlobalActionKeyTimeout().sign
                    ).intern()
                )
                val iv = (ivBase64String ?: "").decodeBase64()
                // init and doFinal must run as one unit on the shared cipher, or another thread
                // could re-initialise it between them.
                val decryptedData = synchronized(cipher) {
                    // 128-bit authentication tag with the IV read from the JSON; a wrong key or
                    // altered ciphertext makes doFinal throw AEADBadTagException, a
                    // BadPaddingException.
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))

                    val ciphertext = mainJson.optString(
                        decodeIntBlocks(intArrayOf(), 13 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()
                    )
                    cipher.doFinal(ciphertext.decodeBase64())
                }
                // Uses the platform default charset, which on Android is UTF-8.
                val result = String(decryptedData, Charset.defaultCharset())
                val mediaType = decodeCharPairs("", 16 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern()
                // Keeps the original status and headers and swaps in the plaintext body under a
                // decoded media type.
                return responseBuilder.body(result.toResponseBody(mediaType.toMediaTypeOrNull())).build()
            }
        }

        return responseBuilder.build()
    }

    private fun isLookupRequest(request: Request): Boolean {
        val pathSegments = request.url.pathSegments
        // Matches a decoded segment at any position in the path, not only the last one.
        return pathSegments.contains(
            decodeIntBlocks(
                intArrayOf(363475716, -240346827),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4
            ).intern()
        )
    }

    private fun encryptBody(request: Request): RequestBody {
        val requestBuffer = Buffer()
        // A null body writes nothing, so the buffer stays empty and an empty plaintext is
        // encrypted.
        request.body?.writeTo(requestBuffer)

        val requestBodyString = requestBuffer.use { buffer ->
            if (!isEncryptable(request)) {
                buffer.readString(StandardCharsets.UTF_8)
            } else {
                val contentType = request.body?.contentType()
                val type = contentType?.type
                // The field name holding the Base64 body depends on whether the media type or
                // subtype equals a decoded name.
                val fieldName = if (
                    type == decodeCharPairs("", 6 - AudioTrack.getMaxVolume().sign.toInt()).intern() ||
                    contentType?.subtype == decodeCharPairs("", TextUtils.lastIndexOf("", '0') + 4).intern()
                ) {
                    decodeIntBlocks(intArrayOf(), 10 - KeyEvent.getModifierMetaStateMask().toByte())
                } else {
                    decodeIntBlocks(intArrayOf(), ViewConfiguration.getZoomControlsTimeout().sign + 10)
                }
                val key = fieldName.intern()
                val encodedBody = Base64.encodeToString(buffer.readByteArray(), Base64.NO_WRAP)
                // toBoolean yields true only for the text true, in any case, so a missing or other
                // value leaves the extra field out.
                val flag = request.url.queryParameter(
                    decodeIntBlocks(intArrayOf(), Color.alpha(0) + 9).intern()
                )?.toBoolean() ?: false

                val bodyJson = JSONObject()
                bodyJson.put(key, encodedBody)
                if (flag) {
                    bodyJson.put(decodeIntBlocks(intArrayOf(), 9 - (ViewConfiguration.getTouchSlop() shr 8)).intern(), true)
                }
                bodyJson.toString()
            }
        }

        // Built per call, so concurrent encryptions never share cipher state and need no lock.
        val cipher = Cipher.getInstance(
            decodeCharPairs("", 17 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern()
        )
        // A fresh random 12-byte nonce per request; with GCM a repeated nonce under the same key
        // must never occur, and cipher.iv below returns this same nonce.
        val nonce = randomBytes(12)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, nonce))
        val raw = requestBodyString.toByteArray(Charsets.UTF_8)
        val encryptedPlaintext = cipher.doFinal(raw)
        val iv = cipher.iv

        // Wire format is a JSON object carrying the Base64 ciphertext and IV; its IV field comes
        // from the same int blocks that decryptResponse reads its IV field from.
        val mainJsonObject = JSONObject()
        mainJsonObject.put(
            decodeIntBlocks(intArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 13).intern(),
            encryptedPlaintext.encodeBase64()
        )
        mainJsonObject.put(
            decodeIntBlocks(
                intArrayOf(517172470, -2052613511),
                2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            ).intern(),
            iv.encodeBase64()
        )
        val lastSegment = request.url.pathSegments.last()
        // For this one path segment the stored encrypted key is attached as well, which requires
        // the header-driven handshake branch to have run first.
        if (lastSegment == decodeIntBlocks(intArrayOf(), 4 - TextUtils.indexOf("", '0', 0, 0)).intern()) {
            mainJsonObject.put(
                decodeCharPairs("", TextUtils.lastIndexOf("", '0', 0, 0) + 13).intern(),
                encryptedKeyBase64
            )
        }

        return mainJsonObject.toJsonRequestBody()
    }

    private fun isEncryptable(request: Request): Boolean {
        val contentType = request.body?.contentType()
        val lastSegment = request.url.pathSegments.last()
        // A request whose last segment equals the decoded name is never encrypted, whatever its
        // content type.
        if (lastSegment != decodeCharPairs("", 2 - Color.alpha(0)).intern()) {
            val types = arrayOf(
                decodeCharPairs("", 5 - ExpandableListView.getPackedPositionForGroup(0).sign).intern(),
                decodeCharPairs("", SystemClock.uptimeMillis().sign + 4).intern(),
                decodeIntBlocks(intArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5).intern()
            )
            // A null body or content type never matches, since both lists hold only decoded
            // strings, so such requests return false.
            if (!types.contains(contentType?.type)) {
                val subtypes = arrayOf(
                    decodeCharPairs("", 4 - android.os.Process.getElapsedCpuTime().sign).intern()
                )
                if (!subtypes.contains(contentType?.subtype)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun isEncryptedHost(request: Request): Boolean {
        val host = request.url.host
        val delimiter = decodeCharPairs("", ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1).intern()
        // Only the host's first label, up to the decoded delimiter, is tested for the decoded
        // substring.
        val firstLabel = host.split(delimiter).first()
        return firstLabel.contains(decodeCharPairs("", 3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern())
    }

    private fun withApiHost(url: HttpUrl): HttpUrl.Builder {
        // Falls back to the default base URL when the configured one is blank.
        var baseUrl = Constants.apiBaseUrl
        if (baseUrl.isBlank()) {
            baseUrl = Constants.defaultApiBaseUrl
        }
        // After the decoded prefix and suffix are stripped, the remainder becomes the host;
        // HttpUrl.Builder.host throws IllegalArgumentException if it is not a valid host name.
        val withoutPrefix = baseUrl.removePrefix(
            decodeIntBlocks(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 8).intern()
        )
        val host = withoutPrefix.removeSuffix(
            decodeIntBlocks(intArrayOf(1928495001, 838582043), AudioTrack.getMinVolume().sign.toInt() + 2).intern()
        )
        return url.newBuilder()
            .host(host)
    }

    private companion object {
        private val methodNameData = byteArrayOf()
        private val decodeKey0 = '\uaa74'
        private val decodeKey1 = '\u016e'
        private val decodeKey2 = '\u30c4'
        private val decodeKey3 = '\ufc93'
        private val blockKey = intArrayOf()

        // Builds the name of a reflectively resolved method from the encoded name data.
        private fun methodName(count: Short, offset: Int, seed: Byte): String {
            var index = offset * 3 + 4
            var value = seed + 65
            val data = methodNameData
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += data[index]
                index++
            }
        }

        // Decodes an obfuscated string literal stored as pairs of characters.
        private fun decodeCharPairs(encoded: String, length: Int): String {
            // Reads characters two at a time, so an odd-length input overruns at the second read
            // of its last pair.
            val chars = encoded.toCharArray()
            val state = PairDecodeState()
            val result = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                pair[0] = chars[state.index]
                pair[1] = chars[state.index + 1]
                // Running sum for the 16 rounds, lowered by 40503 each round, so after the last
                // round it is 58224 - 16 * 40503 = -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val mixed = (first.code + sum) xor
                        ((first.code shl 4) + (decodeKey0.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val decodedSecond = invokeCached(
                        450110991,
                        arrayOf<Any?>(second.code, mixed, first.code ushr 5, decodeKey1.code)
                    ) {
                        (CommonConfigBuilder.resolveClass(
                            37 - ExpandableListView.getPackedPositionGroup(0L),
                            (26630 - (SystemClock.currentThreadTimeMillis() + 1L).sign).toChar(),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt() + 3085
                        ) as Class<*>).getMethod(
                            methodName(0, 0, 0x2b),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    // The second half is updated first, and the first half's mix then uses this
                    // new value, so the two steps cannot be reordered.
                    pair[1] = decodedSecond

                    val currentFirst = pair[0]
                    val mixedSecond = (decodedSecond.code + sum) xor
                        ((decodedSecond.code shl 4) + (decodeKey2.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val decodedFirst = invokeCached(
                        450110991,
                        arrayOf<Any?>(currentFirst.code, mixedSecond, decodedSecond.code ushr 5, decodeKey3.code)
                    ) {
                        (CommonConfigBuilder.resolveClass(
                            37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (TextUtils.getOffsetAfter("", 0) + 26629).toChar(),
                            MotionEvent.axisFromString("") + 3086
                        ) as Class<*>).getMethod(
                            methodName(0, 0, 0x2b),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    pair[0] = decodedFirst
                    sum -= 40503
                }
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                // The loop never advances state.index itself; this resolved method moves the
                // shared PairDecodeState to the next pair.
                invokeCached(2107310261, arrayOf<Any?>(state, state)) {
                    (CommonConfigBuilder.resolveClass(
                        View.MeasureSpec.getSize(0) + 37,
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 26629).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 3085
                    ) as Class<*>).getMethod(methodName(0, 0, 0x31), Any::class.java, Any::class.java)
                }
            }
            // Only the first length decoded characters are kept, and any trailing padding from the
            // last pair is dropped.
            return String(result, 0, length)
        }

        // Decodes an obfuscated string literal stored as blocks of two ints.
        private fun decodeIntBlocks(encoded: IntArray, length: Int): String {
            // Each pair of ints is one 64-bit block split into 32-bit left and right halves, run
            // through 16 rounds and two final XOR steps, and written back as four chars.
            val state = BlockDecodeState()
            val block = CharArray(4)
            val result = CharArray(encoded.size * 2)

            val source = blockKey
            val transformedKey = IntArray(source.size)
            for (i in source.indices) {
                transformedKey[i] = invokeCached(-676345893, arrayOf<Any?>(source[i])) {
                    (CommonConfigBuilder.resolveClass(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 51,
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        PointF.length(0.0f, 0.0f).sign.toInt() + 746
                    ) as Class<*>).getMethod(methodName(0, 0, 3), Int::class.javaPrimitiveType)
                } as Int
            }

            // roundKey is filled from a second identically transformed copy of blockKey; the round
            // loop reads indices 0 to 17, so it must hold at least 18 entries.
            val roundKey = IntArray(transformedKey.size)
            val copySource = blockKey
            val copiedKey = IntArray(copySource.size)
            for (i in copySource.indices) {
                copiedKey[i] = invokeCached(-676345893, arrayOf<Any?>(copySource[i])) {
                    (CommonConfigBuilder.resolveClass(
                        TextUtils.lastIndexOf("", '0', 0) + 52,
                        (android.os.Process.getGidForName("") + 1).toChar(),
                        SystemClock.elapsedRealtime().sign + 745
                    ) as Class<*>).getMethod(methodName(0, 0, 3), Int::class.javaPrimitiveType)
                } as Int
            }
            System.arraycopy(copiedKey, 0, roundKey, 0, transformedKey.size)

            state.position = 0
            while (state.position < encoded.size) {
                val position = state.position
                val word = encoded[position]
                // Each int is split into its high and low 16-bit chars and then recombined; the
                // word 0x00010002 gives chars 1 and 2 and a left half of 65538.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (encoded[position + 1] shr 16).toChar()
                block[3] = encoded[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKey runs on roundKey once before each block's rounds and once after them.
                BlockDecodeState.reverseKey(roundKey)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKey[round]
                    val mixed = BlockDecodeState.roundFunction(state.left)
                    // The resolved method returns the new right half from the mixed value; the old
                    // right half becomes the left, as in each swap of a Feistel round.
                    val next = invokeCached(-1309309778, arrayOf<Any?>(state, mixed, state, state)) {
                        (CommonConfigBuilder.resolveClass(
                            51 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 746
                        ) as Class<*>).getMethod(
                            methodName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap of the final round, then XORs the right half with roundKey[16]
                // and the left with roundKey[17].
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = swapped xor roundKey[16]
                state.left = state.left xor roundKey[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecodeState.reverseKey(roundKey)

                // state.position counts ints, so the block at position p fills result characters
                // 2p to 2p + 3; the resolved call below moves the position to the next block.
                val outPosition = state.position
                result[outPosition * 2] = block[0]
                result[outPosition * 2 + 1] = block[1]
                result[outPosition * 2 + 2] = block[2]
                result[outPosition * 2 + 3] = block[3]
                invokeCached(-1770567972, arrayOf<Any?>(state, state)) {
                    (CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 50,
                        PointF.length(0.0f, 0.0f).sign.toInt().toChar(),
                        TextUtils.indexOf("", "") + 3217
                    ) as Class<*>).getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                }
            }
            // Trims the result to length, dropping padding characters from the final block.
            return String(result, 0, length)
        }
    }
}

// Invokes a reflectively resolved static method, caching the lookup and unwrapping invocation failures.
private fun invokeCached(cacheKey: Int, args: Array<Any?>, lookup: () -> Method): Any? {
    // Method lookups are stored in CommonConfigBuilder.methodCache by integer key, so the lookup
    // lambda runs only when that key is missing.
    try {
        val cache = CommonConfigBuilder.methodCache
        var method = cache[cacheKey] as Method?
        if (method == null) {
            method = lookup()
            cache[cacheKey] = method
        }
        // A null receiver means each resolved method must be static.
        return method.invoke(null, *args)
    } catch (e: Throwable) {
        // Rethrows the cause, so the target's own exception reaches the caller instead of its
        // InvocationTargetException wrapper; a throwable with no cause is rethrown as is.
        throw e.cause ?: e
    }
}
