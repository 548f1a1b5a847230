/*
 * Supplies the vehicle popup's presenter and the navigator it depends on. Dagger feeds
 * provideActivityNavigator's result into providePopupVehiclePresenter together with the view-state
 * lookup and analytics tracker from the parent component. Neither method is scoped, so every
 * request builds a fresh instance.
 */
package com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector

import app.applink.AppLinkStore
import app.popup.PopupPresenter
import app.presentation.navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.states.checkout.popup_vehicle.PopupVehicleActivity
import dagger.Module
import dagger.Provides

@Module
class PopupVehicleModule {

  @Provides
  fun providePopupVehiclePresenter(
      viewStateLoader: ViewStateLookup,
      activityNavigator: Navigator,
      analyticsService: AnalyticsTracker
  ): PopupPresenter {
    return PopupPresenter(
        viewStateLoader,
        activityNavigator,
        analyticsService
    )
  }

  /**
   * The navigator holds the activity plus the app-link store and view-state writer, so it is tied
   * to this single activity instance.
   */
  @Provides
  fun provideActivityNavigator(
      appLinkStateSaver: AppLinkStore,
      publicViewStateSaver: ViewStateWriter,
      activity: PopupVehicleActivity
  ): Navigator {
    return NavigatorImpl(
        activity,
        appLinkStateSaver,
        publicViewStateSaver
    )
  }

}
