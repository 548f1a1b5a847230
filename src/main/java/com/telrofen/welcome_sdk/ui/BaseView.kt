package com.telrofen.welcome_sdk.ui

/**
 * What every screen of the flow offers its presenter.
 */
interface BaseView {

    fun showNoNetworkMessage()

    fun showNoNetworkMessage(retryAction: Runnable)
}
