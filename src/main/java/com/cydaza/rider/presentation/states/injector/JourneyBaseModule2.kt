/*
 * Wires the journey base screen by binding interfaces to concrete classes, most of them thin
 * wrappers around a few shared inputs. NordaVanUIResource backs three wrappers and the resetter.
 * AlvaLinPresenter backs the canceler, both clear commands, the loader, the resetter and the
 * MibeNixStateSource. Several providers consume bindings made in this same module: AssetDownloader
 * feeds GameAssetsLoader, EvdaVelPermissions feeds the permissions presenter, and
 * TripUiStateMapper feeds MibeNixStateSource. Dagger resolves these by dependency, not by
 * declaration order. Apart from the two GPay bindings marked @Reusable, every provider here is
 * unscoped and builds a new object per injection.
 */
package com.cydaza.rider.presentation.states.injector

import analytics2.AnalyticsTracker
import androidx.fragment.app.FragmentManager
import mibenix.MibeNixConfigurationSource
import viewstate.ViewStateSink
import app.chat.EvdaVelPermissionsPresenter
import app.chat.EvdaVelPermissionsPresenterImpl
import collections.Lists
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.presentation.contactdriver.ContactDriverNavigator
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import app.di15.ApiClientModule as ApiModule2
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.features.DevFeatureEnabledCheck
import app.analytics.voicecall.ContactDriverListener
import app.observer.FragmentObserver
import gpay2.GPayPaymentProcessor
import gpay.GPayLauncherObserver
import app.hire.ActivityVerificationNavigator
import app.hire.VerificationNavigator
import calneRia.CalneRiaPermissionRequester
import evdavel.EvdaVelPermissionManager
import evdavel.EvdaVelPermissions
import journey.creation.NordaVanUIAction
import journey.creation.NordaVanUIAlternateQuery
import journey.creation.NordaVanUIAlternateQueryAction
import journey.creation.NordaVanUIQuery
import journey.creation.NordaVanUIQueryAction
import journey.creation.NordaVanUIResourceAction
import journey.creation.QuaneVanLoader
import journey.creation.QuaneVanLoaderImpl
import app.journey.routing.AuthHeadersProvider
import app.journey.routing.HeadersSource
import app.journey.routing.JourneyNavigator
import app.journey.creation.ClearQuaneVanCommand
import app.journey.creation.Command
import app.journey.creation.JourneyCanceler
import app.journey.creation.JourneyCancelerImpl
import app.journey.creation.JourneyReset
import app.journey.creation.JourneyResetter
import app.journey.creation.QuaneVanFetch
import app.journey.creation.QuaneVanFetcher
import app.map.MapMarkerController
import app.minigame.AssetDownloader
import app.minigame.GameAssetsLoader
import app.minigame.GlideAssetDownloader
import app.minigame.HireMinigameThemeProvider
import app.presentation.navigation.Navigator2
import app.remotesettings2.RemoteSettingsReader
import request.RiderRequestContext
import app.alvalin.MibeNixStateSource
import app.alvalin.MibeNixStateSourceImpl
import app.alvalin.AlvaLinPresenter
import app.alvalin.TripUiStateMapper
import scheduling.SchedulerProvider2
import app.journey.state2.ClearStatesCommand
import app.journey.state2.RHStateManager
import app.journey.state2.Command as StateCommand
import app.strings.StringProvider
import state2.StateTaker
import app.user3.AppUserManager
import app.telnotix.EvdaVelHandler
import app.whisper.AccountWhisperLoader
import app.whisper.AccountWhisperSource

/**
 * Dagger modules is used to construct objects and resolve dependencies.
 *
 *
 * This particular module provides the dependencies of the journey base screen.
 *
 */
@Module(includes = [
  ApiModule2::class,
  NordaVanModule::class,
  SosModule::class,
  SettingsModule::class,
  RalroLorModule::class])
/**
 * Including NordaVanModule brings its bindings, and through it AuctionModule's, into the
 * journey base graph. RHStateManager, used below, is not among the includes and has to be supplied
 * by the component.
 */
class JourneyBaseModule2 {

  /**
   * Wraps the NordaVanUIResource in a [NordaVanUIAction].
   */
  @Provides
  fun provideNordaVanUi(nordaVanUIResource: NordaVanUIResource): NordaVanUIAction {
    // A new wrapper is made on each injection, but it wraps whichever NordaVanUIResource instance
    // the graph hands in.
    return NordaVanUIResourceAction(nordaVanUIResource)
  }

  /**
   * Adapts the generic Navigator2 to the ContactDriverListener interface, with a fresh
   * ContactDriverNavigator for each consumer.
   */
  @Provides
  fun provideContactDriverRouter(activityNavigator: Navigator2): ContactDriverListener {
    return ContactDriverNavigator(activityNavigator)
  }

