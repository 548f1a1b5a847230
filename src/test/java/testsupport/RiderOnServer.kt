package testsupport

import api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

/**
 * Test setup on the stub server, done with plain HTTP: a signed-up rider with cash as payment method, a
 * journey of theirs moved to a chosen state, and the program's [ApiClient] carrying the rider's token.
 */
class RiderOnServer {

    private val http = OkHttpClient()
    private var bearer: String? = null
    val token: String
    private val num = "6" + (10_000_000..99_999_999).random()
    val email = "r$num@example.com"

    init {
        val mobile = """"mobile":{"cc":"+34","num":"$num"}"""
        call("POST", "rider/api/v4/authorization", """{"credentials":{$mobile}}""", expect = 422)
        val code = JsonParser.parseString(call("GET", "__test/otp?cc=%2B34&num=$num")).asJsonObject["code"].asString
        val signedUp = call("POST", "rider/api/v4/authorization",
            """{"credentials":{$mobile,"code":"$code","email":"r$num@example.com","name":{"first":"Ana","last":"Test"},"password":"secret1"}}""")
        token = obj(signedUp)["authorization"].asJsonObject["token"].asString
        bearer = token
        call("POST", "rider/api/v2/payment_methods/create", """{"gateway_type":"cash"}""")
    }

    /** The program's API client, with the rider's token on every request. */
    val client = ApiClient(
        setOf(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }),
        retryOnConnectionFailure = true,
    )

    /** Orders a ride from Puerta del Sol to Atocha; returns its id. */
    fun orderRide(): String {
        val id = UUID.randomUUID().toString()
        call("PUT", "rider-cp/api/journey/$id", """{"vehicle_type_id":"standard","stops":[
            {"name":"Puerta del Sol","loc":[40.4169,-3.70348]},{"name":"Atocha Station","loc":[40.40652,-3.68951]}]}""")
        return id
    }

    /**
     * Forces the journey into a state ("hired", "drop off"...), as the simulated driver would; [hold] keeps the simulated
     * driver from moving it on until it is moved again.
     */
    fun moveTo(journeyId: String, state: String, hold: Boolean = false) {
        call("POST", "__test/journeys/$journeyId/state", """{"name":"$state","hold":$hold}""")
    }

    /** The journey's state as the server reports it (StateApiModel JSON). */
    fun state(journeyId: String): JsonObject = obj(call("GET", "rider-cp/api/v3/journeys/$journeyId/state"))["response"].asJsonObject

    /** The journey's detail (rating, tip...) as the server reports it. */
    fun detail(journeyId: String): JsonObject = obj(call("GET", "rider/api/journey/$journeyId"))["response"].asJsonObject

    private fun obj(body: String) = JsonParser.parseString(body).asJsonObject

    private fun call(method: String, path: String, json: String? = null, expect: Int = 200): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(StubServer.url + path).method(method, body)
        bearer?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.code == expect) { "$method $path: ${response.code} $text" }
            return text
        }
    }
}
