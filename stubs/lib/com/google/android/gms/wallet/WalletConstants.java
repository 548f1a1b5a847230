// Stand-in for Google Pay's WalletConstants (play-services-wallet is not served): the environments
// a payments client is built for.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