  @Reusable
  @Provides
  fun provideGPayPayment(gPayLauncher: GPayLauncherObserver): GPayPaymentProcessor {
    return gPayLauncher
  }


  /**
   * This is the second binding of the same GPayLauncherObserver, here under FragmentObserver. This
   * binding and the GPayPaymentProcessor binding resolve to one object only when the observer's
   * own binding yields a single instance.
   */
  @Reusable
  @Provides
  fun provideGPayLaunchDelegate(gPayLauncher: GPayLauncherObserver): FragmentObserver {
    return gPayLauncher
  }

  /**
   * Wraps the NordaVanUIResource in a [NordaVanUIQuery].
   */
  @Provides
  fun provideNordaVanSource(nordaVanUIResource: NordaVanUIResource): NordaVanUIQuery {
    return NordaVanUIQueryAction(nordaVanUIResource)
  }


  /**
   * This is the third wrapper over the same NordaVanUIResource, alongside the NordaVanUIAction and
   * NordaVanUIQuery bindings.
   */
  @Provides
  fun provideNordaVanRepository(nordaVanUIResource: NordaVanUIResource)
      : NordaVanUIAlternateQuery {
    return NordaVanUIAlternateQueryAction(nordaVanUIResource)
  }

  /**
   * Creates the [AssetDownloader] for the journey base activity.
   */
  @Provides
  fun provideAssetDownloadUi(journeyBaseActivity: JourneyBaseActivity, threadScheduler: SchedulerProvider2): AssetDownloader {
    // Requires a JourneyBaseActivity binding in the graph. Because this provider is unscoped, each
    // GameAssetsLoader built below pulls its own GlideAssetDownloader.
    return GlideAssetDownloader(journeyBaseActivity, threadScheduler)
  }

  /**
   * Creates a [MapMarkerController] for the journey base activity.
   */
  @Provides
  fun provideActivityHelper(journeyBaseActivity: JourneyBaseActivity): MapMarkerController {
    // The activity is passed for both constructor arguments, so JourneyBaseActivity must satisfy
    // both parameter types that MapMarkerController declares.
    return MapMarkerController(journeyBaseActivity, journeyBaseActivity)
  }

  /**
   * Creates a [JourneyCanceler].
   */
  @Provides
  fun provideStateReader(stateResource: AlvaLinPresenter): JourneyCanceler {
    // Cancelling goes through the same AlvaLinPresenter that backs the clear commands, loader and
    // resetter in this module.
    return JourneyCancelerImpl(stateResource)
  }

  /**
   * Creates a [Command] that clears the journey state.
   */
  @Provides
  fun provideStateRecorder(stateResource: AlvaLinPresenter, threadScheduler: SchedulerProvider2)
      : Command {
    // This binds app.journey.creation.Command. The app.journey.state2 Command is imported under
    // the alias StateCommand, so this provider and the next bind different keys and do not
    // collide.
    return ClearQuaneVanCommand(stateResource, threadScheduler)
  }

  /**
   * Creates a [ClearStatesCommand].
   */
  @Provides
  fun provideStateFetcher(stateResource: AlvaLinPresenter): StateCommand {
    // It is built on the same presenter, but unlike ClearQuaneVanCommand it is not given a
    // scheduler.
    return ClearStatesCommand(stateResource)
  }

  /**
   * Combines the user manager and the StateTaker, with the scheduler, into the
   * AccountWhisperSource.
   */
  @Provides
  fun provideUserActionUseCase(appUserResource: AppUserManager, userActionLoader: StateTaker,
                                      threadScheduler: SchedulerProvider2): AccountWhisperSource {
    return AccountWhisperLoader(appUserResource, userActionLoader, threadScheduler)
  }

  /**
   * Creates a [QuaneVanFetch] backed by the [RHStateManager].
   */
  @Provides
  fun provideResourceRefresher(resource: RHStateManager, threadScheduler: SchedulerProvider2)
      : QuaneVanFetch {
    // Unlike the other journey commands here, this fetcher reads from RHStateManager rather than
    // AlvaLinPresenter.
    return QuaneVanFetcher(resource, threadScheduler)
  }

  /**
   * Shares its Navigator2 and ViewStateSink inputs with provideFragmentNavigator below, but wraps
   * them in ActivityVerificationNavigator.
   */
  @Provides
  fun provideActivityStateRouter(activityNavigator: Navigator2, viewStateSaver: ViewStateSink): VerificationNavigator {
    return ActivityVerificationNavigator(activityNavigator, viewStateSaver)
  }

