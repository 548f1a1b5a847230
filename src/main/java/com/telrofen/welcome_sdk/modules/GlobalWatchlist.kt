/*
 * Declares a BaseModule bound to Modules.WATCHLIST, with only two private companion counters.
 */
package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

@Keep
public class GlobalWatchlist: BaseModule(Modules.WATCHLIST) {
    private companion object {
        private var counter: Int = 1
        private var checksum: Int = (1 + 49) % 128
    }
}
