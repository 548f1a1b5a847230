/*
 * Holds everything the reservation detail screen renders as one immutable value that is replaced
 * rather than mutated. Every field has a default, so ReservationViewState() is the initial state:
 * Idle content, empty title, empty persistent lists and null optional sections.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation

import banner4.BannerData
import app.journey.ui2.JourneyStopUi
import app.map.overlay.MapPoint
import app.mvi.ViewEvent
import paymentmethod.PaymentMethodState
import maps.route.RouteSegment
import serviceinfo.ServiceInfoUI
import kotlinx.collections.immutable.ImmutableList

data class ReservationViewState(
    val content: ContentState = ContentState.Idle,
    val title: String = "",
    val mapPoints: ImmutableList<MapPoint> = kotlinx.collections.immutable.persistentListOf(),
    val routes: ImmutableList<RouteSegment> = kotlinx.collections.immutable.persistentListOf(),
    val stopState: ImmutableList<JourneyStopUi> = kotlinx.collections.immutable.persistentListOf(),
    val serviceItems: ImmutableList<ServiceInfoUI> = kotlinx.collections.immutable.persistentListOf(),
    val serviceMessage: String? = null,
    val paymentMethodState: PaymentMethodState? = null,
    val bannerData: BannerData? = null,
    val priceFormatted: String? = null,
    val priceMessage: String? = null
) : ViewEvent {
    /**
     * Three-valued switch for the content area; Idle is the default a freshly constructed state
     * carries until an update sets Journey or Error.
     */
    enum class ContentState {
        Idle,
        Journey,
        Error;
    }
}
