package app.consumption2

import app.mvi.UiAction

sealed class FireworksState : UiAction {
    object Idle : FireworksState()
    /**
     * Idle carries nothing; Launch carries its image as an Int resource.
     */
    data class Launch(val imageResource: Int) : FireworksState()
}
