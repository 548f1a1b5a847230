/*
 * Provides the blacklist query: UserBlacklistFetcher wraps UserBlacklistRepository and receives
 * the SchedulerProvider type, not the SchedulerProvider2 the user modules use.
 */
package app.di15

import account.UserBlacklistFetcher
import account.UserBlacklistQuery
import app.user3.UserBlacklistRepository
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider
import scheduling.SchedulerProvider2

@Module
class UserBlacklistModule {

    @Provides
    fun provideUserBlacklistUseCase(
        userBlacklistInformationResource: UserBlacklistRepository,
        threadScheduler: SchedulerProvider
    ): UserBlacklistQuery {
        return UserBlacklistFetcher(userBlacklistInformationResource, threadScheduler)
    }
}
