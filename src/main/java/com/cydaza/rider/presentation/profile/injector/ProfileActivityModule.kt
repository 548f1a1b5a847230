/*
 * Assembles the profile screen's presenter. A NavigatorImpl built on ProfileActivity is the base
 * navigator, and ProfileNavigatorImpl and the WebNavigator binding each wrap it together with a
 * view-state sink. ProfilePresenter receives both, along with the phone validation launcher, use
 * cases and helpers. The ViewModel factory is built from whatever class-to-provider map the graph
 * contributes.
 */
package com.cydaza.rider.presentation.profile.injector

import androidx.lifecycle.ViewModel
import account.UserUpdateContract as UpdateUserUseCase
import app.applink.AppLinkStore as AppLinkStateSaver
import app.chatroom.LogoutFlow as PerformLogoutRitualUseCase
import app.chatroom.UserProfileRepository
import app.permissions.ProfileNavigator
import app.permissions.ProfileNavigatorImpl
import navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.WebNavigator as UrlNavigator
import app.presentation.navigation.UrlNavigator as WebNavigator
import app.state2.StateReader as ResultStateLoader
import app.state2.StateWriter as ResultStateSaver
import app.strings.StringProvider as StringResourcesProvider
import app.viewmodel.RiderViewModelFactory
import analytics2.AnalyticsService
import com.cydaza.rider.permission.PermissionChecker
import com.cydaza.rider.presentation.profile.ProfileActivity
import com.cydaza.rider.presentation.profile.ProfilePresenter
import dagger.Module
import dagger.Provides
import app.help2.DestinationUrlBuilder as BuildDestinationUrl
import javax.inject.Provider
import phone.validation.PhoneValidationLauncher
import phone.validation.ActivityResultHandler as PhoneValidator
import scheduling.SchedulerProvider2 as ThreadSchedulerProvider
import viewstate.ViewStateWriter as PublicViewStateSaver
import viewstate.ViewStateLookup as ViewStateLoader
import viewstate.ViewStateSink as ViewStateSaver

@Module(includes = [
    ProfileModule::class
])
class ProfileActivityModule {

    /**
     * Navigator here is navigation.Navigator, not the app.presentation.navigation type that the
     * change-password module binds. The provider is unscoped, so each consumer gets its own
     * NavigatorImpl.
     */
    @Provides
    fun provideActivityNavigator(appLinkStateSaver: AppLinkStateSaver,
                                 publicViewStateSaver: PublicViewStateSaver,
                                 activity: ProfileActivity
    ): Navigator {
        return NavigatorImpl(
            activity,
            appLinkStateSaver,
            publicViewStateSaver
        )
    }

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * The launcher is built around the ProfileActivity and exposed as
     * phone.validation.ActivityResultHandler through the PhoneValidator alias.
     */
    @Provides
    fun provideProfilePhoneValidator(activity: ProfileActivity): PhoneValidator {
        return PhoneValidationLauncher(activity)
    }

    /**
     * Wraps the activity Navigator, the result-state writer and the view-state sink into the
     * ProfileNavigator that the presenter receives as navigator.
     */
    @Provides
    fun provideProfileNavigator(activityNavigator: Navigator,
                                resultStateSaver: ResultStateSaver,
                                viewStateSaver: ViewStateSaver): ProfileNavigator {
        return ProfileNavigatorImpl(activityNavigator, resultStateSaver, viewStateSaver)
    }

    /**
     * Named arguments map all 13 dependencies regardless of the provider's parameter order, and
     * resultStateLoader goes to resultLoader. The binding is a plain, unscoped ViewModel, so each
     * request builds a new ProfilePresenter.
     */
    @Provides
    fun provideProfileViewModel(getProfileUseCase: UserProfileRepository,
                                updateUser: UpdateUserUseCase,
                                performLogoutRitualUseCase: PerformLogoutRitualUseCase,
                                navigator: ProfileNavigator,
                                analyticsService: AnalyticsService,
                                phoneValidator: PhoneValidator,
                                resultStateLoader: ResultStateLoader,
                                permissionChecker: PermissionChecker,
                                getHelpInAppUrlUseCase: BuildDestinationUrl,
                                webNavigator: WebNavigator,
                                threadScheduler: ThreadSchedulerProvider,
                                viewStateLoader: ViewStateLoader,
                                resourcesProvider: StringResourcesProvider): ViewModel {
        // The first constructor parameter keeps its default value
        return ProfilePresenter(
            updateUser = updateUser,
            getProfileUseCase = getProfileUseCase,
            performLogoutRitualUseCase = performLogoutRitualUseCase,
            navigator = navigator,
            analyticsService = analyticsService,
            phoneValidator = phoneValidator,
            permissionChecker = permissionChecker,
            resultLoader = resultStateLoader,
            getHelpInAppUrlUseCase = getHelpInAppUrlUseCase,
            webNavigator = webNavigator,
            threadScheduler = threadScheduler,
            viewStateLoader = viewStateLoader,
            resourcesProvider = resourcesProvider
        )
    }

    /**
     * The aliases are swapped here. The returned WebNavigator is
     * app.presentation.navigation.UrlNavigator, and the constructor called is
     * app.presentation.navigation.WebNavigator, which takes the navigator before the view-state
     * sink.
     */
    @Provides
    fun provideWebNavigator(viewStateSaver: ViewStateSaver,
                            activityNavigator: Navigator): WebNavigator {
        return UrlNavigator(activityNavigator, viewStateSaver)
    }

}
