/*
 * Dagger module that supplies the invitations view models and the factory that builds them. It
 * includes InvitationsDataModule and UserUseCaseModule so the view models' dependencies resolve in
 * the same graph. provideViewModelFactory passes Dagger's class-to-provider map to
 * RiderViewModelFactory.
 */
package com.cydaza.rider.presentation.invitations.injector

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.di15.UserUseCaseModule
import app.invitationlist.InvitationListViewModel
import app.invitations2.InvitationsHomeViewModel
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import account.CurrentUserRepository
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides
import invitations.InvitationsSource
import invitations2.InvitationsRouter
import javax.inject.Provider

@Module(includes = [InvitationsDataModule::class, UserUseCaseModule::class])
class InvitationsViewModelModule {

    @Provides
    fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * Builds InvitationListViewModel from the router, analytics tracker and view-state lookup; it
     * is unscoped, so there is a new instance per request.
     */
    @Provides
    fun provideDetailViewModel(
        navigator: InvitationsRouter,
        analyticsService: AnalyticsTracker,
        viewStateLoader: ViewStateLookup
    ): ViewModel {
        return InvitationListViewModel(
            navigator = navigator,
            analyticsService = analyticsService,
            viewStateLoader = viewStateLoader
        )
    }

    /**
     * The InvitationsSource given to InvitationsHomeViewModel is the fetcher chain from
     * InvitationsDataModule.
     */
    @Provides
    fun provideInvitationsViewModel(
        navigator: InvitationsRouter,
        getUserUseCase: CurrentUserRepository,
        getInvitationsUseCase: InvitationsSource,
        resourcesProvider: StringProvider,
        analyticsService: AnalyticsTracker
    ): ViewModel {
        return InvitationsHomeViewModel(
            navigator = navigator,
            getUserUseCase = getUserUseCase,
            getInvitationsUseCase = getInvitationsUseCase,
            resourcesProvider = resourcesProvider,
            analyticsService = analyticsService
        )
    }
}
