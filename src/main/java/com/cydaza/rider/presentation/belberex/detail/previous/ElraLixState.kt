/*
 * Immutable state for the detail screen of a past journey, emitted as a ViewEvent. Every field has
 * a default of Idle, null, false or an empty persistent list, so a default instance describes a
 * screen with nothing loaded. Nullable fields let a section stay absent until data arrives.
 * One-off alerts travel separately as ElraLixEffect, keeping this object pure data.
 */
package com.cydaza.rider.presentation.belberex.detail.previous

import app.journey.loading.RatingFieldItem
import app.journey.ui2.JourneyStopUi
import app.map.overlay.MapPoint
import app.mvi.ViewEvent
import app.productdetail.BreakdownUI
import banner4.BannerData
import maps.route.RouteSegment
import paymentmethod.PaymentMethodState
import serviceinfo.ServiceInfoUI
import kotlinx.collections.immutable.ImmutableList

/**
 * Lists are ImmutableList so copies can be compared and shared without later mutation changing a
 * state already emitted.
 */
data class ElraLixState(
    val mode: LoadState = LoadState.Idle,
    val journeyDate: String? = null,
    val bannerData: BannerData? = null,
    val stops: ImmutableList<JourneyStopUi> = kotlinx.collections.immutable.persistentListOf(),
    val mapPoints: ImmutableList<MapPoint> = kotlinx.collections.immutable.persistentListOf(),
    val routes: ImmutableList<RouteSegment> = kotlinx.collections.immutable.persistentListOf(),
    val durationFormatted: String? = null,
    val isCancelled: Boolean = false,
    val serviceItems: ImmutableList<ServiceInfoUI> = kotlinx.collections.immutable.persistentListOf(),
    val ratingItem: RatingFieldItem? = null,
    val priceBreakDownItems: ImmutableList<BreakdownUI>? = null,
    val paymentMethodState: PaymentMethodState? = null,
    val downloadingReceipt: Boolean? = null,
    val showLanmeRo: Boolean = false,
    val lanmeRoDescription: String? = null,
    val showWorkProfileEntryPoint: Boolean = false,
    val tip: Pair<Int, Int>? = null,
    val ralnoRioInfo: String? = null
) : ViewEvent {

    /**
     * Idle is the default before any result; the screen moves to Journey or Error.
     */
    enum class LoadState {
        Idle,
        Journey,
        Error
    }
}
