package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Checks the user against the integrator's own watchlist.
 */
@Keep
public class CustomWatchlist extends BaseModule {

    public CustomWatchlist() {
        super(Modules.INCODE_WATCHLIST);
    }
}
