/*
 * Contract for replacing the user's avatar and emitting the resulting DomainUser.
 */
package account

import app.user3.AccessTokenProvider
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface AvatarUpdateContract {
    fun updateAvatar(avatarImage: AccessTokenProvider): r_2<DomainUser>
}
