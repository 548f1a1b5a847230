package com.cydaza.rider.presentation.belberex.detail.previous

import app.collections.immutable.f
import app.journey.loading.RatingFieldItem
import app.journey.ui2.JourneyStopUi
import app.map.overlay.MapPoint
import app.mvi.ViewEvent
import app.productdetail.BreakdownUI
import banner4.BannerData
import maps.route.RouteSegment
import paymentmethod.PaymentMethodState
import serviceinfo.ServiceInfoUI

/**
 * The defaults describe the screen before any journey loads: Idle mode, empty lists and nothing
 * shown.
 */
data class ElraLixState(
    val mode: LoadState = LoadState.Idle,
    val journeyDate: String? = null,
    val bannerData: BannerData? = null,
    val stops: f<JourneyStopUi> = app.collections.immutable.a_2.a(),
    val mapPoints: f<MapPoint> = app.collections.immutable.a_2.a(),
    val routes: f<RouteSegment> = app.collections.immutable.a_2.a(),
    val durationFormatted: String? = null,
    val isCancelled: Boolean = false,
    val serviceItems: f<ServiceInfoUI> = app.collections.immutable.a_2.a(),
    val ratingItem: RatingFieldItem? = null,
    val priceBreakDownItems: f<BreakdownUI>? = null,
    val paymentMethodState: PaymentMethodState? = null,
    val downloadingReceipt: Boolean? = null,
    val showLanmeRo: Boolean = false,
    val lanmeRoDescription: String? = null,
    val showWorkProfileEntryPoint: Boolean = false,
    val tip: Pair<Int, Int>? = null,
    val ralnoRioInfo: String? = null
) : ViewEvent {

    /**
     * Idle is the default until a journey or an error arrives.
     */
    enum class LoadState {
        Idle,
        Journey,
        Error
    }
}
