/*
 * Reads the repository's blacklist information and wraps each value in a UserBlacklistStatus, with
 * subscription and delivery moved onto the provider's schedulers.
 */
package account

import app.user3.UserBlacklistRepository
import app.user3.UserBlacklistStatus
import scheduling.SchedulerProvider
import scheduling.applySchedulers
import io.reactivex.Observable as r_2

class UserBlacklistFetcher(
    private val userBlacklistInformationResource: UserBlacklistRepository,
    private val threadScheduler: SchedulerProvider
) : UserBlacklistQuery {

    /**
     * A repository error never reaches subscribers: onErrorReturn emits a no-argument
     * UserBlacklistStatus and then completes the stream.
     */
    override fun invoke(): r_2<UserBlacklistStatus> {
        return userBlacklistInformationResource.userBlacklistInformation
            .map { UserBlacklistStatus(it) }
            .onErrorReturn { UserBlacklistStatus() }
            .applySchedulers(threadScheduler)
    }

}
