package app.authenticator2

import auth2.AuthError2
import auth2.SocialAccount
import either.Either
import io.reactivex.Single

/**
 * Retrieves the mapped data into a stage
 */
interface StageMapProvider {
    /**
     * Failure arrives as an AuthError2 inside the Either, not as a stream error.
     */
    fun execute(): Single<Either<AuthError2, SocialAccount>>
}
