package app.consumption2

import app.mvi.UiAction

sealed class FireworksState : UiAction {
    object Idle : FireworksState()
    /**
     * Idle carries nothing; LaunchFireworks carries its image as an Int resource.
     */
    data class LaunchFireworks(val imageResource: Int) : FireworksState()
}
