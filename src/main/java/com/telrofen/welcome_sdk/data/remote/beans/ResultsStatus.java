/*
 * Five outcomes of a check, each mapped to a drawable and a colour resource for the results
 * screens.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.R;

/**
 * How a check of the onboarding came out, and how the results screens show it.
 */
@Keep
public enum ResultsStatus {
    OK,
    WARN,
    FAIL,
    UNKNOWN,
    MANUAL;

    /**
     * Only OK counts as positive, so WARN, UNKNOWN, FAIL and MANUAL all read as not positive.
     */
    public boolean isPositive() {
        return this == OK;
    }

    public int getIconResId() {
        switch (this) {
            case OK:
                return R.drawable.onboard_sdk_check;
            case FAIL:
                return R.drawable.onboard_sdk_ic_fail;
            // UNKNOWN gets the neutral warn icon. WARN and MANUAL fall through to the default warn
            // icon.
            case UNKNOWN:
                return R.drawable.onboard_sdk_results_status_warn_neutral;
            default:
                return R.drawable.onboard_sdk_results_status_warn;
        }
    }

    public int getColorResId() {
        switch (this) {
            case OK:
                return R.color.onboard_sdk_state_success;
            case FAIL:
                return R.color.onboard_sdk_state_destructive;
            // WARN, UNKNOWN and MANUAL all share the default text colour.
            default:
                return R.color.onboard_sdk_TextColorDefault;
        }
    }
}
