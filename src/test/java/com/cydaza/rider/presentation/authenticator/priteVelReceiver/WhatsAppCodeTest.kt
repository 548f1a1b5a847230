package com.cydaza.rider.presentation.authenticator.priteVelReceiver

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import analytics2.AnalyticsTracker
import app.cache.ReactiveCache
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsDataSource
import app.remotesettings2.RemoteSettingsReaderImpl
import app.remotesettings2.RemoteSettingsRepository
import app.strings.AndroidStringProvider
import auth2.AccountType
import auth2.AuthenticationStep
import auth2.CodeProvider
import auth2.Flow2
import authenticator.verificationcode.AuthenticatorVerificationCodeBundleViewState
import authenticator.verificationcode.VerificationCodeRoute
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorFactoryModule
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorViewModelModule
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.AuthStack.Companion.call
import testsupport.InPlaceSchedulers
import valtatix.di.ValtaTixDataModule
import valtatix.di.ValtaTixHandlerModule
import valtatix.di.ValtaTixStreamModule
import viewstate.ViewStateStore
import java.lang.reflect.Proxy

/** Job 4 (OTP by WhatsApp): the code WhatsApp hands over fills the verification screen and the server accepts it. */
@RunWith(RobolectricTestRunner::class)
class WhatsAppCodeTest {

    @Test
    fun whatsAppCodeIsFilledInAndAccepted() {
        val context = RuntimeEnvironment.getApplication()
        val auth = AuthStack()
        val num = "6004" + (10_000..99_999).random()
        AuthStack.signUp(num, "lola.$num@example.com", "secret12")
        auth.state.setMobileCountryPrefix("+34")
        auth.state.setMobilePhoneNumber(num)
        auth.otpRequester.requestOtp(step = AuthenticationStep.PHONE_NUMBER).test().await()

        // The verification screen, listening for codes as AuthenticatorCoreModule wires it.
        val remoteSettings = RemoteSettingsRepository(object : RemoteSettingsDataSource {
            override fun getLongSetting(remoteSetting: RemoteSettingKey) = 0L
            override fun getBooleanSetting(remoteSetting: RemoteSettingKey) = remoteSetting == RemoteSettingKey.WHATSAPP_OTP
            override fun getStringSetting(key: String) = ""
            override fun observeChanges(): Completable = Completable.complete()
        }, ReactiveCache())
        val stream = ValtaTixStreamModule().provideValtaTixStream()
        val data = ValtaTixDataModule()
        val whatsApp = data.provideValtaTixRepository(data.provideCodeDataSource(Robolectric.buildActivity(Activity::class.java).get(),
            RemoteSettingsReaderImpl(remoteSettings)), remoteSettings, stream)
        val core = AuthenticatorCoreModule()
        val hints = core.providePhoneVerificationService(context)
        val viewStates = ViewStateStore().apply {
            saveViewState(VerificationCodeRoute::class, AuthenticatorVerificationCodeBundleViewState("+34", num, Flow2.LOGIN,
                30_000, AccountType.PRIVATE, CodeProvider.WHATSAPP))
        }
        val tracked = java.util.Collections.synchronizedList(mutableListOf<String>())
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
            if (m.name == "track") tracked += args[0].javaClass.simpleName; null } as AnalyticsTracker
        val screen = AuthenticatorViewModelModule().provideOtpViewModel(auth.stateSource, auth.fields, auth.otpRequester, auth.navigator,
            analytics, core.provideCountdownSource(auth.scheduler), viewStates, core.provideCanOpenPhoneCodeProviderAppUseCase(),
            // In place, so the screen listens before WhatsApp answers (a rider takes seconds; a test doesn't).
            core.providePhoneCodeProviderHandler(whatsApp), InPlaceSchedulers,
            core.providePhoneCodeSource(core.provideValtaTixStream(whatsApp),
                core.provideOneTimeCodeUseCase(core.provideSmsManager(context, core.provideIncrementalSignUpSMSReceiver()))),
            core.provideCanShowPhoneCodeProvider(core.provideCanOpenPhoneCodeProviderAppUseCase(), hints), core.providePhoneCodeRequest(hints),
            unused(), AndroidStringProvider(context), core.providePhoneCodeValidationUseCase(auth.authFlow))
            as authenticator.verificationcode.PhoneVerificationViewModel
        screen.onCodeSubmit()

        // WhatsApp answers with the code in an intent whose PendingIntent it created.
        val code = call("GET", "__test/otp?cc=%2B34&num=$num").getString("code")
        val proof = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        shadowOf(proof).setCreatorPackage("com.whatsapp")
        AuthenticatorFactoryModule().provideWhatsappOtpViewModel(ValtaTixHandlerModule().provideValtaTixHandler(stream)).let { it as PriteVelReceiverViewModel }
            .handleIntent(Intent().putExtra("_ci_", proof).putExtra("code", code))

        // The server takes the code and asks for the next credential (the password): the screen counts a success.
        awaitMain("the code checked") { "PhoneVerificationCodeSuccess" in tracked }
        assertEquals(code, screen.uiState.value.code)
        assertEquals("", screen.uiState.value.codeErrorMessage)
        assertEquals(code, auth.state.state().verificationCode)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("unexpected call ${m.name}") } as T
}
