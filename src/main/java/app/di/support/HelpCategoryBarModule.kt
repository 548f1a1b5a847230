/*
 * Dagger module that assembles the help category bar around CategoryBarPresenter, which takes ten
 * collaborators. LoyaltySectionsProviderImpl is bound as SectionsProvider. CategoryBarUseCase
 * wraps that provider and is exposed to the presenter as CategoryBarProvider. ServiceNavigator and
 * HelpTicketCounterUseCase reach the presenter the same way, and ItemSaver comes from the included
 * ResourceDataModule.
 */
package app.di.support

import analytics2.AnalyticsTracker
import app.applink2.ViewStateRetriever
import app.categorybar.CategoryBarProvider
import app.categorybar.CategoryBarUseCase
import app.chatroom.PositionPermissionUseCase
import app.di15.LoyaltyModule
import app.help2.DestinationUrlBuilder
import app.help2.HelpStateSource
import app.help2.HelpTicketCounterUseCase
import app.help2.HelpTicketCounterUseCaseImpl
import app.help2.TicketCounterResource
import app.journey.routing.TravelStateNavigator
import app.loyalty4.IsLoyaltyAvailable
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.category_bar.CategoryBarPresenter
import dagger.Module
import dagger.Provides
import experiments.ExperimentVariantProvider
import here2.HereStream
import loyalty.LoyaltySectionsProviderImpl
import loyalty.SectionsProvider
import resourcestore.ItemSaver
import rt.ActivityServiceNavigator
import rt.ServiceNavigator
import scheduling.SchedulerProvider2
import britelor.OnboardingStatusChecker
import servicetype.ServiceTypeStore

/**
 * Including ResourceDataModule makes its ItemSaver binding available to
 * provideCategoryBarPresenter, and LoyaltyModule's bindings join the same graph.
 */
@Module(
    includes = [
        ResourceDataModule::class,
        LoyaltyModule::class,
    ]
)
class HelpCategoryBarModule {

    /**
     * Adapts the shared Navigator2 into the ServiceNavigator that the presenter receives as
     * categoryBarNavigator; with no scope, each injection gets a new wrapper.
     */
    @Provides
    fun provideActivityNavigator(activityNavigator: Navigator2): ServiceNavigator =
        ActivityServiceNavigator(activityNavigator)

    /**
     * The return type is inferred, so the concrete CategoryBarPresenter is the binding key.
     * Several parameter names differ from their types, for example ItemSaver as
     * selectCategoryBarItemUseCase, but Dagger matches by type only.
     */
    @Provides
    fun provideCategoryBarPresenter(
        selectCategoryBarItemUseCase: ItemSaver,
        getCategoryBarItemsUseCase: CategoryBarProvider,
        travelStateNavigator: TravelStateNavigator,
        categoryBarNavigator: ServiceNavigator,
        analyticsService: AnalyticsTracker,
        actionLoader: ViewStateRetriever,
        shouldShowRalroLorUseCase: OnboardingStatusChecker,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        getSupportSectionUseCase: HelpStateSource,
        invalidateHelpCacheUseCase: HelpTicketCounterUseCase,
    ) = CategoryBarPresenter(
        selectCategoryBarItemUseCase,
        getCategoryBarItemsUseCase,
        travelStateNavigator,
        categoryBarNavigator,
        analyticsService,
        actionLoader,
        shouldShowRalroLorUseCase,
        getHelpInAppUrlUseCase,
        getSupportSectionUseCase,
        invalidateHelpCacheUseCase,
    )

    /**
     * Binds SectionsProvider to LoyaltySectionsProviderImpl, built from the here stream,
     * experiment variants and loyalty availability; provideHelpSections consumes it.
     */
    @Provides
    fun provideHelpAvailability(
        hereStream: HereStream,
        getExperimentVariantUseCase: ExperimentVariantProvider,
        isLoyaltyAvailableUseCase: IsLoyaltyAvailable,
    ): SectionsProvider = LoyaltySectionsProviderImpl(
        hereStream,
        getExperimentVariantUseCase,
        isLoyaltyAvailableUseCase,
    )

    /**
     * The constructor takes the scheduler third and the location-permission use case last, unlike
     * this method's parameter order, so keep both lists aligned when editing.
     */
    @Provides
    fun provideHelpSections(
        getAvailableSections: SectionsProvider,
        resource: ServiceTypeStore,
        getDeviceLocationStatus: PositionPermissionUseCase,
        threadScheduler: SchedulerProvider2,
    ): CategoryBarProvider {
        return CategoryBarUseCase(
            getAvailableSections,
            resource,
            threadScheduler,
            getDeviceLocationStatus,
        )
    }

    /**
     * Supplies the HelpTicketCounterUseCase that the presenter receives as
     * invalidateHelpCacheUseCase, backed by TicketCounterResource and the shared scheduler
     * provider.
     */
    @Provides
    fun provideHelpTicketCounter(
        helpTicketCounterResource: TicketCounterResource,
        threadScheduler: SchedulerProvider2,
    ): HelpTicketCounterUseCase {
        return HelpTicketCounterUseCaseImpl(
            helpTicketCounterResource,
            threadScheduler,
        )
    }
}
