/*
 * Contract fetching from an optional url, yielding either an AuthError or an AuthenticatorSuccess.
 */
package auth

import auth2.AuthError
import auth2.AuthenticatorSuccess
import either.Either
import io.reactivex.Single as a0_2

interface AuthDataSource{
    fun fetch(url: String?): a0_2<Either<AuthError, AuthenticatorSuccess>>
}
