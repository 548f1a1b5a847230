/*
 * Broadcasts AuthUiState values through a PublishSubject, so subscribers receive only stages
 * pushed after they subscribe.
 */
package auth.flow

import auth2.AuthUiState
import io.reactivex.subjects.PublishSubject as b_2
import io.reactivex.Observable as r_2

class UiStageStore {
    private val uiStageRelay: b_2<AuthUiState> = b_2.create()
    val uiStages: r_2<AuthUiState>
        get() = uiStageRelay

    fun pushUiStage(newUIStage: AuthUiState) {
        uiStageRelay.onNext(newUIStage)
    }
}
