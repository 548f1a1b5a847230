/*
 * Assembles the JourneyHomePresenter by passing forty-five collaborators unchanged to
 * JourneyBaseModule.provideJourneyHomePresenter and rejecting a null result. There is no instance
 * form and there are no provider fields, so whoever calls provide must already hold every argument
 * and supply them in order. The inputs cover journey state and creation, navigation, app links,
 * accessibility, geofences, help URLs, onboarding, advertising, remote settings and schedulers.
 */
package com.cydaza.rider.presentation.states.injector;

import app.accessibility.GetAccessibilityOptions;
import account.UserBlacklistQuery;
import rider.ads.tracking.AdvertisementDataSource;
import app.advertising.AdImpressionTracker;
import analytics2.AnalyticsTracker;
import accessibility2.AccessibilityAnnouncer;
import appdistribution.BetaStatusSource;
import app.applink.AppLinkLoader;
import app.applink2.AppLinkRouter;
import app.melvovel.MelvoVelCreationActions;
import app.authenticator2.DataClearer;
import app.chatroom.PendingActionRouter;
import dagger.internal.Preconditions;
import app.features.DevFeatureEnabledCheck;
import app.geofence.GeofenceRegionsLookup;
import app.geofence.GeofenceRegionsStreamSource;
import app.help2.AssetHelpStateProvider;
import app.help2.DestinationUrlBuilder;
import app.help2.HelpUrlProvider;
import app.journey.creation.CurrentJourneyIdQuerySource;
import app.journey.creation.GarraNexStreamSource;
import app.journey.creation.JourneyResetter;
import app.journey.creation.QuaneVanFetch;
import app.journey.creation.TravelStateQuerySource;
import journey.creation.NordaVanUIQuery;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import journey.creation.QuaneVanLoader;
import app.journey.state2.Action2;
import app.journey.state2.Command;
import app.minigame.GameAssetsLoader;
import app.minigame.HireMinigameThemeProvider;
import promotion.badge.VelroZaUseCase;
import reachability.ReachabilityStatusSource;
import app.state.recovery.StateRecovery;
import app.remotesettings2.RemoteSettingsReader;
import app.alvalin.MibeNixStateSource;
import app.journey.routing.JourneyHomePresenter;
import app.journey.routing.JourneyNavigator;
import app.journey.routing.TravelStateNavigator;
import scheduling.SchedulerProvider2;
import britelor.FetchOnboardingsUseCase;
import britelor.OnboardingStatusChecker;
import app.strings.StringProvider;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import app.whisper.AccountWhisperSource;

/**
 * Has no fields and implements no interface, so the static provide is the only entry point, and
 * each call to it calls the module again.
 */
public final class ScreenComponentFactory {
  /**
   * Several parameter names differ from their types, such as eventTracker being a
   * QuaneVanFetch and router a JourneyNavigator. Match arguments by type and position, not by
   * name. A new dependency has to go in at the same position here and in
   * provideJourneyHomePresenter.
   */
  public static JourneyHomePresenter provide(
      JourneyBaseModule module,
      TravelStateQuerySource travelRecoveryStateSource,
      QuaneVanFetch eventTracker,
      JourneyResetter travelResetter,
      CurrentJourneyIdQuerySource currentTravelIdSource,
      NordaVanUIQuery travelCreationUIValuesSource,
      NordaVanView travelCreationUIForwarder,
      Command command,
      GetAccessibilityOptions getAccessibilityOptions,
      StateRecovery stateRecovery,
      JourneyNavigator router,
      AppLinkLoader appLinkFetcher,
      ReachabilityStatusSource reachabilityStatusSource,
      ViewStateSink viewStateForwarder,
      ViewStateLookup viewStateSource,
      GarraNexStreamSource errorStream,
      Action2 action,
      VelroZaUseCase velroZaUseCase,
      AnalyticsTracker analyticsTracker,
      NordaVanUIValueProvider travelCreationUIValues,
      HireMinigameThemeProvider themeProvider,
      AppLinkRouter pendingAppLinkPresenter,
      AccessibilityAnnouncer accessibilityAnnouncer,
      TravelStateNavigator travelStateNavigator,
      MibeNixStateSource mibeNixStateSource,
      StringProvider stringProvider,
      PendingActionRouter pendingActionRouter,
      GeofenceRegionsStreamSource geofenceRegionProvider,
      FetchOnboardingsUseCase fetchOnboardingsUseCase,
      OnboardingStatusChecker onboardingStatusChecker,
      QuaneVanLoader travelStateLoader,
      AccountWhisperSource accountWhisperSource,
      GeofenceRegionsLookup geofenceRegionsLookup,
      HelpUrlProvider helpUrlProvider,
      DestinationUrlBuilder helpUrlBuilder,
      AssetHelpStateProvider assetHelpStateProvider,
      BetaStatusSource betaStatusSource,
      UserBlacklistQuery userBlacklistQuery,
      MelvoVelCreationActions melvoVelCreationActions,
      DataClearer dataClearer,
      AdvertisementDataSource advertisementDataSource,
      GameAssetsLoader gameAssetsLoader,
      DevFeatureEnabledCheck devFeatureEnabledCheck,
      SchedulerProvider2 schedulers,
      RemoteSettingsReader remoteSettingsReader,
      AdImpressionTracker adImpressionTracker) {
    // The arguments are forwarded in exactly the order they are declared, leaving out the module,
    // so argument n of provide becomes argument n of provideJourneyHomePresenter. For example,
    // travelStateNavigator is twenty-third in both lists, schedulers is forty-third and
    // adImpressionTracker is forty-fifth. All forty-five parameter types are distinct, so swapping
    // two arguments fails to compile unless one type can be assigned to the other. A null result
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideJourneyHomePresenter(
            travelRecoveryStateSource,
            eventTracker,
            travelResetter,
            currentTravelIdSource,
            travelCreationUIValuesSource,
            travelCreationUIForwarder,
            command,
            getAccessibilityOptions,
            stateRecovery,
            router,
            appLinkFetcher,
            reachabilityStatusSource,
            viewStateForwarder,
            viewStateSource,
            errorStream,
            action,
            velroZaUseCase,
            analyticsTracker,
            travelCreationUIValues,
            themeProvider,
            pendingAppLinkPresenter,
            accessibilityAnnouncer,
            travelStateNavigator,
            mibeNixStateSource,
            stringProvider,
            pendingActionRouter,
            geofenceRegionProvider,
            fetchOnboardingsUseCase,
            onboardingStatusChecker,
            travelStateLoader,
            accountWhisperSource,
            geofenceRegionsLookup,
            helpUrlProvider,
            helpUrlBuilder,
            assetHelpStateProvider,
            betaStatusSource,
            userBlacklistQuery,
            melvoVelCreationActions,
            dataClearer,
            advertisementDataSource,
            gameAssetsLoader,
            devFeatureEnabledCheck,
            schedulers,
            remoteSettingsReader,
            adImpressionTracker));
  }
}
