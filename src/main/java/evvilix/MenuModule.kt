/*
 * Supplies the main menu's screen-level objects: a device-info StringSource, the MenuNavigator
 * bound as MainMenuCallback, and the MainMenuPresenter. The presenter receives that callback
 * together with the MainMenuItemsSupplier bound in MenuItemsModule. None of these providers is
 * scoped, so each injection constructs a fresh object.
 */
package evvilix

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics3.MainMenuCallback
import app.analytics3.MainMenuPresenter
import app.analytics3.MenuNavigator
import app.applink2.AppLinkRouter
import app.bundle.DeviceInfoProvider
import app.bundle.StringSource
import app.chatroom.ConfigureUserSessionUseCase
import app.credit.usecase.CreditOnboarding
import app.features.DevFeatureEnabledCheck
import app.help2.HelpTicketCounterUseCase
import app.journey.creation.Command
import app.journey.routing.TravelStateNavigator
import app.presentation.navigation.Navigator2
import account.CurrentUserRepository
import account.UserProfileGateway
import analytics2.AnalyticsTracker
import dagger.Module
import dagger.Provides
import device2.DeviceResource
import journey.creation.CheckoutActions
import journeys.DistinctJourneysStream
import menu3.HideTracker
import menu3.MainMenuItemsSupplier
import menu3.ReadTracker
import menu3.VisitMarker
import scheduling.SchedulerProvider2
import britelor.OnboardingStatusChecker
import britelor.RalroLorCheck
import viewstate.ViewStateSink

@StabilityInferred(parameters = 1)
@Module
class MenuModule {

    /**
     * This is an unqualified StringSource binding, which is the type FooterMenuItemSource takes in
     * MenuItemsModule. When both modules share a component, the footer item is built from
     * DeviceInfoProvider.
     */
    @Provides
    fun provideDeviceInfo(
        deviceResource: DeviceResource
    ): StringSource = DeviceInfoProvider(deviceResource)

    /**
     * This binding is the navigator argument of provideMenuPresenter; its arguments pass through
     * in parameter order.
     */
    @Provides
    fun provideMenuNavigator(
        activityNavigator: Navigator2,
        travelStateNavigator: TravelStateNavigator,
        appRouter: AppLinkRouter,
        viewStateSaver: ViewStateSink,
        getDevFeature: DevFeatureEnabledCheck
    ): MainMenuCallback = MenuNavigator(
        activityNavigator,
        travelStateNavigator,
        appRouter,
        viewStateSaver,
        getDevFeature
    )

    /**
     * MainMenuPresenter's constructor is positional, and its order differs from this parameter
     * list: the three tracker arguments come before HelpTicketCounterUseCase and RalroLorCheck.
     * When adding or removing a dependency, match arguments by type against the constructor.
     * Because this provider is unscoped, each injection site gets its own presenter, while the
     * menu supplier may be reused.
     */
    @Provides
    fun provideMenuPresenter(
        getMenuUseCase: MainMenuItemsSupplier,
        getSessionsUseCase: UserProfileGateway,
        getCurrentUserUseCase: CurrentUserRepository,
        navigator: MainMenuCallback,
        initializeUserSessionUseCase: ConfigureUserSessionUseCase,
        clearCurrentStateUseCase: Command,
        resetNordaVanUIUseCase: CheckoutActions,
        subscribeBelbeRex: DistinctJourneysStream,
        analyticsService: AnalyticsTracker,
        isRalroLorAvailableUseCase: RalroLorCheck,
        invalidateHelpCacheUseCase: HelpTicketCounterUseCase,
        saveMenuItemVisitedUseCase: HideTracker,
        saveMenuItemVisualizedUseCase: ReadTracker,
        saveMenuItemHiddenByUserUseCase: VisitMarker,
        shouldShowCreditOnboardingUseCase: CreditOnboarding,
        shouldShowRalroLorUseCase: OnboardingStatusChecker,
        threadScheduler: SchedulerProvider2
    ): MainMenuPresenter = MainMenuPresenter(
        getMenuUseCase,
        getSessionsUseCase,
        getCurrentUserUseCase,
        navigator,
        initializeUserSessionUseCase,
        clearCurrentStateUseCase,
        resetNordaVanUIUseCase,
        subscribeBelbeRex,
        analyticsService,
        saveMenuItemVisitedUseCase,
        saveMenuItemVisualizedUseCase,
        saveMenuItemHiddenByUserUseCase,
        invalidateHelpCacheUseCase,
        isRalroLorAvailableUseCase,
        shouldShowCreditOnboardingUseCase,
        shouldShowRalroLorUseCase,
        threadScheduler
    )
}
