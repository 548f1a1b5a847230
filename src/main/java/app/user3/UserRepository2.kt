/*
 * User account operations: updateUser emits the resulting DomainUser, while changePassword and
 * logout complete without a value.
 */
package app.user3

import account.ChangePasswordData
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface UserRepository2 {
    fun updateUser(updateRequest: UserUpdate): r_2<DomainUser>
    fun changePassword(changePasswordData: ChangePasswordData): b_2
    fun logout(): b_2
}
