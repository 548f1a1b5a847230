/*
 * Builds the vouchers screen's navigation and its main presenter. The activity feeds both
 * NavigatorImpl and VouchersNavigator, and NavigatorImpl then backs the WebNavigator. The
 * presenter receives that WebNavigator as its UrlNavigator, along with view state, analytics,
 * scheduling and loyalty dependencies. The loyalty bindings come from the two included modules.
 */
package com.cydaza.rider.presentation.vouchers.injector

import app.presentation.navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.UrlNavigator
import app.presentation.navigation.WebNavigator
import app.loyalty.navigation.LoyaltyNavigationModule
import app.loyalty.navigation.LoyaltyNavigator
import app.di15.LoyaltyModule
import analytics2.AnalyticsTracker
import app.state2.StateWriter
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import discounts.DiscountCodeSource
import app.help2.DestinationUrlBuilder
import scheduling.SchedulerProvider2 as SchedulerProvider
import vouchers.VouchersNavigator
import vouchers.VouchersPresenter
import com.cydaza.rider.presentation.vouchers.VouchersActivity
import dagger.Module
import dagger.Provides

@Module(includes = [LoyaltyModule::class, LoyaltyNavigationModule::class])
class VouchersActivityModule {

  /**
   * NavigatorImpl is the Navigator that provideWebNavigator consumes.
   */
  @Provides
  fun provideActivityNavigator(activity: VouchersActivity): Navigator = NavigatorImpl(activity)

  @Provides
  fun provideVouchersNavigator(activity: VouchersActivity): VouchersNavigator =
      VouchersNavigator(activity)

  /**
   * Every provider in this module is unscoped, so each presenter request builds fresh navigators
   * for it. The presenter receives both the view-state loader and the view-state saver.
   */
  @Provides
  fun providePresenter(
      vouchersNavigator: VouchersNavigator,
      viewStateLoader: ViewStateLookup,
      viewStateSaver: ViewStateSink,
      claimVoucherUseCase: DiscountCodeSource,
      resultStateSaver: StateWriter,
      getHelpInAppUrlUseCase: DestinationUrlBuilder,
      webNavigator: UrlNavigator,
      analyticsService: AnalyticsTracker,
      threadScheduler: SchedulerProvider,
      alliancesNavigator: LoyaltyNavigator
  ): VouchersPresenter =
      VouchersPresenter(
          navigator = vouchersNavigator,
          viewStateLoader = viewStateLoader,
          viewStateSaver = viewStateSaver,
          claimVoucherUseCase = claimVoucherUseCase,
          resultStateSaver = resultStateSaver,
          getHelpInAppUrlUseCase = getHelpInAppUrlUseCase,
          webNavigator = webNavigator,
          analyticsService = analyticsService,
          threadScheduler = threadScheduler,
          alliancesNavigator = alliancesNavigator
      )

  /**
   * WebNavigator needs both the activity-level Navigator and the view-state saver, so it uses the
   * same ViewStateSink binding that the presenter receives.
   */
  @Provides
  fun provideWebNavigator(viewStateSaver: ViewStateSink, activityNavigator: Navigator): UrlNavigator {
    return WebNavigator(
        activityNavigator = activityNavigator,
        viewStateSaver = viewStateSaver
    )
  }

}
