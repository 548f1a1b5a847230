/*
 * Lets an Observable, which cannot emit null, carry a missing mini-game ad.
 */
package com.cydaza.rider.domain.ads

data class MiniGameAdWrapper(val miniGameAd: AdvertisementConfiguration.MiniGameAd?)
