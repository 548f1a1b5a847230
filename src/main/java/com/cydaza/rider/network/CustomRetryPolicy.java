package com.cydaza.rider.network;

import com.android.volley.DefaultRetryPolicy;

/**
 * The retry policy the old Volley APIs give their requests: a first timeout, a number of retries, and the
 * factor each retry's timeout grows by, as Volley's DefaultRetryPolicy applies them.
 */
public class CustomRetryPolicy extends DefaultRetryPolicy {

    public CustomRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
