package com.cydaza.rider.presentation.belberex.detail.reservation

import banner4.BannerData
import app.journey.ui2.JourneyStopUi
import app.map.overlay.MapPoint
import app.mvi.ViewEvent
import paymentmethod.PaymentMethodState
import maps.route.RouteSegment
import serviceinfo.ServiceInfoUI
import app.collections.immutable.f

/**
 * Every field has a default, so the no-argument constructor gives the starting state, with Idle
 * content and every nullable field null.
 */
data class ReservationViewState(
    val content: ContentState = ContentState.Idle,
    val title: String = "",
    val mapPoints: f<MapPoint> = app.collections.immutable.a_2.a(),
    val routes: f<RouteSegment> = app.collections.immutable.a_2.a(),
    val stopState: f<JourneyStopUi> = app.collections.immutable.a_2.a(),
    val serviceItems: f<ServiceInfoUI> = app.collections.immutable.a_2.a(),
    val serviceMessage: String? = null,
    val paymentMethodState: PaymentMethodState? = null,
    val bannerData: BannerData? = null,
    val priceFormatted: String? = null,
    val priceMessage: String? = null
) : ViewEvent {
    /**
     * Selects which top-level content the screen renders; Idle is the default.
     */
    enum class ContentState {
        Idle,
        Journey,
        Error;
    }
}
