/*
 * Remote source that exposes the user's blacklist information as an Observable.
 */
package app.user3

import com.cydaza.rider.domain.user.UserBlacklistInformation
import io.reactivex.Observable as r_2

interface UserBlacklistApi {
    val userBlacklistInformation: r_2<UserBlacklistInformation>
}
