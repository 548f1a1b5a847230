package com.cydaza.rider.ui.activities.register

import android.view.View
import android.widget.EditText
import com.cydaza.rider.R
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper
import com.cydaza.rider.ui.activities.SplashActivity
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.OldAppHost
import testsupport.SignedUpRider
import testsupport.StubServer
import testsupport.tapOnScreen

/**
 * Job 64 (old app: sign in, sign up, reset password): the old app starts on its splash screen, the server's country
 * codes come and the welcome screen follows; a known rider taps its login button, types e-mail and password into the
 * login screen and taps its button; the journey builder follows, the rider kept as the active user. A new rider signs
 * up on the welcome screen's form (e-mail, password and phone, then name) and the builder follows; a rider who forgot
 * the password asks for a new one from the login screen, and the server mails the code.
 */
class OldSignInTest : OldAppHost() {

    @Test
    fun knownRiderSignsInAndTheBuilderFollows() {
        val rider = SignedUpRider.create()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        open(WelcomeActivity::class.java).requireViewById<View>(R.id.btn_tut_fragment_login).tapOnScreen()

        val login = open(LoginActivity::class.java)
        login.requireViewById<EditText>(R.id.ac_login_email_address).setText(rider.email)
        login.requireViewById<EditText>(R.id.et_login_password).setText("secret123")
        shadowOf(login).clickMenuItem(R.id.menu_login)

        open(BuilderActivity::class.java)
        assertEquals(rider.email, UserLocalDataStoreImpl(RuntimeEnvironment.getApplication(), UserRealmMapper()).activeUser.email)
    }

    @Test
    fun newRiderSignsUpAndTheBuilderFollows() {
        val email = "new${System.nanoTime()}@example.com"
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val welcome = open(WelcomeActivity::class.java)
        welcome.requireViewById<View>(R.id.btn_tut_fragment_register).tapOnScreen()
        welcome.requireViewById<EditText>(R.id.ac_register_email_address).setText(email)
        welcome.requireViewById<EditText>(R.id.et_register_password).setText("secret123")
        welcome.requireViewById<EditText>(R.id.et_register_phone_number).setText("6" + (10_000_000..99_999_999).random())
        shadowOf(welcome).clickMenuItem(R.id.menu_register_next)
        welcome.requireViewById<EditText>(R.id.et_register_name).setText("Ana")
        welcome.requireViewById<EditText>(R.id.et_register_surname).setText("Nueva")
        shadowOf(welcome).clickMenuItem(R.id.menu_register_done)

        open(BuilderActivity::class.java)
        assertEquals(email, UserLocalDataStoreImpl(RuntimeEnvironment.getApplication(), UserRealmMapper()).activeUser.email)
    }

    @Test
    fun riderAsksForANewPasswordFromTheLoginScreen() {
        val rider = SignedUpRider.create()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        open(WelcomeActivity::class.java).requireViewById<View>(R.id.btn_tut_fragment_login).tapOnScreen()
        open(LoginActivity::class.java).requireViewById<View>(R.id.tv_login_forgot_password).tapOnScreen()

        val reset = open(ResetPasswordActivity::class.java)
        reset.requireViewById<EditText>(R.id.ac_recover_password).setText(rider.email)
        shadowOf(reset).clickMenuItem(R.id.menu_recover_pass_done)
        await("the success message") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(reset.getString(R.string.recover_password_alert_message),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        OkHttpClient().newCall(Request.Builder().url(StubServer.url + "__test/recovery_code?email=${rider.email}").build()).execute()
            .use { assertEquals("a recovery code mailed to ${rider.email}", 200, it.code) }
    }
}
