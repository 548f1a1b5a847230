/*
 * Declares a source of UserContext values as an Observable, with an optional forced refresh.
 */
package app.chatroom

import password.UserContext
import io.reactivex.Observable as r_2

interface UserProfileRepository {
    fun getUser(forceRefresh: Boolean): r_2<UserContext>
}
