/*
 * Lets an Observable, which cannot emit null, carry a missing splash ad.
 */
package com.cydaza.rider.domain.ads

data class SplashAdWrapper(val splashAd: AdvertisementConfiguration.SplashAd?)
