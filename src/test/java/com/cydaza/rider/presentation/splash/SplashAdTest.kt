package com.cydaza.rider.presentation.splash

import app.advertising.AdUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ProgramStartTest
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RideStops
import testsupport.RiderOnStub
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp

/**
 * Job 1 (start, the splash ad): in the started app, the ad campaigns loaded for a signed-in rider's ride give the
 * splash screen its ad at the next start, and the splash posts the ad's impression for the rider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = HostedRiderApplication::class,
    shadows = [ProgramStartTest.PlayServicesPresent::class, NoNativePowLib::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.cydaza.powlib"],
)
class SplashAdTest {

    @Test
    fun splashShowsTheCampaignsAdAndPostsItsImpression() {
        val rider = RiderOnStub.signUp("Marta")
        val user = signInToStartedApp(rider.token)
        // Ads are switched on by a remote setting, off by default (no remote-config server here): set as the admin
        // panel's remote settings screen sets it.
        startedApp.appComponent.remoteSettingsRepository.saveLocalSetting("ads", "true").blockingAwait()
        // The campaigns come with a ride's stops, as the checkout loads them (NordaVanViewModel.syncAdvertisements).
        user.advertisementLoader.execute(AdUseCase.RIDE_HAILING, listOf(RideStops.sol, RideStops.atocha), null, null).blockingAwait()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AuthStack.awaitMain("the splash ad") { "Ride across Madrid, any time" in splash.shownTexts() }
        fun impressions() = AuthStack.call("GET", "__test/ads/impressions").getJSONArray("impressions").let { all ->
            (0 until all.length()).map { all.getJSONObject(it) }.filter { it.optString("user_id") == rider.id }
        }
        AuthStack.awaitMain("the ad's impression") { impressions().isNotEmpty() }
        assertEquals(listOf("house-rides-splash"), impressions().map { it.getString("creative_id") })
    }
}
