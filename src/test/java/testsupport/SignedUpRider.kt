/*
 * Creates a fresh rider account on StubServer in two calls to the v4 authorization endpoint. The
 * first call sends the mobile alone, and the second sends the mobile with the code read back from
 * __test/otp, plus the e-mail, name and password. The token in the second answer backs both
 * apiClient and addCash. The companion's single OkHttpClient and counter are shared by every
 * create call, and environment is the production Environment2 with StubServer's URLs applied
 * through HostEnvironmentModule.
 */
package testsupport

import api.ApiClient
import app.di12.HostEnvironmentModule
import app.environment2.Environment2
import app.environment2.EnvironmentName
import com.cydaza.rider.domain.admin.hostspanel.Host
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.atomic.AtomicInteger

/** A rider signed up on the stub server (phone, SMS code, e-mail, name, password), and the app's ApiClient carrying its token. */
class SignedUpRider private constructor(val accessToken: String, val email: String) {

    /** The program's ApiClient with the session's Authorization header, as its HeadersInterceptor adds it. */
    val apiClient: ApiClient = ApiClient(
        setOf(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $accessToken").build()) }),
        retryOnConnectionFailure = false,
    )

    /** Adds cash as the rider's payment method (POST v2/payment_methods/create) and returns its id. */
    fun addCash(): String {
        // The companion's client adds no header of its own, so the token is set here; use closes
        // the response once the body is read, and a missing body throws.
        val body = http.newCall(
            Request.Builder().url(StubServer.url + "rider/api/v2/payment_methods/create")
                .header("Authorization", "Bearer $accessToken")
                .post("""{"gateway_type":"cash"}""".toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { it.body!!.string() }
        // The id is read from a "response" wrapper when the answer has one, else from the top
        // level, so both {"response":{"id":"p1"}} and {"id":"p1"} give "p1".
        return JsonParser.parseString(body).asJsonObject.let { (it["response"] ?: it).asJsonObject["id"].asString }
    }

    companion object {
        /** The app's environment with the stub server picked in the hosts panel, as HostEnvironmentModule applies it. */
        val environment: Environment2 by lazy {
            with(HostEnvironmentModule()) {
                Host("stub", StubServer.url, StubServer.url, "rider", StubServer.url.replace("http", "ws") + "socket", "test", true, true)
                    .applyHostOverrides(Environment2.of(EnvironmentName.fromName("production")))
            }
        }

        /**
         * The counter is shared by every create call, so its last digit varies the number between
         * calls made close together.
         */
        private val serial = AtomicInteger()
        private val http = OkHttpClient()

        fun create(): SignedUpRider {
            // The number is "7", then nanoTime modulo 10,000,000 padded to seven digits, then the
            // counter's last digit; for example, a remainder of 42137 on the third call gives 7 +
            // 0042137 + 3 = 700421373.
            val num = "7" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0') + serial.incrementAndGet() % 10
            val mobile = """"mobile":{"cc":"+34","num":"$num"}"""
            // The answer to this mobile-only call is dropped; the code for that mobile is read
            // next, with %2B34 being the encoded "+34".
            authorize("""{"credentials":{$mobile}}""")
            val code = JsonParser.parseString(get("__test/otp?cc=%2B34&num=$num")).asJsonObject["code"].asString
            val body = authorize(
                """{"country":"ES","credentials":{$mobile,"code":"$code","email":"r$num@test.example",""" +
                    """"name":{"first":"Ana","last":"Ruiz"},"password":"secret123"}}""",
            )
            // The token sits at authorization.token in the answer to the second call.
            val token = JsonParser.parseString(body).asJsonObject["authorization"].asJsonObject["token"].asString
            return SignedUpRider(token, "r$num@test.example")
        }

        /**
         * A missing body throws rather than giving an empty string.
         */
        private fun authorize(json: String): String =
            http.newCall(
                Request.Builder().url(StubServer.url + "rider/api/v4/authorization")
                    .post(json.toRequestBody("application/json".toMediaType())).build(),
            ).execute().use { it.body!!.string() }

        private fun get(path: String): String =
            http.newCall(Request.Builder().url(StubServer.url + path).build()).execute().use { it.body!!.string() }
    }
}
