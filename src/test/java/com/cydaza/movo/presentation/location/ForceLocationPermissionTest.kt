/*
 * The test grants location permissions before building the activity, so the button's check finds
 * them granted. It then checks the finishing state and result code through the activity shadow. A
 * second, fresh instance covers back, since the first has already finished.
 */
package com.cydaza.movo.presentation.location

import android.Manifest
import android.app.Activity
import android.view.View
import com.cydaza.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib

/**
 * Job 53 (vehicle sharing's older screens): the force-location screen, injected through the started app's activity
 * map, closes with a successful result once its button finds the location permission granted; back closes it
 * cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class ForceLocationPermissionTest {

    @Test
    fun grantedLocationClosesTheScreenWithSuccessAndBackCancels() {
        // Both permissions are granted on the application shadow, which every activity built
        // afterwards sees.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = Robolectric.buildActivity(MovoForceLocationPermissionGrantedActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.requestPermissionNowButton)!!.performClick()
        // The click alone must finish the screen and set RESULT_OK, with nothing left to wait for.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // This is a new instance, because the first is already finishing and cannot be pressed
        // back.
        val left = Robolectric.buildActivity(MovoForceLocationPermissionGrantedActivity::class.java).setup().get()
        // Back alone must set RESULT_CANCELED and finish the screen.
        left.onBackPressed()
        assertTrue(left.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).resultCode)
    }
}
