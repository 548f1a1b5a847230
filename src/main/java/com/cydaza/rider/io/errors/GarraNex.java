/*
 * Maps an error number to alert string resources: 402 selects the no-payment-found title and
 * message, and any other number selects the general network error ones.
 */
package com.cydaza.rider.io.errors;

import com.cydaza.rider.R;

public class GarraNex extends CydazaError {
    /**
     * 400 has no case in either switch, so it takes the default strings like any unknown number.
     */
    public static final int ERROR_400 = 400;
    public static final int ERROR_402 = 402;
    private int mErrorNumber;

    public GarraNex(int errorNumber) {
        mErrorNumber = errorNumber;
    }

    public int getErrorNumber() {
        return mErrorNumber;
    }

    @Override
    public int getErrorMessage() {
        int result;
        switch (mErrorNumber) {
            case ERROR_402:
                result = R.string.journey_builder_confirm_alert_error_no_payment_found_body;
                break;
            default:
                result = R.string.journey_builder_alert_net_error_msg;
                break;
        }

        return result;
    }

    @Override
    public int getErrorTitle() {
        int result;
        // Same split as getErrorMessage, so a title and message always come from the same pair.
        switch (mErrorNumber) {
            case ERROR_402:
                result = R.string.journey_builder_confirm_alert_error_no_payment_found_title;
                break;
            default:
                result = R.string.journey_builder_alert_net_error_title;
                break;
        }

        return result;
    }
}
