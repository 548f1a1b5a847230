/*
 * Declares the splash screen's startup steps, each returned as an RxJava Completable whose work
 * happens when it is subscribed rather than when the method is called.
 */
package app.splash

import io.reactivex.Completable as b_2

interface AuthenticatorProcessStarter {
    fun setupAnalyticsProperties(): b_2

    fun refreshRemoteSettings(): b_2

    fun registerDevice(): b_2

    fun initializeNokte(): b_2

    fun sendDeviceInformation(): b_2

    fun preloadMaps(): b_2

    fun checkPlayServicesAvailable(): b_2

    fun requestLocationPermissions(): b_2

    fun requestNotificationPermissions(): b_2

    fun sendFirstAppOpenEvent(): b_2

    fun setupAppPackage(): b_2

    fun startLocationRetrieval(): b_2
}
