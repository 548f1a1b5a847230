/*
 * Supplies the objects the airline-loyalty screen needs, and includes ProfileModule's bindings as
 * well. It provides a navigator built on the activity and a RiderViewModelFactory built from a map
 * of view model providers. It also provides an AirlineLoyaltyViewModel assembled from scheduling,
 * profile, user, string and analytics dependencies.
 */
package com.cydaza.rider.presentation.airlineloyalty.injector

import androidx.lifecycle.ViewModel
import account.CurrentUserRepository
import account.UserUpdateContract
import analytics2.AnalyticsTracker
import app.chatroom.UserProfileRepository
import navigation.Navigator as Navigator2
import app.presentation.navigation.NavigatorImpl
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyActivity
import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyViewModel
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2

@Module(includes = [ProfileModule::class])
class AirlineLoyaltyModule {

    /**
     * The method has no scope annotation, so each request gets a new NavigatorImpl wrapping the
     * activity.
     */
    @Provides
    fun provideNavigator(activity: AirlineLoyaltyActivity): Navigator2 =
        NavigatorImpl(activity)

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) =
        RiderViewModelFactory(creators)

    /**
     * Declared as returning ViewModel rather than the concrete class, so only requests for
     * ViewModel receive this binding. The named arguments map getCurrentUserUseCase onto the view
     * model's getUserUseCase parameter.
     */
    @Provides
    fun provideViewModel(
        navigator: Navigator2,
        threadScheduler: SchedulerProvider2,
        getProfileUseCase: UserProfileRepository,
        updateUserUseCase: UserUpdateContract,
        getCurrentUserUseCase: CurrentUserRepository,
        resourcesProvider: StringProvider,
        analyticsService: AnalyticsTracker
    ): ViewModel = AirlineLoyaltyViewModel(
        navigator = navigator,
        threadScheduler = threadScheduler,
        getProfileUseCase = getProfileUseCase,
        updateUserUseCase = updateUserUseCase,
        getUserUseCase = getCurrentUserUseCase,
        resourcesProvider = resourcesProvider,
        analyticsService = analyticsService
    )
}
