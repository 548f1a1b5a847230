package com.telrofen.welcome_sdk.ui.global_watchlist

import com.telrofen.welcome_sdk.results.GlobalWatchlistResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the global watchlist screen and its presenter offer each other.
 */
interface GlobalWatchlistContract {

    interface View : BaseView {
        fun hideForm()

        fun showProcessing()

        fun hideProcessing()

        fun showResult(success: Boolean)
    }

    interface Presenter : BasePresenter {
        fun submitWatchlist(globalWatchlistModel: GlobalWatchlistModel)

        fun publishResult(globalWatchlistResult: GlobalWatchlistResult)
    }
}
