/*
 * Error for a failed fetch of active reservations that always reports the general network error
 * title and message resources.
 */
package com.cydaza.rider.io.errors;

import com.cydaza.rider.R;

public class ActiveReservationError extends CydazaError {

    /**
     * Supports fetch active reservations errors.
     */
    public ActiveReservationError() {
    }

    @Override
    public int getErrorMessage() {
        return R.string.journey_builder_alert_net_error_msg;
    }

    @Override
    public int getErrorTitle() {
        return R.string.journey_builder_alert_net_error_title;
    }

}
