/*
 * Lets an Observable, which cannot emit null, carry a missing banner ad.
 */
package com.cydaza.rider.domain.ads

data class BannerAdWrapper(val bannerAd: AdvertisementConfiguration.BannerAd?)
