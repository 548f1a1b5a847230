/*
 * Implements UserRepository2 on top of the API definitions. Profile updates and password changes
 * go through patchUserApi, and logout goes through userApi. Each update and password stream passes
 * its errors through mapUnknownErrors, with a mapper that swaps in this repository's own
 * exception.
 */
package app.user

import account.ChangePasswordData
import app.user3.AppUserException
import app.user3.UserError
import app.user3.UserException
import app.user3.UserRepository2
import app.user3.UserUpdate
import com.cydaza.rider.data.user.CurrentUserApiDefinition
import com.cydaza.rider.data.user.PatchUserApiDefinition
import com.cydaza.rider.data.user.UserApiDefinition
import com.cydaza.rider.domain.user.DomainUser
import errors.mapUnknownErrors
import io.reactivex.Completable
import io.reactivex.Observable

class UserRepositoryImpl(
    private val userApi: UserApiDefinition,
    private val patchUserApi: PatchUserApiDefinition,
    private val currentUserApi: CurrentUserApiDefinition
) : UserRepository2 {

    /**
     * The response holds the user, which is unpacked and turned into a DomainUser before it is
     * emitted.
     */
    override fun updateUser(updateRequest: UserUpdate): Observable<DomainUser> = patchUserApi.update(updateRequest.toApiModel())
        .map { response -> response.user.toDomainUser() }
        .mapUnknownErrors { mapUpdateError(it) }

    /**
     * The throwable is ignored, so every error that reaches this mapper becomes the same
     * UserException with GenericError.
     */
    private fun mapUpdateError(throwable: Throwable): Throwable {
        return UserException(UserError.GenericError())
    }

    override fun changePassword(changePasswordData: ChangePasswordData): Completable = patchUserApi.changePassword(changePasswordData.toApiModel())
        .mapUnknownErrors { mapChangePasswordError(it) }

    /**
     * Returns a new AppUserException whatever the cause.
     */
    private fun mapChangePasswordError(throwable: Throwable): Throwable {
        return AppUserException()
    }

    /**
     * The API Completable is returned as is, with no error mapping.
     */
    override fun logout(): Completable = userApi.logout()
}
