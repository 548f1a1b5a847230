/*
 * Forwards telephony call-state changes to a CallStateHandler, passing only the state code.
 */
package com.alvotia.internal;

import android.telephony.PhoneStateListener;

public final class PhoneCallListener extends PhoneStateListener {
    public final CallStateHandler callback;

    public PhoneCallListener(CallStateHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        // The phone number argument is dropped; only the integer state reaches the callback.
        this.callback.onStateChanged(state);
    }
}
