/*
 * Contract applying a UserUpdate and emitting the resulting DomainUser.
 */
package account

import app.user3.UserUpdate
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface UserUpdateContract {
    fun updateUser(updateRequest: UserUpdate): r_2<DomainUser>
}
