package com.cydaza.rider.presentation.privacy.home

import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.presentation.privacy.home.injection.PrivacyActivityModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import privacyhome.PrivacyEvent
import privacyhome.PrivacyState
import privacyhome.PrivacyViewModel
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub

/** Job 38 (privacy settings): the ad consent a rider turns on is taken by the server and shown when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
class PrivacyConsentTest {

    private val rider = RiderOnStub.signUp()
    private val module = PrivacyActivityModule()

    private fun privacyViewModel() = module.providePrivacyViewModel(
        module.provideAdConsentRepository(
            module.provideUserAdConsentApiDefinition(rider.environment, rider.apiClient),
            RuntimeEnvironment.getApplication()
        ),
        module.provideNavigator(Robolectric.buildActivity(AppCompatActivity::class.java).get()),
        InPlaceSchedulers
    ) as PrivacyViewModel

    @Test
    fun consentTurnedOnIsKept() = runBlocking {
        val privacy = privacyViewModel()
        privacy.loadPolicies()
        assertNull(privacy.observeState().value.adConsent)

        privacy.onTouUpdate(true)

        assertEquals(PrivacyEvent.PreferencesUpdated, privacy.observeEvents().first())
        assertEquals(PrivacyState(isLoading = false, adConsent = true), privacy.observeState().value)
        val reopened = privacyViewModel().apply { loadPolicies() }
        assertEquals(true, reopened.observeState().value.adConsent)
    }
}
