/*
 * Exposes three user use cases, each built on the @Reusable UserRepository from UserApiModule.
 * Password change and current-user loading also take SchedulerProvider2, and loading also takes
 * AppUserManager, while the payment-debt query needs only the repository.
 */
package app.di15

import account.ChangePasswordContract
import account.ChangePasswordUseCase
import account.CurrentUserLoader
import account.CurrentUserRepository
import account.PaymentDebtInfoQuery
import account.UserPaymentDebtQuery
import app.user3.AppUserManager
import app.user3.UserRepository
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

@Module
class UserUseCaseModule {

    @Provides
    fun provideUserSessionUseCase(
        userResource: UserRepository,
        threadScheduler: SchedulerProvider2
    ): ChangePasswordContract {
        return ChangePasswordUseCase(userResource, threadScheduler)
    }

    @Provides
    fun provideUserLifecycleUseCase(
        threadScheduler: SchedulerProvider2,
        appUserResource: AppUserManager,
        userResource: UserRepository,
    ): CurrentUserRepository {
        // CurrentUserLoader takes the scheduler first, unlike ChangePasswordUseCase, which takes
        // it second.
        return CurrentUserLoader(threadScheduler, appUserResource, userResource)
    }

    @Provides
    fun provideUserStateUseCase(userResource: UserRepository): PaymentDebtInfoQuery {
        return UserPaymentDebtQuery(userResource)
    }
}
