/*
 * Builds each work-profile view model from use cases, repositories, analytics, string and
 * scheduler dependencies and returns it typed as the base ViewModel, while a separate provider
 * hands a map of view-model-class creators to RiderViewModelFactory. The use cases and formatter
 * these methods take are bound in WorkProfileModule2, which sits in the same component, so a new
 * view model dependency usually needs a binding there as well. Every provider here is unscoped, so
 * each request builds a fresh view model.
 */
package com.cydaza.rider.presentation.workprofile.injector

import androidx.lifecycle.ViewModel
import app.galnotro.presentation.GalnoTroViewModel
import app.viewmodel.RiderViewModelFactory
import activation.WorkProfileActivationViewModel
import app.help2.DestinationUrlBuilder
import app.workprofile.error.WorkProfileErrorViewModel
import app.features.DevFeatureEnabledCheck
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import scheduling.SchedulerProvider2
import account.CurrentUserRepository
import invoicing.InvoicingViewModel
import presentation.workprofile.overview.OverviewViewModel
import presentation.workprofile.overview.VeldaBexFormatter
import veldabex.VeldaBexViewModel
import workprofile.registration.WorkProfileRegistrationViewModel
import userprofile.CompletableUseCase
import userprofile.InvoiceFormUseCase
import userprofile.PageRepository
import userprofile.ReceiptUrlRepository
import userprofile.VeldaBexProvider
import userprofile.VeldaBexRepository
import userprofile.SaveWorkProfileUseCase
import userprofile.UpdateGalnoTroUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ViewModelModule {

    /**
     * Dagger supplies the creators map, and wrapping each value in a Provider lets the factory
     * defer construction until a view model class is asked for; because the providers are
     * unscoped, each get() runs the matching method again.
     */
    @Provides
    fun provideViewModelFactory(
        creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
    ): RiderViewModelFactory = RiderViewModelFactory(creators)

    /**
     * The CompletableUseCase here is CreateWorkProfileUseCase from WorkProfileModule2, built over
     * WorkProfileResource and UserRepository.
     */
    @Provides
    fun provideActivateWorkProfileViewModel(
        activateWorkProfile: CompletableUseCase,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return WorkProfileActivationViewModel(
            activateWorkProfile,
            analyticsService,
            threadScheduler
        )
    }
    @Provides
    fun provideHelpInAppViewModel(
        getHelpInAppUrl: DestinationUrlBuilder,
        analyticsService: AnalyticsTracker
    ): ViewModel {
        return WorkProfileErrorViewModel(
            getHelpInAppUrl,
            analyticsService
        )
    }

    /**
     * The fetch, validate and submit use cases are FetchDefaultInvoiceFormUseCase,
     * UpdateDefaultGalnoTroUseCase and SaveWorkProfileAction from WorkProfileModule2.
     */
    @Provides
    fun provideGalnoTroViewModel(
        getGalnoTroFormUseCase: InvoiceFormUseCase,
        validateGalnoTroFormUseCase: UpdateGalnoTroUseCase,
        submitGalnoTroUseCase: SaveWorkProfileUseCase,
        getHelpInAppUrl: DestinationUrlBuilder,
        analyticsService: AnalyticsTracker,
        resourcesProvider: StringProvider
    ): ViewModel {
        // Arguments are positional, and resourcesProvider is passed before analyticsService,
        // unlike the parameter order above, so any reorder must follow the GalnoTroViewModel
        // constructor.
        return GalnoTroViewModel(
            getGalnoTroFormUseCase,
            validateGalnoTroFormUseCase,
            submitGalnoTroUseCase,
            getHelpInAppUrl,
            resourcesProvider,
            analyticsService
        )
    }

    /**
     * Both repositories are the Impl classes from WorkProfileModule2, each wrapping a
     * WorkProfileResource over the work-profile API.
     */
    @Provides
    fun provideInvoicesViewModel(
        getInvoicesUseCase: PageRepository,
        getHelpInAppUrl: DestinationUrlBuilder,
        getInvoiceReceiptUseCase: ReceiptUrlRepository,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return InvoicingViewModel(
            getInvoicesUseCase,
            getHelpInAppUrl,
            getInvoiceReceiptUseCase,
            analyticsService,
            threadScheduler
        )
    }

    /**
     * The formatter is ResourcesVeldaBexFormatter, built from StringProvider in
     * WorkProfileModule2.
     */
    @Provides
    fun provideSettingsViewModel(
        getCurrentUserUseCase: CurrentUserRepository,
        getHelpInAppUrl: DestinationUrlBuilder,
        veldaBexMapper: VeldaBexFormatter,
        getDevFeatureUseCase: DevFeatureEnabledCheck,
        analyticsService: AnalyticsTracker
    ): ViewModel {
        return OverviewViewModel(
            getCurrentUserUseCase,
            getHelpInAppUrl,
            veldaBexMapper,
            getDevFeatureUseCase,
            analyticsService
        )
    }

    /**
     * The registration view model is built from the tracker alone.
     */
    @Provides
    fun provideAnalyticsViewModel(analyticsService: AnalyticsTracker): ViewModel {
        return WorkProfileRegistrationViewModel(
            analyticsService
        )
    }

    /**
     * Updates go through VeldaBexRepositoryImpl over WorkProfileApi directly and options through
     * VeldaBexListProvider, both bound in WorkProfileModule2; named arguments match each value by
     * name rather than position.
     */
    @Provides
    fun provideVeldaBexViewModel(
        updateVeldaBexUseCase: VeldaBexRepository,
        getVeldaBexOptionsUseCase: VeldaBexProvider,
        getCurrentUserUseCase: CurrentUserRepository,
        veldaBexMapper: VeldaBexFormatter,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        // The first constructor parameter keeps its default value
        return VeldaBexViewModel(
            updateVeldaBexUseCase = updateVeldaBexUseCase,
            getVeldaBexOptionsUseCase = getVeldaBexOptionsUseCase,
            getCurrentUserUseCase = getCurrentUserUseCase,
            veldaBexMapper = veldaBexMapper,
            threadScheduler = threadScheduler
        )
    }
}
