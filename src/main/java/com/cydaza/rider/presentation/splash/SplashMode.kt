package com.cydaza.rider.presentation.splash

/**
 * What the splash shows under its logo: nothing at first, a static footer while loading, or the
 * configured advertisement's image and footer text.
 */
sealed class SplashMode {
    object InitialMode : SplashMode()

    object LoadingMode : SplashMode()

    data class AdvertisementsMode(val imageUrl: String, val footerText: String) : SplashMode()
}
