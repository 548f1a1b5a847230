package testsupport

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import api.ApiClient
import app.analytics2.AnalyticsInterceptor
import app.analytics2.CompositeAnalyticsTracker
import app.di12.HostEnvironmentModule
import app.environment2.Environment2
import app.environment2.EnvironmentName
import com.cydaza.rider.domain.admin.hostspanel.Host
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * A rider signed up on the stub server through its sign-up flow (phone, code, e-mail, name, password), with what
 * the program's Dagger modules take: the host environment pointed at the stub (as HostEnvironmentModule applies a
 * picked host) and the app's ApiClient sending the rider's token (as its HeadersInterceptor does).
 */
class RiderOnStub private constructor(val id: String, val token: String, val invitationCode: String) {

    val environment: Environment2 = with(HostEnvironmentModule()) {
        Host("stub", StubServer.url, StubServer.url, "rider", "ws://127.0.0.1/socket", "test", selected = true, isLocal = true)
            .applyHostOverrides(Environment2.of(EnvironmentName.PRODUCTION))
    }

    val apiClient = ApiClient(
        networkInterceptors = setOf(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }),
        retryOnConnectionFailure = false
    )

    /**
     * Test set-up, not an app path: a cash ride from Puerta del Sol to Atocha Station ordered on the server and
     * moved to "drop off" through the test endpoint; [work] marks it a work-profile ride. Returns the journey id.
     */
    fun finishedJourney(work: Boolean = false): String {
        // Cash, unless the rider has it already (409).
        http.newCall(authorised("rider/api/v2/payment_methods/create").post(JSONObject().put("gateway_type", "cash").body()).build()).execute().close()
        val id = java.util.UUID.randomUUID().toString()
        val stops = org.json.JSONArray()
            .put(JSONObject().put("name", "Puerta del Sol").put("loc", org.json.JSONArray().put(40.41690).put(-3.70348)))
            .put(JSONObject().put("name", "Atocha Station").put("loc", org.json.JSONArray().put(40.40652).put(-3.68951)))
        call(authorised("rider-cp/api/journey/$id").put(JSONObject().put("stops", stops).put("vehicle_type_id", "standard")
            .put("is_work_journey", work).body()).build())
        post("__test/journeys/$id/state", JSONObject().put("name", "pick up"))
        post("__test/journeys/$id/state", JSONObject().put("name", "drop off"))
        return id
    }

    private fun authorised(path: String) = Request.Builder().url(StubServer.url + path).header("Authorization", "Bearer $token")

    companion object {
        private val counter = AtomicInteger()
        private val http = OkHttpClient()
        private val json = "application/json".toMediaType()

        fun signUp(name: String = "Ana"): RiderOnStub {
            val num = "6" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0') + counter.incrementAndGet() % 10
            val mobile = JSONObject().put("cc", "+34").put("num", num)
            post("rider/api/v4/authorization", JSONObject().put("credentials", JSONObject().put("mobile", mobile)))
            val code = JSONObject(get("__test/otp?cc=%2B34&num=$num")).getString("code")
            val credentials = JSONObject().put("mobile", mobile).put("code", code).put("email", "$num@rider.test")
                .put("name", JSONObject().put("first", name).put("last", "Test")).put("password", "secret123")
            val reply = JSONObject(post("rider/api/v4/authorization", JSONObject().put("credentials", credentials)))
            val user = reply.getJSONObject("user")
            return RiderOnStub(user.getString("id"), reply.getJSONObject("authorization").getString("token"),
                user.getString("invitation_code"))
        }

        /** Switches the stand-in's billing side on or off (the test-only endpoint). */
        fun billing(vararg switches: Pair<String, Boolean>) {
            post("__test/billing", JSONObject(switches.toMap()))
        }

        private fun JSONObject.body() = toString().toRequestBody(json)

        private fun post(path: String, body: JSONObject): String =
            call(Request.Builder().url(StubServer.url + path).post(body.body()).build())

        private fun get(path: String): String = call(Request.Builder().url(StubServer.url + path).build())

        private fun call(request: Request): String = http.newCall(request).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful || it.code == 422) { "${request.method} ${request.url}: ${it.code} $text" }
            text
        }
    }
}

/** Runs background and main work in place, on the calling thread. */
object InPlaceSchedulers : SchedulerProvider2 {
    override fun backgroundScheduler() = Schedulers.trampoline()
    override fun mainScheduler() = Schedulers.trampoline()
    override val threadExecutor = object : ThreadExecutor {
        override fun execute(command: Runnable) = command.run()
    }
}

/** The program's composite tracker with no observers: events go nowhere. */
val quietAnalytics: AnalyticsTracker = CompositeAnalyticsTracker(object : AnalyticsInterceptor {
    override fun track(event: AnalyticsEvent) {}
    override val eventHistory: Observable<Pair<AnalyticsEvent, Date>> = Observable.never()
})
