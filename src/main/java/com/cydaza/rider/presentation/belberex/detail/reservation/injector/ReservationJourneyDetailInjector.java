/*
 * Empty class; the builder's public constructor takes it as an ignored marker argument.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector;

public final class ReservationJourneyDetailInjector {
}
