/*
 * Contract for saving a new token, reporting completion through a Completable.
 */
package authorization4

import io.reactivex.Completable as b_2

interface TokenUpdater {
    fun updateToken(newToken: String): b_2
}
