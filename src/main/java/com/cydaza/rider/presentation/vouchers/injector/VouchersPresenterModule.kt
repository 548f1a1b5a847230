/*
 * Supplies the two vouchers presenters, each bound as BasePresenter<*>: VouchersAddPresenter for
 * claiming a code and VouchersListPresenter for showing discounts. Both presenters share the
 * vouchers navigator, the analytics tracker and the scheduler. Only the add presenter gets a
 * StateWriter, and only the list presenter gets a StateReader.
 */
package com.cydaza.rider.presentation.vouchers.injector

import app.presentation.base.BasePresenter
import app.presentation.navigation.UrlNavigator
import app.loyalty.navigation.LoyaltyNavigator
import app.loyalty4.AlliancesNavigationSource
import app.strings.StringProvider
import app.help2.DestinationUrlBuilder
import analytics2.AnalyticsTracker
import app.state2.StateReader
import app.state2.StateWriter
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import discounts.DiscountCodeSource
import discounts.DiscountsLoader
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2 as SchedulerProvider
import vouchers.VouchersNavigator
import vouchers.add.VouchersAddPresenter
import vouchers2.VouchersListPresenter
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import dagger.Module
import dagger.Provides

/**
 * DiscountsRepositoryModule provides the DiscountsLoader and AlliancesNavigationSource that the
 * list presenter takes. ProfileModule is included as well.
 */
@Module(
    includes = [
      ProfileModule::class,
      DiscountsRepositoryModule::class,
      DiscountsApiModule::class
    ]
)
class VouchersPresenterModule {

  /**
   * The add presenter gets the help URL builder, the UrlNavigator and a StringProvider. For view
   * state it has only the loader and no saver.
   */
  @Provides
  fun provideClaimPresenter(
      vouchersNavigator: VouchersNavigator,
      claimVoucherUseCase: DiscountCodeSource,
      viewStateLoader: ViewStateLookup,
      resultStateSaver: StateWriter,
      resourcesProvider: StringProvider,
      getHelpInAppUrlUseCase: DestinationUrlBuilder,
      webNavigator: UrlNavigator,
      analyticsService: AnalyticsTracker,
      threadScheduler: SchedulerProvider
  ): BasePresenter<*> = VouchersAddPresenter(
      navigator = vouchersNavigator,
      claimVoucherUseCase = claimVoucherUseCase,
      resultStateSaver = resultStateSaver,
      viewStateLoader = viewStateLoader,
      resourcesProvider = resourcesProvider,
      getHelpInAppUrlUseCase = getHelpInAppUrlUseCase,
      webNavigator = webNavigator,
      analyticsService = analyticsService,
      threadScheduler = threadScheduler
  )

  /**
   * The list presenter receives the discounts loader, the alliance target source and the loyalty
   * navigator, plus reachability status. Unlike the add presenter, it can both read and write view
   * state.
   */
  @Provides
  fun provideDiscountsPresenter(
      vouchersNavigator: VouchersNavigator,
      resultStateLoader: StateReader,
      viewStateSaver: ViewStateSink,
      viewStateLoader: ViewStateLookup,
      analyticsService: AnalyticsTracker,
      reachability: ReachabilityStatusSource,
      getDiscountsUseCase: DiscountsLoader,
      getAlliancesNavigationTargetUseCase: AlliancesNavigationSource,
      alliancesNavigator: LoyaltyNavigator,
      threadScheduler: SchedulerProvider
  ): BasePresenter<*> =
      VouchersListPresenter(
          navigator = vouchersNavigator,
          viewStateLoader = viewStateLoader,
          viewStateSaver = viewStateSaver,
          resultStateLoader = resultStateLoader,
          analyticsService = analyticsService,
          getDiscounts = getDiscountsUseCase,
          getAlliancesNavigationTarget = getAlliancesNavigationTargetUseCase,
          alliancesNavigator = alliancesNavigator,
          threadScheduler = threadScheduler,
          reachability = reachability
      )
}
