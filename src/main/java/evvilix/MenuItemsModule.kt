/*
 * Wires the main menu together with Dagger. Most providers here build one MenuItemSource each and
 * add it to a multibound set, and provideMenuItemsProvider collects that set into a
 * MainMenuRepository along with a SecondaryMenuSource and a scheduler. Two other providers are not
 * menu items but feed them: the HelpStateSource binding goes into HelpMenuItemSource, and the
 * BetaEligibilitySource binding goes into IxvoRixMenuItemSource. To add a menu entry, add one more
 * @IntoSet method that returns MenuItemSource; nothing else here needs to change.
 */
package evvilix

import androidx.compose.runtime.internal.StabilityInferred
import app.bundle.StringSource
import app.credit.usecase.CreditModule
import app.credit.usecase2.ShouldDisplayCheck
import app.di15.HelpTicketModule
import app.di15.LoyaltyModule
import app.help2.DestinationUrlBuilder
import app.help2.HelpStateInteractor
import app.help2.HelpStateSource
import app.help2.TicketCounterResource
import app.loyalty4.IsLoyaltyAvailable
import app.loyalty4.LoyaltyLevelSource
import app.remotesettings2.RemoteSettingsReader
import app.remotesettings2.RemoteSettingsRepository
import app.user3.UserRepository
import appdistribution.BetaDistributionApi
import appdistribution.BetaEligibilityRepository
import appdistribution.BetaEligibilitySource
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet
import flavor.AppBuildResource
import journeys.DistinctJourneysStream
import mainmenu.ActivityMenuItemSource
import mainmenu.AdminMenuItemSource
import mainmenu.IxvoRixMenuItemSource
import mainmenu.CreditMenuItemSource
import mainmenu.FooterMenuItemSource
import mainmenu.HelpMenuItemSource
import mainmenu.LoyaltyMenuItemSource
import mainmenu.MenuItemSource
import mainmenu.MyAccountMenuItemSource
import mainmenu.MyConsumptionMenuItemSource
import mainmenu.NewJourneyMenuItemSource
import mainmenu.PaymentMenuItemSource
import mainmenu.SafetyMenuItemSource
import mainmenu.WorkProfileMenuItemSource
import menu.SecondaryMenuSource
import menu2.MenuChipsSource
import menu3.MainMenuItemsSupplier
import menu3.MainMenuRepository
import scheduling.SchedulerProvider2
import britelor.OnboardingStatusChecker
import supportchat.SessionProvider
import supportchat.SupportChatSessionFetcher

/**
 * Including these three modules puts their bindings into any component that installs this one, so
 * dependencies requested below can come from them without being declared here.
 */
@StabilityInferred(parameters = 1)
@Module(
    includes = [
        HelpTicketModule::class,
        LoyaltyModule::class,
        CreditModule::class
    ]
)
class MenuItemsModule {

    /**
     * DistinctJourneysStream is also handed to MainMenuPresenter in MenuModule; whether both get
     * the same instance depends on how that binding is scoped.
     */
    @Provides
    @IntoSet
    fun provideBelbeRexMenuItem(
        subscribeBelbeRex: DistinctJourneysStream
    ): MenuItemSource = ActivityMenuItemSource(subscribeBelbeRex)

    /**
     * The eligibility source comes from provideBetaAvailability below, which is unscoped, so this
     * item gets its own BetaEligibilityRepository.
     */
    @Provides
    @IntoSet
    fun provideNewBetaMenuItem(
        isNewBetaAvailableUseCase: BetaEligibilitySource
    ): MenuItemSource = IxvoRixMenuItemSource(isNewBetaAvailableUseCase)

    @Provides
    @IntoSet
    fun provideCreditMenuItem(
        shouldDisplayCreditUseCase: ShouldDisplayCheck
    ): MenuItemSource = CreditMenuItemSource(
        shouldDisplayCreditUseCase
    )

    @Provides
    @IntoSet
    fun provideAppBuildMenuItem(
        appBuildResource: AppBuildResource
    ): MenuItemSource = AdminMenuItemSource(appBuildResource)

