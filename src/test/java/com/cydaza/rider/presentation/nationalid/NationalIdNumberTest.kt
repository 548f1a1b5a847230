/*
 * Signs a stub-server rider in and opens the national ID activity with no extras. It fills the
 * form fragment hosted in R.id.container and confirms it, then checks two things: the result
 * published to the graph and the number the server now holds for the account.
 */
package com.cydaza.rider.presentation.nationalid

import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import idprompt.IdPromptResult
import idprompt.IdPromptResultKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 55 (national ID number): in the started app, the number the rider confirms is stored on their account and the prompt closes with success. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class NationalIdNumberTest {

    @Test
    fun confirmedNumberIsStoredOnTheAccount() {
        val rider = RiderOnStub.signUp()
        val graph = signInToStartedApp(rider.token)

        val screen = Robolectric.buildActivity(NationalIdActivity::class.java).setup().get()
        // The fragment's view exists only once its transaction has run on the main looper, so the
        // test waits before touching the form.
        AuthStack.awaitMain("the national ID form") { screen.supportFragmentManager.findFragmentById(R.id.container)?.view != null }
        val form = screen.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        form.requireViewById<FormEditTextField>(R.id.nationalIdFormField).setText("12345678Z")
        form.requireViewById<View>(R.id.confirmButton).performClick()

        // Confirming saves asynchronously, so the result is awaited before it is compared.
        // Finishing is awaited on its own afterwards.
        AuthStack.awaitMain("the prompt to close") { graph.resultStateReader.getState<IdPromptResult>(IdPromptResultKey::class) != null }
        assertEquals(IdPromptResult.Success, graph.resultStateReader.getState<IdPromptResult>(IdPromptResultKey::class))
        AuthStack.awaitMain("the screen to close") { screen.isFinishing }
        // Reading the user endpoint with the rider's token checks the server's stored value, not
        // the screen's copy.
        val stored = AuthStack.call("GET", "rider/api/user", token = rider.token)
        assertEquals("12345678Z", stored.getJSONObject("response").getString("national_id_number"))
    }
}
