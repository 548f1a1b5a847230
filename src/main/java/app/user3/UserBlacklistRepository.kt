/*
 * Contract for reading blacklist information as an Observable stream.
 */
package app.user3

import com.cydaza.rider.domain.user.UserBlacklistInformation
import io.reactivex.Observable as r_2

interface UserBlacklistRepository {
    /**
     * Return the actual [UserBlacklistInformation]
     * */
    val userBlacklistInformation: r_2<UserBlacklistInformation>
}
