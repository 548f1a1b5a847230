package com.cydaza.rider.presentation.authenticator.priteVelReceiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import androidx.lifecycle.ViewModelProvider
import app.authenticator.password.AuthenticatorPasswordFragment
import app.authenticator4.PhoneSignInViewModel
import authenticator.verificationcode.AuthenticatorVerificationCodeFragment
import authenticator.verificationcode.BaseVerificationCodeViewModel
import com.cydaza.rider.R
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.AuthStack.Companion.call
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.awaitHome
import testsupport.boxes
import testsupport.startedApp
import whatsapp.otp.ValtaTixStream

/** Job 4 (OTP by WhatsApp): in the started app, the code WhatsApp hands to the receiver screen fills the authenticator's code screen and the server accepts it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = HostedRiderApplication::class,
    shadows = [NoNativePowLib::class, WhatsAppCodeTest.SmsRetrieverWaiting::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.auth.api.phone"],
)
class WhatsAppCodeTest {

    /** The device's SMS retriever (Play services), started and waiting for a message that this rider gets by WhatsApp. */
    @Implements(SmsRetriever::class)
    class SmsRetrieverWaiting {
        companion object {
            @JvmStatic
            @Implementation
            fun getClient(context: Context): SmsRetrieverClient = object : SmsRetrieverClient(context) {
                override fun startSmsRetriever(): Task<Void> = TaskCompletionSource<Void>().task
                override fun startSmsUserConsent(senderPhoneNumber: String?): Task<Void> = TaskCompletionSource<Void>().task
            }
        }
    }

    @Test
    fun whatsAppCodeIsFilledInAndAccepted() {
        val num = "6004" + (10_000..99_999).random()
        AuthStack.signUp(num, "lola.$num@example.com", "secret12")
        val authenticator = Robolectric.buildActivity(AuthenticatorActivity::class.java).setup().get()
        val phone = authenticator.riderViewModelFactory.create(PhoneSignInViewModel::class.java)
        phone.onStart()
        awaitMain("phone prefixes") { authenticator.presenter.getAuthenticatorState().mobileCountryPrefix != null }
        phone.onCountryPrefixSelected("ES", "34")
        phone.onPhoneNumberChange(num)
        awaitMain("phone number kept") { authenticator.presenter.getAuthenticatorState().mobilePhoneNumber == num }
        phone.submitPhoneNumber()

        // The code screen opens and listens for codes. The complete code starts an animation that doesn't settle: the
        // screen runs on the paused clock, as the home does.
        ShadowChoreographer.setPaused(true)
        val fragments = authenticator.supportFragmentManager
        awaitHome("the code screen") { fragments.findFragmentByTag(AuthenticatorVerificationCodeFragment::class.java.name)?.isResumed == true }
        val screen = ViewModelProvider(fragments.findFragmentByTag(AuthenticatorVerificationCodeFragment::class.java.name)!!,
            authenticator.riderViewModelFactory)[BaseVerificationCodeViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        val codes = ValtaTixStream::class.java.getDeclaredField("codes").apply { isAccessible = true }
            .get(startedApp.appComponent.valtaTixStream) as PublishSubject<String>
        val field = fragments.findFragmentByTag(AuthenticatorVerificationCodeFragment::class.java.name)!!.requireView()
            .requireViewById<FormVerificationCodeField>(R.id.codeField)
        awaitHome("the screen listening") { codes.hasObservers() }

        // WhatsApp opens the receiver with the code in an intent whose PendingIntent it created.
        val code = call("GET", "__test/otp?cc=%2B34&num=$num").getString("code")
        val proof = PendingIntent.getActivity(startedApp, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        shadowOf(proof).setCreatorPackage("com.whatsapp")
        // Created only: its content (a progress animation) is not drawn, which in the paused looper would never settle.
        Robolectric.buildActivity(PriteVelReceiverActivity::class.java,
            Intent(startedApp, PriteVelReceiverActivity::class.java).putExtra("_ci_", proof).putExtra("code", code)).create()

        // The code fills the field, and the server takes it and asks for the next credential: the password screen.
        awaitHome("the password screen") { fragments.findFragmentByTag(AuthenticatorPasswordFragment::class.java.name) != null }
        assertEquals(code, field.boxes.joinToString("") { it.text })
        assertEquals(code, screen.uiState.value.code)
        assertEquals(code, authenticator.presenter.getAuthenticatorState().verificationCode)
    }
}
