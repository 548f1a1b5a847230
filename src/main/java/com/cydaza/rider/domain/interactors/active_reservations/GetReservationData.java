/*
 * Contract for fetching one journey's reservation data with the caller's auth and GCM tokens.
 */
package com.cydaza.rider.domain.interactors.active_reservations;

public interface GetReservationData {
    void execute(String authToken, String gcmToken, String journeyId);
}
