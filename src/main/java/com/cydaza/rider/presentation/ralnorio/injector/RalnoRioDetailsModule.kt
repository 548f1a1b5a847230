/*
 * Provides the Dagger bindings for the RalnoRio details screen, whose RalnoRioDetailsPresenter is
 * handed out as a ViewModel. Phone data, phone validation, saving and the UserStateProvider are
 * each bound to one concrete class. They are then passed into the presenter together with the
 * result-state writer, analytics and scheduler. Navigation uses a NavigatorImpl for the activity,
 * wrapped by RalnoRioNavigatorImpl.
 */
package com.cydaza.rider.presentation.ralnorio.injector

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.authenticator2.DeviceInfoLoader
import app.authenticator2.MobileDataRepository
import app.authenticator2.MobileDataSource
import app.authenticator2.UserStateProvider
import app.configuration2.ConfigurationProvider
import app.environment2.Environment2
import app.ralnorio.RalnoRioDetailsPresenter
import app.ralnorio.RalnoRioNavigator
import app.ralnorio.RalnoRioNavigatorImpl
import app.presentation.base.BasePresenter2
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.profile.phoneprefix.PhonePrefixSelectorPresenter
import app.state2.StateWriter
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import ralnorio.RalnoRioResource
import ralnorio.RalnoRioSaver
import ralnorio.SaveRalnoRioUseCase
import javax.inject.Provider
import scheduling.SchedulerProvider2
import validation.PhoneValidator
import viewstate.ViewStateWriter

@Module
class RalnoRioDetailsModule {

    /**
     * Any request for BasePresenter2<*> from this graph receives a new
     * PhonePrefixSelectorPresenter.
     */
    @Provides
    fun provideEmptyViewState(): BasePresenter2<*> {
        return PhonePrefixSelectorPresenter()
    }

    /**
     * Only the activity and publicViewStateSaver are passed, so the other NavigatorImpl parameters
     * keep their defaults.
     */
    @Provides
    fun provideActivityNavigator(
        publicViewStateSaver: ViewStateWriter,
        activity: RalnoRioDetailsActivity
    ): Navigator2 = NavigatorImpl(activity,
        publicViewStateSaver = publicViewStateSaver
    )

    @Provides
    fun provideRalnoRioNavigator(
        activity: RalnoRioDetailsActivity,
        activityNavigator: Navigator2
    ): RalnoRioNavigator = RalnoRioNavigatorImpl(activity,activityNavigator)

    @Provides
    fun provideGetPhoneInformation(
        getConfiguration: ConfigurationProvider,
        appBuildResource: AppBuildResource
    ): MobileDataSource = MobileDataRepository(getConfiguration, appBuildResource)

    /**
     * DeviceInfoLoader is built from the environment's pathProvider and reaches the presenter as
     * getTermsOfContractUseCase.
     */
    @Provides
    fun provideTermsOfContract(
        environment: Environment2
    ): UserStateProvider = DeviceInfoLoader(environment.pathProvider)

    /**
     * The return type is inferred, so the binding key is the concrete PhoneValidator.
     */
    @Provides
    fun providePhoneValidator() = PhoneValidator()

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ) = RiderViewModelFactory(creators)

    /**
     * Binds RalnoRioSaver to SaveRalnoRioUseCase over the given RalnoRioResource.
     */
    @Provides
    fun provideSaveRalnoRioUseCase(
        resource: RalnoRioResource
    ): RalnoRioSaver = SaveRalnoRioUseCase(resource)

    /**
     * Arguments are passed by name, so their order does not have to follow the constructor.
     */
    @Provides
    fun provideRalnoRioViewModel(
        getPhoneInformationUseCase: MobileDataSource,
        phoneValidator: PhoneValidator,
        resultStateSaver: StateWriter,
        saveRalnoRioUseCase: RalnoRioSaver,
        getTermsOfContractUseCase: UserStateProvider,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): ViewModel =
        // The presenter's first constructor parameter keeps its default value
        RalnoRioDetailsPresenter(
            getPhoneInformation = getPhoneInformationUseCase, phoneValidator = phoneValidator,
            resultStateSaver = resultStateSaver, saveRalnoRioUseCase = saveRalnoRioUseCase,
            getTermsOfContractUseCase = getTermsOfContractUseCase, analyticsService = analyticsService,
            threadScheduler = threadScheduler
        )
}
