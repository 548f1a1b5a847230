/*
 * Contract for reading, updating and storing the app user, with remote work returned as r_2 or
 * b_2.
 */
package app.user3

import account.ChangePasswordData
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2
import com.cydaza.rider.domain.user.DomainUser

interface UserRepository {

    /**
     * Returns synchronously, unlike the members that return streams.
     */
    fun getCurrentUserFiltered(): DomainUser

    fun updateUser(userUpdate: UserUpdate): r_2<DomainUser>

    fun changePassword(changePasswordData: ChangePasswordData): b_2

    fun fetchUser(): r_2<DomainUser>

    fun updateNationalId(nationalId: String): r_2<DomainUser>

    fun fetchUserOrCurrent(): r_2<DomainUser>

    /**
     * Stores the user and synchronously returns a DomainUser.
     */
    fun storeUser(domainUser: DomainUser): DomainUser

    fun logout(): r_2<DomainUser>
}
