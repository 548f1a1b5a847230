// Stand-in for Google Pay's PaymentData (play-services-wallet is not served): the payment the
// sheet returned, as JSON.
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }
}
