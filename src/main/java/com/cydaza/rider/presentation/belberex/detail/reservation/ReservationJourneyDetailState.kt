package com.cydaza.rider.presentation.belberex.detail.reservation

/**
 * The reservation detail screen's state under the name its composables use.
 */
typealias ReservationJourneyDetailState = ReservationViewState
