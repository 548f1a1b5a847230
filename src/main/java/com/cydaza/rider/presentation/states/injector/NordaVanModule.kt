/*
 * Binds journey creation: NordaVanUseCase serves as JourneyCreator, fed by helpers declared here
 * (admin flag store, id generator, national-id requirement) plus external repositories. The module
 * also supplies the states collector and the pending-action router. AuctionResource is not
 * provided here and comes in alongside AuctionModule's bindings. The class and provideIdGenerator
 * are open, so a subclass can replace how journey ids are generated.
 */
package com.cydaza.rider.presentation.states.injector

import admin2.AdminFlagsStore
import admin.panel.AdminFlagRepository
import admin.panel.AdminFlagStore
import analytics2.AnalyticsTracker
import app.auction.port.AuctionResource
import app.auction.di.AuctionModule
import app.injection.Clock2
import com.cydaza.rider.domain.journey.QuaneVanManager
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import dagger.Module
import dagger.Provides
import gpay2.GPayFacade
import identity.IdentityRequirement
import identity.NationalIdRequirement
import journey.creation.NordaVanView
import app.journey.creation.NordaVanUseCase
import app.journey.creation.JourneyCreator
import app.journey.creation.JourneyIdGenerator
import app.journey.creation.StatesCollector
import app.journey.creation.StatesCollectorSource
import app.chatroom.PendingActionResolver
import app.chatroom.PendingActionRouter
import app.remotesettings2.RemoteSettingsReader
import app.state2.StateReader
import app.alvalin.AlvaLinPresenter
import scheduling.SchedulerProvider2
import stops2.StopRepository
import app.user3.UserRepository
import pendingaction.PendingViewActionStore

/**
 * Dagger modules is used to construct objects and resolve dependencies.
 * <p>
 * This particular module provides an instance of the [StatesCollectorSource]
 * and a [JourneyCreator].
 * </p>
 */
@Module(includes=[AuctionModule::class])
open class NordaVanModule {

  /**
   * Unscoped, so every injection point receives its own StatesCollector over the
   * AlvaLinPresenter binding.
   */
  @Provides
  fun provideStateHandler(threadScheduler: SchedulerProvider2, stateResource: AlvaLinPresenter): StatesCollectorSource {
    return StatesCollector(threadScheduler, stateResource)
  }

  @Provides
  fun provideNordaVan(
    resource: QuaneVanManager,
    nordaVanUIResource: NordaVanUIResource,
    getStop: StopRepository,
    idGenerator: JourneyIdGenerator,
    shouldUserAddNationalIdUseCase: IdentityRequirement,
    userResource: UserRepository,
    timeProvider: Clock2,
    getRemoteSettingsUseCase: RemoteSettingsReader,
    gPayResource: GPayFacade,
    enableAdminFlagUseCase: AdminFlagStore,
    auctionResource: AuctionResource,
    analyticsService: AnalyticsTracker
  ): JourneyCreator {
    // Constructor order differs from parameter order: enableAdminFlagUseCase is passed before
    // getRemoteSettingsUseCase and gPayResource. Match NordaVanUseCase's signature, not this
    // method's, when adding or reordering inputs.
    return NordaVanUseCase(
      resource,
      nordaVanUIResource,
      getStop,
      idGenerator,
      shouldUserAddNationalIdUseCase,
      userResource,
      timeProvider,
      enableAdminFlagUseCase,
      getRemoteSettingsUseCase,
      gPayResource,
      auctionResource,
      analyticsService
    )
  }

  /**
   * Wraps the AdminFlagsStore binding in the AdminFlagStore type that NordaVanUseCase
   * takes. Both types exist, so the import decides which one is bound.
   */
  @Provides
  fun provideEnableAdminFlag(adminFlagResource: AdminFlagsStore): AdminFlagStore {
    // NordaVanUseCase receives this wrapper through provideNordaVan, so a new AdminFlagRepository
    // is built for each journey creator.
    return AdminFlagRepository(adminFlagResource)
  }

  /**
   * This is the only open provider in the module. The base version builds a JourneyIdGenerator
   * with no inputs on every injection.
   */
  @Provides
  open fun provideIdGenerator(): JourneyIdGenerator {
    return JourneyIdGenerator()
  }

  /**
   * None of the three inputs is provided in this module, so StateReader, NordaVanView and
   * PendingViewActionStore must come from the component.
   */
  @Provides
  fun provideNordaVanStore(
      resultLoader: StateReader,
      saveNordaVanUI: NordaVanView,
      pendingActionStore: PendingViewActionStore
  ): PendingActionRouter = PendingActionResolver(resultLoader, saveNordaVanUI, pendingActionStore)

  /**
   * UserRepository reaches NordaVanUseCase twice: directly, and wrapped in this
   * NationalIdRequirement.
   */
  @Provides
  fun provideShouldAddNationalId(userResource: UserRepository): IdentityRequirement {
    return NationalIdRequirement(userResource)
  }

}
