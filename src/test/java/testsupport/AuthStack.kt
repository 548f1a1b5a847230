package testsupport

import analytics5.NoOpAnalyticsModule
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.analytics2.CompositeAnalyticsTracker
import app.auth2.PowProofProvider
import app.authenticator2.AuthenticatorFieldWriter
import app.authenticator2.AuthenticatorStateUseCase
import app.authenticator2.FieldValueReader
import app.authenticator2.OtpRequester
import app.authenticator2.StageSaver
import app.di12.AuthenticationModule
import app.di12.HostEnvironmentModule
import app.di12.ThreadingModule
import app.environment.BaseHeadersInterceptor
import app.environment.ClientConfigWithTrustOverride
import app.environment2.Environment2
import app.environment2.EnvironmentName
import app.injection.SystemClock2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsDataSource
import app.remotesettings2.RemoteSettingsReaderImpl
import app.remotesettings2.RemoteSettingsRepository
import app.cache.ReactiveCache
import app.telephony.TelephonyInfo
import auth.flow.AuthFlowManager
import auth.flow.AuthenticatorStateResource
import auth.flow.UiStageStore
import auth2.AuthUiState
import auth2.PowResult
import auth4.ChallengeSolver
import authenticator.WebNavigator
import authenticator.verificationcode.AuthenticatorVerificationCodeFragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField
import com.cydaza.rider.domain.admin.hostspanel.Host
import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting
import io.reactivex.Completable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import request.RequestContext

/**
 * The authenticator's sign-in machinery as the app's modules build it (AuthenticationModule,
 * AuthenticatorCoreModule, AuthenticatorStateModule, ThreadingModule), pointed at the stub server
 * through a hosts-panel host (HostEnvironmentModule). Remote settings answer their defaults; the
 * native proof-of-work library is not loaded (the stub server asks for no proof of work).
 */
class AuthStack {
    val environment: Environment2 = with(HostEnvironmentModule()) {
        Host("stub", StubServer.url, StubServer.url, "rider-android", "ws://127.0.0.1/socket", "", selected = true, isLocal = true)
            .applyHostOverrides(Environment2.of(EnvironmentName.PRODUCTION))
    }
    val requestContext = RequestContext("device-1", "com.acmeride.rider", "Rider/6.0.0", "en", "0", "false", SystemClock2())
    val client = ClientConfigWithTrustOverride(setOf(BaseHeadersInterceptor(requestContext)), null)
    val scheduler = ThreadingModule().let { it.provideThreadScheduler(it.provideThreadExecutor(), it.providePostExecutionThread()) }
    val analytics = CompositeAnalyticsTracker(NoOpAnalyticsModule().provideNoOpAnalytics())

    val state = AuthenticatorStateResource()
    val stateSource = FieldValueReader(state)
    val fields = AuthenticatorFieldWriter(state, scheduler)
    val uiStages = UiStageStore()
    val stages = StageSaver(uiStages, scheduler)
    val shownStages: MutableList<AuthUiState> = java.util.Collections.synchronizedList(mutableListOf<AuthUiState>()).also { list -> uiStages.uiStages.subscribe { list += it } }

    private val remoteSettings = RemoteSettingsRepository(object : RemoteSettingsDataSource {
        override fun getLongSetting(remoteSetting: RemoteSettingKey) = 0L
        override fun getBooleanSetting(remoteSetting: RemoteSettingKey) = false
        override fun getStringSetting(key: String) = ""
        override fun observeChanges(): Completable = Completable.complete()
    }, ReactiveCache<String, LocalRemoteSetting>())
    private val noNativePow = object : ChallengeSolver {
        override fun solveChallenge(challenge: String, target: Int): PowResult = error("no native PoW in tests")
        override fun solveLoginChallenge(hashUser: String, userPassword: String, nonce: String, target: Int): PowResult =
            error("no native PoW in tests")
    }
    val authFlow: AuthFlowManager = AuthenticationModule().let { m ->
        val context = RuntimeEnvironment.getApplication()
        AuthFlowManager(
            m.provideAuthenticatorApi(m.provideAuthenticatorApiDefinition(environment, client), environment, requestContext, TelephonyInfo(context)),
            m.provideDeviceInfo(context), state, noNativePow, remoteSettings,
            PowProofProvider(noNativePow, SystemClock2(), RemoteSettingsReaderImpl(remoteSettings))
        )
    }
    val otpRequester = OtpRequester(authFlow, scheduler)
    /** The sessions the authenticator hands on (what AuthenticatorPresenter saves). */
    val results = AuthenticatorStateUseCase(authFlow, state, scheduler).execute().test()

