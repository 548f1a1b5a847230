package com.cydaza.rider.ui.activities.register

import android.widget.EditText
import com.cydaza.rider.R
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper
import com.cydaza.rider.ui.activities.SplashActivity
import com.cydaza.rider.ui.activities.journey.builder.BuilderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.OldAppHost
import testsupport.SignedUpRider
import testsupport.tapOnScreen

/**
 * Job 64 (old app: sign in): the old app starts on its splash screen, the server's country codes come and the
 * welcome screen follows; a known rider taps its login button, types e-mail and password into the login screen and
 * taps its button; the journey builder follows, the rider kept as the active user.
 */
class OldSignInTest : OldAppHost() {

    @Test
    fun knownRiderSignsInAndTheBuilderFollows() {
        val rider = SignedUpRider.create()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        open(WelcomeActivity::class.java).requireViewById<android.view.View>(R.id.btn_tut_fragment_login).tapOnScreen()

        val login = open(LoginActivity::class.java)
        login.requireViewById<EditText>(R.id.ac_login_email_address).setText(rider.email)
        login.requireViewById<EditText>(R.id.et_login_password).setText("secret123")
        shadowOf(login).clickMenuItem(R.id.menu_login)

        open(BuilderActivity::class.java)
        assertEquals(rider.email, UserLocalDataStoreImpl(RuntimeEnvironment.getApplication(), UserRealmMapper()).activeUser.email)
    }
}
