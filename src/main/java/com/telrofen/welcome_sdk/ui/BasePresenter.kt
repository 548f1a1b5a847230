package com.telrofen.welcome_sdk.ui

/**
 * What every presenter of the flow offers its screen.
 */
interface BasePresenter {

    /** Called when the screen goes away: the presenter lets go of what it holds. */
    fun onDestroy()
}
