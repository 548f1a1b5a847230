package com.cydaza.rider.presentation.base

/**
 * What a view is showing: content being loaded, nothing pending, an empty result or an error.
 */
sealed class UIState {

    class Loading : UIState()

    class Idle : UIState()

    class Empty : UIState()

    class Error : UIState()
}