    val navigator = object : WebNavigator {
        var wentBack = false
        override fun openWebPage(url: String) = Unit
        override fun openAdmin() = Unit
        override fun goBack() { wentBack = true }
    }

    companion object {
        private val http = OkHttpClient()

        /** Runs the main looper (where the app's schedulers deliver) until [done] holds, [seconds] at most. */
        fun awaitMain(what: String, seconds: Int = 30, done: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1_000L
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        fun call(method: String, path: String, body: JSONObject? = null, token: String? = null): JSONObject {
            val request = Request.Builder().url(StubServer.url + path.removePrefix("/"))
                .apply { token?.let { header("Authorization", "Bearer $it") } }
                .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
            http.newCall(request).execute().use { response ->
                val text = response.body!!.string()
                return if (text.isBlank()) JSONObject() else JSONObject(text).put("status", response.code)
            }
        }

        /**
         * The authenticator's code screen as a rider uses it: the SMS code that came for [num] typed into its field,
         * which the screen checks before it goes on by itself. The complete code starts an animation that doesn't
         * settle: the screen runs on the paused clock, as the home does, and the authenticator stays on it, so the
         * test waits for its next screens with [awaitHome]. (A frame asked for on the paused clock comes only as the
         * clock moves; until it does, the view tree's pending traversal holds back the main looper's messages.)
         */
        fun typeSmsCode(authenticator: AuthenticatorActivity, num: String) {
            ShadowChoreographer.setPaused(true)
            val fragments = authenticator.supportFragmentManager
            val tag = AuthenticatorVerificationCodeFragment::class.java.name
            awaitHome("the SMS code screen") { fragments.findFragmentByTag(tag)?.isResumed == true }
            val code = call("GET", "__test/otp?cc=%2B34&num=$num").getString("code")
            fragments.findFragmentByTag(tag)!!.requireView().requireViewById<FormVerificationCodeField>(R.id.codeField).type(code)
            awaitHome("the code checked") { fragments.findFragmentByTag(tag)?.isResumed != true }
        }

        /** Signs a rider up on the stub server (phone, code, e-mail, name, password) and returns the e-mail. */
        fun signUp(num: String, email: String, password: String): String {
            val mobile = JSONObject().put("cc", "+34").put("num", num)
            fun authorize(extra: JSONObject.() -> Unit) =
                call("POST", "rider/api/v4/authorization", JSONObject().put("credentials", JSONObject().put("mobile", mobile).apply(extra)))
            authorize { }
            val code = call("GET", "__test/otp?cc=%2B34&num=$num").getString("code")
            val done = authorize {
                put("code", code); put("email", email); put("password", password)
                put("name", JSONObject().put("first", "Ana").put("last", "Ruiz"))
            }
            check(done.has("authorization")) { "sign-up failed: $done" }
            return email
        }
    }
}

/** The boxes of a code field, one a digit, in order. */
val FormVerificationCodeField.boxes: List<EditText> get() = editTexts(this)

private fun editTexts(view: View): List<EditText> = when (view) {
    is EditText -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Types [code] into the field as the keyboard does: a digit into each box, the box focused first. */
fun FormVerificationCodeField.type(code: String) {
    check(boxes.size == code.length) { "the field takes ${boxes.size} digits, the code has ${code.length}" }
    boxes.zip(code.toList()).forEach { (box, digit) -> box.requestFocus(); box.setText(digit.toString()) }
}
