package com.cydaza.rider.presentation.profile

import androidx.lifecycle.ViewModelProvider
import com.cydaza.rider.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.typeInto

/** Job 36 (profile): in the started app, the profile screen shows the rider as the server keeps them, and a name typed there is saved with its button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class EditTheProfileTest {

    @Test
    fun editedNameIsSaved() {
        val rider = RiderOnStub.signUp(name = "Ana")
        signInToStartedApp(rider.token)

        ShadowChoreographer.setPaused(true) // frames at 60 a second of the looper's clock, which awaitHome moves on
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val profile = ViewModelProvider(screen, screen.viewModelFactory)[ProfileViewModel::class.java]
        val name = screen.getString(R.string.profile_name)
        awaitHome("the profile's form") { screen.shownTexts().contains(name) }
        assertEquals("Ana", profile.viewState.value.content.name.value)

        screen.typeInto(name, "Lucía")
        awaitHome("the save button enabled") { profile.viewState.value.isSaveButtonEnabled }
        screen.clickText(screen.getString(R.string.generic_save))
        awaitHome("the screen closed once saved") { screen.isFinishing }
        val kept = AuthStack.call("GET", "rider/api/user", token = rider.token)
        assertEquals("Lucía", (kept.optJSONObject("response") ?: kept).getString("name"))
    }
}
