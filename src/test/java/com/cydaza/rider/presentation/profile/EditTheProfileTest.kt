package com.cydaza.rider.presentation.profile

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 36 (profile): in the started app, the profile screen shows the rider as the server keeps them, and an edited name is saved there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class EditTheProfileTest {

    @Test
    fun editedNameIsSaved() {
        val rider = RiderOnStub.signUp(name = "Ana")
        signInToStartedApp(rider.token)
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val profile = ViewModelProvider(screen, screen.viewModelFactory)[ProfileViewModel::class.java]

        profile.onScreenStopped() // the profile's load
        awaitMain("the profile") { !profile.viewState.value.isLoading }
        assertEquals("Ana", profile.viewState.value.content.name.value)

        profile.onNameChanged("Lucía")
        profile.onTakePictureClicked() // the profile's save
        awaitMain("the profile saved") { !profile.viewState.value.isSaving }
        assertEquals("Lucía", profile.viewState.value.content.name.value)
        val kept = AuthStack.call("GET", "rider/api/user", token = rider.token)
        assertEquals("Lucía", (kept.optJSONObject("response") ?: kept).getString("name"))
    }
}
