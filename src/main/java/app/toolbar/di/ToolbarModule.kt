/*
 * Dagger module for the toolbar, adding a build-mode checker binding and assembling
 * ToolbarPresenter from user, menu, account and scheduling dependencies. It includes
 * UserUseCaseModule so those user bindings are available here.
 */
package app.toolbar.di

import account.AccountListProvider
import account.CurrentUserRepository
import app.chatroom.AppBuildChecker
import app.chatroom.AppBuildCheckerImpl
import app.di15.UserUseCaseModule
import com.cydaza.rider.presentation.toolbar.ToolbarPresenter
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import menu3.MainMenuItemsSupplier
import scheduling.SchedulerProvider2

@Module(includes = [UserUseCaseModule::class])
class ToolbarModule {

    /**
     * Wraps the build resource so the presenter can ask whether development mode is enabled.
     */
    @Provides
    fun provideDevelopmentModeUseCase(appBuildResourceInterface: AppBuildResource): AppBuildChecker =
        AppBuildCheckerImpl(appBuildResourceInterface)

    /**
     * Arguments are positional, and the checker is passed before the scheduler, unlike the
     * parameter order here; changing either order requires checking the constructor.
     */
    @Provides
    fun provideToolbarPresenter(
        getCurrentUserUseCase: CurrentUserRepository,
        getMenuUseCase: MainMenuItemsSupplier,
        getAccountRolesSummaryUseCase: AccountListProvider,
        threadScheduler: SchedulerProvider2,
        isDevelopmentModeEnabledUseCase: AppBuildChecker
    ): ToolbarPresenter = ToolbarPresenter(
        getCurrentUserUseCase,
        getMenuUseCase,
        getAccountRolesSummaryUseCase,
        isDevelopmentModeEnabledUseCase,
        threadScheduler
    )
}
