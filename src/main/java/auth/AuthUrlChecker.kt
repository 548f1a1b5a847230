/*
 * Contract validating a possibly null auth url as a Completable.
 */
package auth

import io.reactivex.Completable as b_2

interface AuthUrlChecker {
    fun validate(authUrl: String?): b_2
}
