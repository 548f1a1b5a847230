/*
 * Wires the secondary menu into the Dagger graph. A Retrofit service built against the
 * environment's server URL feeds SecondaryMenuStore. SecondaryMenuProvider combines that store
 * with a reactive cache, a Braze-backed position supplier, menu visit records, pending company
 * users and loyalty availability. One MenuVisitedDataSource type backs the items repository and
 * the visit, hide and read trackers, and a journey stream built from BelbeRexResource feeds the
 * menu chips.
 */
package app.di15

import android.content.Context
import app.cache.ReactiveCache
import app.cache2.InMemoryCache
import app.company2.PendingUsersCountContract
import app.environment2.Environment2
import app.loyalty4.IsLoyaltyAvailable
import app.menu.secondary.SecondaryMenuStore
import analytics2.AnalyticsTracker
import api.ApiClient
import api.RetrofitServiceFactory
import com.braze.Braze
import com.cydaza.rider.data.menu.secondary.MenuSecondaryApiClientDefinition
import com.cydaza.rider.domain.menu.SecondaryMenu
import dagger.Module
import dagger.Provides
import dagger.Reusable
import documents.BannerSeenStore
import documents.DocumentsPreferences
import journeys.DistinctJourneysStream
import journeys.DistinctJourneysStreamImpl
import journeys.BelbeRexResource
import menu.SecondaryMenuProvider
import menu.SecondaryMenuProvider2
import menu.SecondaryMenuSource
import menu.visits.MenuVisitStore
import menu2.MenuChipsProvider
import menu2.MenuChipsSource
import menu3.HideTracker
import menu3.MenuItemAvailabilityChecker
import menu3.MenuItemHider
import menu3.MenuItemReadMarker
import menu3.MenuItemVisitMarker
import menu3.MenuItemsRepository
import menu3.MenuItemsRepositoryImpl
import menu3.MenuVisitedDataSource
import menu3.PositionSupplier
import menu3.ReadTracker
import menu3.RemoteMenuItemAvailability
import menu3.VisitMarker
import news.BrazePositionSupplier
import support.chat2.SupportChatPresenter
import supportchat.SessionProvider
import supportchat.SupportChatSessionResource

/**
 * Pulls the bindings of UserUseCaseModule and LoyaltyModule into this graph; Dagger rejects the
 * component at compile time if any parameter type below has no binding.
 */
@Module(
    includes = [
        UserUseCaseModule::class,
        LoyaltyModule::class
    ]
)
class MenuModule {
    @Provides
    fun provideMenuItemVisitsUseCase(datasource: MenuVisitedDataSource): MenuItemsRepository {
        return MenuItemsRepositoryImpl(datasource)
    }

    @Provides
    fun provideBelbeRex(belbeRexResource: BelbeRexResource): DistinctJourneysStream {
        return DistinctJourneysStreamImpl(belbeRexResource)
    }

    /**
     * Fetches the Braze instance through its static accessor instead of injecting it; because the
     * provider is unscoped, a new supplier is built on each injection.
     */
    @Provides
    fun provideUnreadNewsCountUseCase(context: Context): PositionSupplier {
        return BrazePositionSupplier(Braze.getInstance(context))
    }

    @Provides
    fun provideSupportChatSession(supportChatSessionResource: SupportChatSessionResource): SessionProvider {
        return SupportChatPresenter(supportChatSessionResource)
    }

    @Provides
    fun provideMenuSecondaryApi(
        menuSecondaryApiClientDefinition: MenuSecondaryApiClientDefinition,
        analyticsService: AnalyticsTracker
    ): SecondaryMenuProvider2 {
        return SecondaryMenuStore(menuSecondaryApiClientDefinition, analyticsService)
    }

    @Provides
    fun provideMenuSecondaryApiClientDefinition(
        cydazaApiClient: ApiClient,
        environment: Environment2
    ): MenuSecondaryApiClientDefinition {
        // A fresh RetrofitServiceFactory is built on each call, so the server URL is read from the
        // environment every time this provider runs.
        val serviceFactory = RetrofitServiceFactory(environment.serverApiUrl, cydazaApiClient)
        return serviceFactory.createService(MenuSecondaryApiClientDefinition::class)
    }

    @Provides
    fun provideMenuSecondaryRepository(inMemoryCacheDataSource: InMemoryCache<String, SecondaryMenu>): ReactiveCache<String, SecondaryMenu> {
        // The list holds only the in-memory layer, so no persistent tier backs the cached
        // SecondaryMenu values.
        return ReactiveCache(
            listOf(
                inMemoryCacheDataSource

            )
        )
    }

    @Provides
    @Reusable
    fun provideMenuDataSource(context: Context): MenuVisitedDataSource {
        return MenuVisitStore(context)
    }

    @Provides
    fun provideLocalStorage(context: Context): BannerSeenStore {
        return DocumentsPreferences(context)
    }

    @Provides
    @Reusable
    fun provideMenuSecondaryInteractor(
        menuSecondaryApi: SecondaryMenuProvider2,
        menuSecondaryRepository: ReactiveCache<String, SecondaryMenu>,
        getUnreadNewsCountUseCase: PositionSupplier,
        getMenuItemVisitsUseCase: MenuItemsRepository,
        getMyCompanyPendingNotificationsUseCase: PendingUsersCountContract,
        isLoyaltyAvailableUseCase: IsLoyaltyAvailable
    ): SecondaryMenuSource {
        return SecondaryMenuProvider(
            menuSecondaryApi, menuSecondaryRepository,
            getUnreadNewsCountUseCase,
            getMenuItemVisitsUseCase,
            getMyCompanyPendingNotificationsUseCase,
            isLoyaltyAvailableUseCase
        )
    }

    /**
     * This provider and the next two wrap the same MenuVisitedDataSource binding in different
     * interfaces, so visit, hide and read state all go through one store type.
     */
    @Provides
    fun provideMenuItemVisitsStore(datasource: MenuVisitedDataSource): VisitMarker {
        return MenuItemVisitMarker(datasource)
    }

    @Provides
    fun provideMenuPreferencesStore(datasource: MenuVisitedDataSource): HideTracker {
        return MenuItemHider(datasource)
    }

    @Provides
    fun provideMenuSettingsStore(datasource: MenuVisitedDataSource): ReadTracker {
        return MenuItemReadMarker(datasource)
    }

    /**
     * Requesting availability checks also builds the whole secondary menu chain above, because
     * this depends on SecondaryMenuSource.
     */
    @Provides
    fun provideRemoteMenuItemResource(remoteMenuItemResource: SecondaryMenuSource): MenuItemAvailabilityChecker {
        return RemoteMenuItemAvailability(remoteMenuItemResource)
    }

    /**
     * The chips read from the DistinctJourneysStream that provideBelbeRex builds from
     * BelbeRexResource.
     */
    @Provides
    fun provideSubscribeBelbeRexUseCase(subscribeBelbeRex: DistinctJourneysStream): MenuChipsSource {
        return MenuChipsProvider(subscribeBelbeRex)
    }

    companion object
}
