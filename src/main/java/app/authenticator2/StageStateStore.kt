/*
 * Contract for persisting one AuthResult2, completing once it is stored.
 */
package app.authenticator2

import auth2.AuthResult2
import io.reactivex.Completable

/**
 * Stores authentication stages
 */
interface StageStateStore {
    fun save(stage: AuthResult2): Completable
}