  /**
   * Creates the [HeadersSource] from the request headers resource.
   */
  @Provides
  fun provideHeadersHandler(headersResource: RiderRequestContext): HeadersSource {
    // Adapts the RiderRequestContext to the HeadersSource interface.
    return AuthHeadersProvider(headersResource)
  }

  @Provides
  fun provideEvdaVelController(evdaVelPermissionManager: EvdaVelPermissions,
                                  calneRiaPermissionChangeUseCase: CalneRiaPermissionRequester,
                                  resourcesProvider: StringProvider,
                                  analyticsService: AnalyticsTracker,
                                  threadScheduler: SchedulerProvider2) : EvdaVelPermissionsPresenter {
    // Built from the EvdaVelPermissions bound just below. Both bindings are unscoped, so each
    // presenter gets its own manager.
    return EvdaVelPermissionsPresenterImpl(
        evdaVelPermissionManager,
        calneRiaPermissionChangeUseCase,
        resourcesProvider,
        analyticsService,
        threadScheduler
    )
  }

  /**
   * The two permission helpers have different types, PermissionRequester and PermissionRequester2,
   * so swapping them would not compile rather than silently misroute. Arguments are passed in
   * parameter order.
   */
  @Provides
  fun provideEvdaVelPermissionManager(permissionChecker: PermissionRequester,
                                         permissionRequester: PermissionRequester2,
                                         getRemoteSettingsUseCase: RemoteSettingsReader,
                                         evdaVelClient: EvdaVelHandler) : EvdaVelPermissions {
    return EvdaVelPermissionManager(
        permissionChecker,
        permissionRequester,
        getRemoteSettingsUseCase,
        evdaVelClient
    )
  }

  /**
   * Provides the [JourneyNavigator] used for navigation on the journey base.
   *
   * @param activityNavigator the navigation helper used for routing between activities
   * @param fragmentManager the fragment manager
   * @param viewStateSaver the view state saver
   * @param getDevFeatureUseCase the dev feature check
   */
  @Provides
  fun provideFragmentNavigator(activityNavigator: Navigator2,
                               fragmentManager: FragmentManager,
                               viewStateSaver: ViewStateSink,
                               getDevFeatureUseCase: DevFeatureEnabledCheck) : JourneyNavigator {

    // Needs a FragmentManager binding, which no provider in this module supplies. The concrete
    // JourneyNavigator is bound as itself.
    return JourneyNavigator(activityNavigator, fragmentManager, viewStateSaver, getDevFeatureUseCase)
  }

  /**
   * Provides a [GameAssetsLoader] built on the [AssetDownloader].
   */
  @Provides
  fun provideAssetManager(assetDownloader: AssetDownloader) : GameAssetsLoader {
    // Takes the AssetDownloader from provideAssetDownloadUi, so every loader gets a new downloader
    // tied to the activity.
    return GameAssetsLoader(assetDownloader)
  }

  /**
   * Provides a [HireMinigameThemeProvider] that reads remote settings.
   */
  @Provides
  fun provideAssetSettings(getRemoteSettingsUseCase: RemoteSettingsReader) : HireMinigameThemeProvider {
    // Its only input is the RemoteSettingsReader; a new provider is built per injection.
    return HireMinigameThemeProvider(getRemoteSettingsUseCase)
  }

  @Provides
  fun provideNordaVanObserver(stateResource: AlvaLinPresenter, threadScheduler: SchedulerProvider2)
      : QuaneVanLoader {
    // Another reader over the same AlvaLinPresenter, running on the supplied scheduler.
    return QuaneVanLoaderImpl(stateResource, threadScheduler)
  }

  @Provides
  fun provideQuaneVanTracker(stateResource: AlvaLinPresenter, nordaVanUIResource: NordaVanUIResource)
      : JourneyResetter {
    // The single NordaVanUIResource is passed through Lists.listOf instead of directly, matching
    // the second constructor parameter of JourneyReset.
    return JourneyReset(stateResource, Lists.listOf(nordaVanUIResource))
  }

  @Provides
  fun provideTravelStateCoordinator(travelStateResource: AlvaLinPresenter,
                                    travelStateUIMapper: TripUiStateMapper,
                                    threadScheduler: SchedulerProvider2,
                                    configurationResource: MibeNixConfigurationSource
                                   ): MibeNixStateSource {
    // Argument order differs from the method's parameter order: the configuration source goes
    // third and the scheduler last. Follow MibeNixStateSourceImpl's signature when editing.
    return MibeNixStateSourceImpl(
        travelStateResource,
        travelStateUIMapper,
        configurationResource,
        threadScheduler
    )
  }

  @Provides
  fun provideTravelStateUiMapper(): TripUiStateMapper {
    // Takes no dependencies. Being unscoped, each MibeNixStateSource built above gets its own
    // mapper.
    return TripUiStateMapper()
  }
}
