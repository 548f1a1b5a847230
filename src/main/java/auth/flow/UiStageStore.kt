package auth.flow

import auth2.AuthUiState
import rn0.b_2
import wl0.r_2

class UiStageStore {
    /**
     * uiStages returns the relay itself, typed only as r_2.
     */
    private val uiStageRelay: b_2<AuthUiState> = b_2.f()
    val uiStages: r_2<AuthUiState>
        get() = uiStageRelay

    fun pushUiStage(newUIStage: AuthUiState) {
        uiStageRelay.onNext(newUIStage)
    }
}
