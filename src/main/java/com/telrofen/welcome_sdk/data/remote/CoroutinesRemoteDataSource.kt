/*
 * Exposes the onboarding and document endpoints of a NetworkService as Flows of NetworkCallState.
 * Each public request runs through withValidToken, which emits Loading and then either uses the
 * caller's token or, when it is blank, resumes the onboarding with the locally stored onboarding
 * id to get and persist a new token. networkCallFlow wraps a suspend call that returns a
 * ResponseBody and hands the body and a ResponseMapper to networkCallFlowBlock. The service sits
 * in a mutable singleton field that setNetworkService must fill before any flow is collected.
 * Error messages, the JSON key and the media type are built at runtime by decryptString, which
 * calls helper methods found by reflection and cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringCipherState
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.lang.reflect.Method

object CoroutinesRemoteDataSource {
    private const val STRING_KEY = 4260684272546788034L
    private const val STRING_KEY_MASK = 0x7924f04176545a52L

    private val methodNameTable = byteArrayOf()

    /**
     * Null until setNetworkService runs; every call block dereferences it with !!, so collecting a
     * request flow before then throws NullPointerException.
     */
    private var networkService: NetworkService? = null

    fun getNetworkService(): NetworkService? {
        return networkService
    }

    fun setNetworkService(networkService: NetworkService) {
        CoroutinesRemoteDataSource.networkService = networkService
    }

    /**
     * Called only from withValidToken to exchange a stored onboarding id for a token; it does not
     * go through withValidToken itself, so it needs no token.
     */
    private fun resumeOnboarding(requestBody: RequestBody): Flow<NetworkCallState<ResponseOnboardingStart>> =
        networkCallFlow(ResponseOnboardingStart) {
            networkService!!.startOnboarding(requestBody)
        }

    fun signDocument(token: String?, requestBody: RequestBody): Flow<NetworkCallState<ResponseSignDocument>> =
        withValidToken(token) { validToken ->
            networkCallFlow(ResponseSignDocument) {
                networkService!!.signDocument(validToken, requestBody)
            }
        }

    /**
     * Same token handling as signDocument; only the endpoint differs.
     */
    fun signDocumentWithQES(token: String?, requestBody: RequestBody): Flow<NetworkCallState<ResponseSignDocument>> =
        withValidToken(token) { validToken ->
            networkCallFlow(ResponseSignDocument) {
                networkService!!.signDocumentWithQES(validToken, requestBody)
            }
        }

    fun getSignedDocuments(token: String?): Flow<NetworkCallState<ResponseDocuments>> =
        withValidToken(token) { validToken ->
            networkCallFlow(ResponseDocuments) {
                networkService!!.getSignedDocuments(validToken)
            }
        }

    fun getUnsignedDocuments(token: String?): Flow<NetworkCallState<ResponseDocuments>> =
        withValidToken(token) { validToken ->
            networkCallFlow(ResponseDocuments) {
                networkService!!.getUnsignedDocuments(validToken)
            }
        }

    /** The selector is first + second: 0 requests the signed documents with the token in args[0]. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? =
        if (first + second == 0) getSignedDocuments(args[0] as String?) else null

    fun getUploadUrl(token: String?): Flow<NetworkCallState<ResponseDocumentUploadUrl>> =
        withValidToken(token) { validToken ->
            networkCallFlow(ResponseDocumentUploadUrl) {
                networkService!!.generateDocumentUploadUrl(validToken)
            }
        }

    // Without a token, resumes the onboarding from locally stored data to obtain a fresh one.
    private fun <T> withValidToken(
        token: String?,
        function: suspend (String) -> Flow<NetworkCallState<T>>
    ): Flow<NetworkCallState<T>> = flow {
        // Loading is emitted before any token work, so collectors see it even when the refresh
        // fails; on success the states of the inner request flow follow it.
        emit(NetworkCallState.Loading)
        // isNullOrBlank sends "" and whitespace-only tokens down the refresh path as well as null.
        if (token.isNullOrBlank()) {
            // The result is cast to String?; a null or blank value ends the flow with a single
            // Error, and no request is sent.
            val onboardingId = OnboardingLocalDataSource.dispatch(
                arrayOf<Any>(), 489055376, -489055376, System.currentTimeMillis().toInt()
            ) as String?
            if (onboardingId.isNullOrBlank()) {
                val messageHolder = arrayOfNulls<Any>(1)
                // TextUtils.indexOf("", "") is 0, so the key passed here is 38567; the decoded
                // text comes back through the one-element out array.
                decryptString("", 38567 - TextUtils.indexOf("", ""), messageHolder)
                emit(NetworkCallState.Error(Exception((messageHolder[0] as String).intern())))
                return@flow
            }
            // The resume request body is a JSON object with one field, holding the onboarding id
            // under a decoded key.
            val json = JSONObject()
            val keyHolder = arrayOfNulls<Any>(1)
            decryptString("", View.MeasureSpec.getSize(0) + 11177, keyHolder)
            json.putOpt((keyHolder[0] as String).intern(), onboardingId)
            val mediaTypeHolder = arrayOfNulls<Any>(1)
            decryptString("", View.resolveSizeAndState(0, 0, 0) + 13963, mediaTypeHolder)
            // toMediaType throws IllegalArgumentException if the decoded media type string cannot
            // be parsed.
            val body = json.toString().toRequestBody((mediaTypeHolder[0] as String).intern().toMediaType())
            // first() takes only the first state that the resume flow emits and then cancels it;
            // anything other than Success is reported as a refresh error, and an empty flow throws
            // NoSuchElementException.
            val state = resumeOnboarding(body).first()
            if (state !is NetworkCallState.Success) {
                val messageHolder = arrayOfNulls<Any>(1)
                decryptString("", View.resolveSize(0, 0) + 12841, messageHolder)
                emit(NetworkCallState.Error(Exception((messageHolder[0] as String).intern())))
                return@flow
            }
            val newToken = state.data.getTokenValue()
            val newOnboardingId = state.data.getInterviewIdValue()
            // The new onboarding id is stored whenever it is present, even if the token check
            // below then fails.
            if (newOnboardingId != null) {
                OnboardingLocalDataSource.saveOnboardingId(newOnboardingId)
            }
            if (newToken.isNullOrBlank()) {
                // A child packed position has its top bit set, so this value is negative and
                // messageKey works out to 17880 - (-1) = 17881.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val messageKey = 17880 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                val messageHolder = arrayOfNulls<Any>(1)
                decryptString("", messageKey, messageHolder)
                emit(NetworkCallState.Error(Exception((messageHolder[0] as String).intern())))
                return@flow
            }
            // The token is saved before the original request runs, so later calls can pass it
            // directly.
            OnboardingLocalDataSource.saveToken(newToken)
            emitAll(function.invoke(newToken))
        } else {
            // A non-blank caller token is used as given, with no local check.
            emitAll(function.invoke(token))
        }
    }

    // Runs the call, maps its body with [mapper] and emits the outcome (see networkCallFlowBlock).
    @Suppress("UNCHECKED_CAST")
    private fun <T> networkCallFlow(mapper: ResponseMapper, call: suspend () -> ResponseBody): Flow<NetworkCallState<T>> =
        flow<NetworkCallState<Any?>> { networkCallFlowBlock(call, mapper) } as Flow<NetworkCallState<T>>

    // Decodes an obfuscated string literal with helper methods resolved reflectively and cached in CommonConfigBuilder.
    private fun decryptString(encrypted: String, key: Int, out: Array<Any?>) {
        val chars = encrypted.toCharArray()
        val state = StringCipherState()
        state.key = key
        // Decoding takes two passes over the same StringCipherState: the first fills decoded with
        // reflective results, and the second turns them into chars.
        val decoded = LongArray(chars.size)
        state.index = 0
        try {
            while (state.index < chars.size) {
                val index = state.index
                val cache = CommonConfigBuilder.methodCache
                // The cache is keyed by fixed ints, so reflection resolves each method only on the
                // first miss; later characters reuse the cached Method.
                var encodeMethod = cache[-889751658]
                if (encodeMethod == null) {
                    encodeMethod = (CommonConfigBuilder.resolveClass(
                        71 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        View.resolveSize(0, 0).toChar(),
                        View.resolveSizeAndState(0, 0, 0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    cache[-889751658] = encodeMethod
                }
                val encoded = (encodeMethod as Method).invoke(null, chars[index].code, state, state) as Long
                // Each reflective result is XORed with the combined constant STRING_KEY xor
                // STRING_KEY_MASK.
                decoded[index] = encoded xor (STRING_KEY xor STRING_KEY_MASK)
                var advanceMethod = cache[-693219838]
                if (advanceMethod == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    advanceMethod = (CommonConfigBuilder.resolveClass(
                        86 - TextUtils.indexOf("", '0', 0, 0),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        955 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-693219838] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
            val result = CharArray(chars.size)
            // The index is reset so the same state can drive the second pass over the decoded
            // values.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt then toChar keeps only the low 16 bits of each decoded long.
                result[index] = decoded[index].toInt().toChar()
                val cache = CommonConfigBuilder.methodCache
                var advanceMethod = cache[-693219838]
                if (advanceMethod == null) {
                    advanceMethod = (CommonConfigBuilder.resolveClass(
                        87 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        Color.green(0).toChar(),
                        955 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-693219838] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
            out[0] = String(result)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause surfaces the original exception to the flow.
            throw e.cause ?: e
        }
    }

    // Builds a reflective method name from the offset table.
    private fun decodeMethodName(offset: Byte, start: Int, length: Short): String {
        // The first byte is 105 - offset * 3, and each later byte adds the next table entry to the
        // previous value.
        var current = 105 - offset * 3
        val table = methodNameTable
        // The length is 1 - length * 2, so the calls here with length 0 produce one byte and
        // return before the table is read; a positive length gives a negative size and throws
        // NegativeArraySizeException.
        val size = 1 - length * 2
        var position = start * 4 + 4
        val bytes = ByteArray(size)
        var count = 0
        while (true) {
            bytes[count] = current.toByte()
            count++
            if (count == size) {
                // This String constructor takes a high byte, here 0, so each byte becomes a char
                // with that high byte, and the byte's unsigned value is the low byte.
                return java.lang.String(bytes, 0).toString()
            }
            // Table reads start at index start * 4 + 4 and move forward one byte for each
            // character.
            current += table[position]
            position++
        }
    }
}