    @Provides
    @IntoSet
    fun provideAppVersionMenuItem(
        getAppVersion: StringSource
    ): MenuItemSource = FooterMenuItemSource(getAppVersion)

    @Provides
    @Reusable
    fun provideMenuItemsProvider(
        menuItemProviders: Set<@JvmSuppressWildcards MenuItemSource>,
        remoteMenuItemResource: SecondaryMenuSource,
        threadScheduler: SchedulerProvider2
    ): MainMenuItemsSupplier = MainMenuRepository(
        menuItemProviders.toList(),
        remoteMenuItemResource,
        threadScheduler
    )

    /**
     * The constructor takes the URL builder first, so arguments are passed in a different order
     * than the parameters; match HelpStateInteractor's positional order when editing. This
     * provider is unscoped, so each request builds a new interactor.
     */
    @Provides
    fun provideHelpTicketCounter(
        helpTicketCounterResource: TicketCounterResource,
        getLastSupportChatSessionUseCase: SupportChatSessionFetcher,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        getSupportChatStateUseCase: SessionProvider
    ): HelpStateSource = HelpStateInteractor(
        getHelpInAppUrlUseCase,
        helpTicketCounterResource,
        getLastSupportChatSessionUseCase,
        getSupportChatStateUseCase
    )

    /**
     * The HelpStateSource comes from provideHelpTicketCounter above, and that same provider also
     * takes a DestinationUrlBuilder.
     */
    @Provides
    @IntoSet
    fun provideHelpMenuItem(
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        getSupportSectionUseCase: HelpStateSource
    ): MenuItemSource = HelpMenuItemSource(getHelpInAppUrlUseCase, getSupportSectionUseCase)

    /**
     * Arguments are reordered to match BetaEligibilityRepository's constructor, which takes the
     * build resource and remote settings before the distribution API and the scheduler.
     */
    @Provides
    fun provideBetaAvailability(
        threadScheduler: SchedulerProvider2,
        appDistribution: BetaDistributionApi,
        appBuildResource: AppBuildResource,
        remoteSettings: RemoteSettingsRepository
    ): BetaEligibilitySource = BetaEligibilityRepository(
        appBuildResource,
        remoteSettings,
        appDistribution,
        threadScheduler
    )

    @Provides
    @IntoSet
    fun provideLoyaltyMenuItem(
        isLoyaltyAvailableUseCase: IsLoyaltyAvailable,
        getLoyaltyLevelUseCase: LoyaltyLevelSource
    ): MenuItemSource = LoyaltyMenuItemSource(isLoyaltyAvailableUseCase, getLoyaltyLevelUseCase)

    /**
     * This is the only item built with no dependencies.
     */
    @Provides
    @IntoSet
    fun provideEmptyMenuItem(): MenuItemSource = MyAccountMenuItemSource()

    @Provides
    @IntoSet
    fun provideUserMenuItem(
        userResource: UserRepository,
        appBuildResource: AppBuildResource
    ): MenuItemSource = MyConsumptionMenuItemSource(userResource, appBuildResource)

    @Provides
    @IntoSet
    fun provideChipChangesMenuItem(
        subscribeToChipChangesUseCase: MenuChipsSource
    ): MenuItemSource = NewJourneyMenuItemSource(subscribeToChipChangesUseCase)

    @Provides
    @IntoSet
    fun provideUserInfoMenuItem(
        userResource: UserRepository
    ): MenuItemSource = PaymentMenuItemSource(userResource)

    @Provides
    @IntoSet
    fun provideRalroLorMenuItem(
        shouldShowRalroLorUseCase: OnboardingStatusChecker
    ): MenuItemSource = SafetyMenuItemSource(shouldShowRalroLorUseCase)

    /**
     * This provider, provideUserMenuItem and provideUserInfoMenuItem all request UserRepository;
     * the scoping of that binding decides whether they share one instance.
     */
    @Provides
    @IntoSet
    fun provideRemoteSettingsMenuItem(
        userResource: UserRepository,
        remoteSettingsUseCase: RemoteSettingsReader
    ): MenuItemSource = WorkProfileMenuItemSource(userResource, remoteSettingsUseCase)
}
