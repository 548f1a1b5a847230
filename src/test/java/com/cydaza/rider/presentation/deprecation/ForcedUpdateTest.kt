package com.cydaza.rider.presentation.deprecation

import com.cydaza.rider.R
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.StubServer
import testsupport.signInToStartedApp
import testsupport.startedApp
import kotlin.concurrent.thread

/** Job 61 (forced update): a request refused as from a too-old build opens the update screen, whose button sends the rider to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class ForcedUpdateTest {

    @Test
    fun refusedOldAppShowsTheUpdateScreen() {
        val rider = RiderOnStub.signUp()
        signInToStartedApp(rider.token)

        // A request through the started app's own HTTP client, as a build older than the server supports sends it
        // (the app's own User-Agent is added after it).
        var code = 0
        thread {
            val request = Request.Builder().url(StubServer.url + "rider/api/user").header("Authorization", "Bearer ${rider.token}")
                .header("User-Agent", "ExampleRideApp/7.12.0 Android/14").build()
            code = startedApp.appComponent.clientConfigWithTrustOverride.client.newCall(request).execute().use { it.code }
        }.join()
        assertEquals(412, code)

        lateinit var next: android.content.Intent
        AuthStack.awaitMain("the update screen") { shadowOf(startedApp).nextStartedActivity?.also { next = it } != null }
        assertEquals(DeprecationActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(DeprecationActivity::class.java, next).setup().get()
        val button = screen.binding.goToStoreButton
        assertEquals(screen.getString(R.string.deprecation_view_cydaza_cta), button.text.toString())

        button.performClick()

        assertEquals("https://play.google.com/store/apps/details?id=com.cydaza.rider", shadowOf(screen).nextStartedActivity.data.toString())
    }
}
