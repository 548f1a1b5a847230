package app.chatroom

import password.UserContext
import wl0.r_2

interface UserProfileRepository {
    /**
     * With forceRefresh true, the cached profile is cleared before fetching.
     */
    fun getUser(forceRefresh: Boolean): r_2<UserContext>
}
