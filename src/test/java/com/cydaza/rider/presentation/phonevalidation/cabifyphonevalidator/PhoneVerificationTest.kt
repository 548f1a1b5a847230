package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import phonevalidation.verifyphone.CydazaVerifyPhoneNumberFragment
import phoneverification.code.VerifySmsCodeFragment
import testsupport.AuthStack.Companion.awaitMain
import testsupport.AuthStack.Companion.call
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.boxes
import testsupport.type
import testsupport.signInToStartedApp

/** Job 6 (verify / change phone number): in the started app, the number entered on the validator screen gets an SMS code, which is typed and checked, and the screen hands the number back verified. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PhoneVerificationTest {

    @Test
    fun enteredNumberIsVerifiedWithTheSmsCode() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val num = "6007" + (10_000..99_999).random()
        val screen = Robolectric.buildActivity(CydazaPhoneValidatorActivity::class.java).setup().get()
        val fragments = screen.supportFragmentManager

        awaitMain("the number screen") { fragments.findFragmentByTag(CydazaVerifyPhoneNumberFragment::class.java.name)?.isResumed == true }
        val numberScreen = (fragments.findFragmentByTag(CydazaVerifyPhoneNumberFragment::class.java.name) as CydazaVerifyPhoneNumberFragment).presenter
        numberScreen.updatePhonePrefix("34", null)
        numberScreen.onPhoneNumberChanged(num)
        numberScreen.submitVerification()

        awaitMain("the code screen") { fragments.findFragmentByTag(VerifySmsCodeFragment::class.java.name)?.isResumed == true }
        // The rider types the SMS code into the code screen's field and sends it with the keyboard's Done. The complete
        // code starts an animation that doesn't settle: the screen runs on the paused clock, as the home does.
        ShadowChoreographer.setPaused(true)
        val field = fragments.findFragmentByTag(VerifySmsCodeFragment::class.java.name)!!.requireView().requireViewById<FormVerificationCodeField>(R.id.codeField)
        field.type(call("GET", "__test/otp?cc=%2B34&num=$num").getString("code"))
        field.boxes.last().onEditorAction(EditorInfo.IME_ACTION_DONE)

        awaitHome("the verified number") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(PhoneInfo("34", num), shadowOf(screen).resultIntent.getParcelableExtra<PhoneInfo>("PHONE_INFO_DATA_KEY"))
    }
}
