/*
 * Provides the pick-suggestion screen's navigation and presenter. The activity yields both a
 * Navigator2 and its support FragmentManager. These two, plus the view-state sink, build a
 * PickSuggestionNavigator. The presenter then receives that navigator along with the view-state
 * lookup and analytics.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion

import analytics2.AnalyticsTracker
import androidx.fragment.app.FragmentManager
import app.applink.AppLinkStore
import dagger.Module
import dagger.Provides
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter

@Module
class PickSuggestionModule2 {

  @Provides
  fun provideActivityNavigator(
    appLinkStateSaver: AppLinkStore,
    publicViewStateSaver: ViewStateWriter,
    activity: PickSuggestionActivity
  ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

  /**
   * One FragmentManager per activity; the navigator uses it to swap fragments into the container.
   */
  @Provides
  fun provideFragmentManager(
    activity: PickSuggestionActivity
  ): FragmentManager = activity.supportFragmentManager

  /**
   * No return type is declared, so Dagger binds the inferred PickSuggestionPresenter type. Named
   * arguments keep the mapping correct regardless of order.
   */
  @Provides
  fun providePresenter(
    navigator: PickSuggestionNavigator,
    viewStateLoader: ViewStateLookup,
    analyticsService: AnalyticsTracker
  ) =
    PickSuggestionPresenter(
      navigator = navigator,
      viewStateLoader = viewStateLoader,
      analyticsService = analyticsService
    )

  @Provides
  fun provideNavigator(
    fragmentManager: FragmentManager,
    activityNavigator: Navigator2,
    viewStateSaver: ViewStateSink
  ): PickSuggestionNavigator {
    return PickSuggestionNavigator(
      fragmentManager = fragmentManager,
      activityNavigator = activityNavigator,
      viewStateSaver = viewStateSaver
    )
  }
}
