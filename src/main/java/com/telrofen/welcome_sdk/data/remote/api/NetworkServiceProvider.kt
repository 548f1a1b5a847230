/*
 * Builds the Retrofit NetworkService for Constants.apiUrl from settings that setup stores in this
 * object. createService puts together a new OkHttp client on each call. It may add SSL pinning,
 * logging and a custom SSL socket factory, then always adds the connectivity and authentication
 * interceptors and 30-second timeouts. setup must run first because connectivityInterceptor is
 * lateinit. The logging level is picked once, at init, by matching a name from decrypt against the
 * HttpLoggingInterceptor.Level values.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object NetworkServiceProvider {

    /**
     * One value shared by the connect, read and write timeouts.
     */
    private const val HTTP_TIMEOUT_SECONDS = 30L

    // Source bytes for the reflective method names
    private val nameBytes: ByteArray? = byteArrayOf()

    /**
     * XORed with a second constant for each value decoded in decrypt.
     */
    private val decryptMask: Long = 6922616608207666700L

    /**
     * Exposes the same instance that createService adds when logging is on.
     */
    val loggingInterceptor get() = defaultLogging

    /**
     * Built once when the object initializes and reused by every client.
     */
    private val defaultLogging =
        HttpLoggingInterceptor(DefaultHttpLoggingInterceptorLogger.instance).also { interceptor ->
            interceptor.level = HttpLoggingInterceptor.Level.values().firstOrNull {
                // If no Level name equals the decoded string, the level falls back to BODY.
                it.name == decrypt("", View.getDefaultSize(0, 0) + 47017).intern()
            } ?: HttpLoggingInterceptor.Level.BODY
        }

    /**
     * Reading this before setup throws UninitializedPropertyAccessException in createService.
     */
    private lateinit var connectivityInterceptor: ConnectivityInterceptor
    /**
     * When null, the client keeps OkHttp's default socket factory and connection specs.
     */
    private var sslConfig: IncodeWelcome.SSLConfig? = null
    private var useLogging: Boolean = false

    // Builds a method name from nameBytes
    private fun methodName(offset: Short, extra: Short, seed: Int): String {
        // The output holds 1 - 2*extra bytes; with extra 0, as in both calls here, it returns one
        // byte without reading nameBytes.
        val source = nameBytes
        var position = 4 - offset * 4
        var current = 105 - seed * 3
        val doubled = extra * 2
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var i = 0
        if (source == null) {
            val next = position + 1
            current = position + current
            position = next
        }
        while (true) {
            out[i] = current.toByte()
            val next = i + 1
            if (i == last) {
                // Bytes are mapped as unsigned values to chars.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            val b = source!![position]
            position++
            current += b
            i = next
        }
    }

    // Decodes an obfuscated string through the reflective helpers held by CommonConfigBuilder
    private fun decrypt(encoded: String, key: Int): String {
        // First pass: a helper turns each char code and config into a Long, which is then masked;
        // a second helper gets config and must move config.index forward or the loop never ends.
        val chars = encoded.toCharArray()
        val config = DecryptConfig()
        config.key = key
        val length = chars.size
        val decoded = LongArray(length)
        config.index = 0
        while (config.index < chars.size) {
            val index = config.index
            val code = chars[index]
            val cache = CommonConfigBuilder.methodCache
            val value = try {
                var method = cache[-889751658]
                if (method == null) {
                    method = (CommonConfigBuilder.resolveClass(
                        ExpandableListView.getPackedPositionType(0L) + 71,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        TextUtils.indexOf("", "", 0, 0),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    cache[-889751658] = method
                }
                (method as Method).invoke(null, code.code, config, config) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[index] = value xor (decryptMask xor 0x7924f04176545a52L)
            try {
                var method = cache[-693219838]
                if (method == null) {
                    method = (CommonConfigBuilder.resolveClass(
                        86 - ImageFormat.getBitsPerPixel(0),
                        Color.red(0).toChar(),
                        955 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-693219838] = method
                }
                (method as Method).invoke(null, config, config)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Second pass: each Long is cut to its low 16 bits as a char.
        val result = CharArray(length)
        // Reset so that the second pass starts again at the first character.
        config.index = 0
        while (config.index < chars.size) {
            val index = config.index
            result[index] = decoded[index].toInt().toChar()
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-693219838]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = (CommonConfigBuilder.resolveClass(
                        87 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 955,
                    ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-693219838] = method
                }
                (method as Method).invoke(null, config, config)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }

    /**
     * Each call overwrites all three settings; it must run before createService.
     */
    @JvmStatic
    fun setup(
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?,
        useLogging: Boolean,
    ) {
        this.connectivityInterceptor = connectivityInterceptor
        this.sslConfig = sslConfig
        this.useLogging = useLogging
    }

    /** Interceptor that ApiManager adds to its clients for the Incode backend: it authenticates the requests. */
    @JvmStatic
    fun createInterceptor(): okhttp3.Interceptor = AuthenticationInterceptor()

    /**
     * Each call builds a new client and Retrofit instance from the current settings.
     */
    fun createService(): NetworkService {
        val builder = OkHttpClient().newBuilder()
        // Pinning is tied to the API host, and the error interceptor is only added alongside it.
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            builder.addInterceptor(SSLPinningErrorInterceptor())
            NetworkUtils.enableSSLPinning(builder, Constants.apiUrl)
        }
        // Application interceptors run in the order added, so logging sees each request before the
        // connectivity and authentication interceptors below.
        if (useLogging) {
            builder.addInterceptor(defaultLogging)
        }
        // Replaces the socket factory, trust manager and connection specs together.
        sslConfig?.let { config ->
            builder.sslSocketFactory(config.sslSocketFactory, config.trustManager)
                .connectionSpecs(config.connectionSpecs)
        }
        builder.addInterceptor(connectivityInterceptor)
            .addInterceptor(AuthenticationInterceptor())
        val client = builder
            .connectTimeout(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        // Retrofit requires a base URL that ends in a slash, hence addTrailingSlash.
        val retrofitApiManager = Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(Constants.apiUrl))
            .client(client)
            .build()
        return retrofitApiManager.create(NetworkService::class.java)
    }
}
