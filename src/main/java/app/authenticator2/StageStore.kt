package app.authenticator2

import auth2.AuthUiState
import io.reactivex.Completable

/**
 * Stores an authentication stage
 */
interface StageStore {
    /**
     * Completes once the given AuthUiState has been stored.
     */
    fun save(stage: AuthUiState): Completable
}
