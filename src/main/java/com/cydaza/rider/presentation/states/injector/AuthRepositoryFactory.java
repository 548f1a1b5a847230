/*
 * Assembles a JourneyCreator through provideNordaVan on the NordaVanModule from twelve
 * collaborators, each held behind its own Provider. get() resolves all twelve and forwards them in
 * a fixed order to the static provide, which makes the single module call. Three of the inputs
 * share types with other factories here: JourneyIdGenerator with AuthAccountFactory,
 * IdentityRequirement with AuthModuleHolder and AdminFlagStore with AuthTokenFactory. create and
 * the constructor take the same thirteen arguments in the same order.
 */
package com.cydaza.rider.presentation.states.injector;

import admin.panel.AdminFlagStore;
import analytics2.AnalyticsTracker;
import app.auction.port.AuctionResource;
import app.injection.Clock2;
import app.journey.creation.JourneyCreator;
import app.journey.creation.JourneyIdGenerator;
import app.remotesettings2.RemoteSettingsReader;
import app.user3.UserRepository;
import com.cydaza.rider.domain.journey.QuaneVanManager;
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import gpay2.GPayFacade;
import identity.IdentityRequirement;
import stops2.StopRepository;

public final class AuthRepositoryFactory implements c_2<JourneyCreator> {
  public final NordaVanModule module;

  public final Provider<QuaneVanManager> quaneVanManagerProvider;

  public final Provider<NordaVanUIResource> nordaVanUIResourceProvider;

  public final Provider<StopRepository> stopRepositoryProvider;

  public final Provider<JourneyIdGenerator> journeyIdGeneratorProvider;

  public final Provider<IdentityRequirement> identityRequirementProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<Clock2> clockProvider;

  public final Provider<RemoteSettingsReader> remoteSettingsReaderProvider;

  public final Provider<GPayFacade> gPayFacadeProvider;

  /**
   * This is the AdminFlagStore from admin.panel, not the AdminFlagsStore from admin2 that
   * AuthTokenFactory takes as input. AuthTokenFactory's output is of this type.
   */
  public final Provider<AdminFlagStore> adminFlagStoreProvider;

  public final Provider<AuctionResource> auctionResourceProvider;

  /**
   * This is the last argument in every list here. A new input must go in the same position across
   * the constructor, create, get() and provide so the calls keep lining up.
   */
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Arguments are stored as given with no null checks, so a null provider fails only later, when
   * get() calls it.
   */
  public AuthRepositoryFactory(
      NordaVanModule module,
      Provider<QuaneVanManager> quaneVanManagerProvider,
      Provider<NordaVanUIResource> nordaVanUIResourceProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<JourneyIdGenerator> journeyIdGeneratorProvider,
      Provider<IdentityRequirement> identityRequirementProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Clock2> clockProvider,
      Provider<RemoteSettingsReader> remoteSettingsReaderProvider,
      Provider<GPayFacade> gPayFacadeProvider,
      Provider<AdminFlagStore> adminFlagStoreProvider,
      Provider<AuctionResource> auctionResourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.quaneVanManagerProvider = quaneVanManagerProvider;
    this.nordaVanUIResourceProvider = nordaVanUIResourceProvider;
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.journeyIdGeneratorProvider = journeyIdGeneratorProvider;
    this.identityRequirementProvider = identityRequirementProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clockProvider = clockProvider;
    this.remoteSettingsReaderProvider = remoteSettingsReaderProvider;
    this.gPayFacadeProvider = gPayFacadeProvider;
    this.adminFlagStoreProvider = adminFlagStoreProvider;
    this.auctionResourceProvider = auctionResourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Builds a fresh argument list on each call and keeps nothing from earlier calls. Any sharing of
   * the JourneyCreator depends on what the module and the providers return.
   */
  @Override
  public JourneyCreator get() {
    // Java evaluates these arguments left to right, so the providers are asked in declaration
    // order, from quaneVanManagerProvider to analyticsTrackerProvider. If, say, the fifth one
    // throws, the first four have already been resolved and the rest are never asked.
    return provide(
        module,
        quaneVanManagerProvider.get(),
        nordaVanUIResourceProvider.get(),
        stopRepositoryProvider.get(),
        journeyIdGeneratorProvider.get(),
        identityRequirementProvider.get(),
        userRepositoryProvider.get(),
        clockProvider.get(),
        remoteSettingsReaderProvider.get(),
        gPayFacadeProvider.get(),
        adminFlagStoreProvider.get(),
        auctionResourceProvider.get(),
        analyticsTrackerProvider.get());
  }

  /**
   * Each provider slot has a distinct type argument, so the compiler rejects swapped arguments.
   * Adding a second provider of an existing type would lose that guard.
   */
  public static AuthRepositoryFactory create(
      NordaVanModule module,
      Provider<QuaneVanManager> quaneVanManagerProvider,
      Provider<NordaVanUIResource> nordaVanUIResourceProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<JourneyIdGenerator> journeyIdGeneratorProvider,
      Provider<IdentityRequirement> identityRequirementProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Clock2> clockProvider,
      Provider<RemoteSettingsReader> remoteSettingsReaderProvider,
      Provider<GPayFacade> gPayFacadeProvider,
      Provider<AdminFlagStore> adminFlagStoreProvider,
      Provider<AuctionResource> auctionResourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AuthRepositoryFactory(
        module,
        quaneVanManagerProvider,
        nordaVanUIResourceProvider,
        stopRepositoryProvider,
        journeyIdGeneratorProvider,
        identityRequirementProvider,
        userRepositoryProvider,
        clockProvider,
        remoteSettingsReaderProvider,
        gPayFacadeProvider,
        adminFlagStoreProvider,
        auctionResourceProvider,
        analyticsTrackerProvider);
  }

  /**
   * Builds from already-resolved values, so a caller holding instances can skip the f sources. A
   * null instance makes the provideNordaVan call throw NullPointerException.
   */
  public static JourneyCreator provide(
      NordaVanModule instance,
      QuaneVanManager quaneVanManager,
      NordaVanUIResource nordaVanUIResource,
      StopRepository stopRepository,
      JourneyIdGenerator journeyIdGenerator,
      IdentityRequirement identityRequirement,
      UserRepository userRepository,
      Clock2 clock,
      RemoteSettingsReader remoteSettingsReader,
      GPayFacade gPayFacade,
      AdminFlagStore adminFlagStore,
      AuctionResource auctionResource,
      AnalyticsTracker analyticsTracker) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned. Both get() and direct
    // callers receive that value.
    return Preconditions2.checkProvidesReturn(
        instance.provideNordaVan(
            quaneVanManager,
            nordaVanUIResource,
            stopRepository,
            journeyIdGenerator,
            identityRequirement,
            userRepository,
            clock,
            remoteSettingsReader,
            gPayFacade,
            adminFlagStore,
            auctionResource,
            analyticsTracker));
  }
}
