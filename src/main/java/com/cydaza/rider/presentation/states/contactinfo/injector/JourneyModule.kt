/*
 * Builds the contact info list presenter from view-state lookup, NordaVan UI getter and view,
 * current user repository, analytics and the contact info navigator. It returns the presenter as
 * BasePresenter<*>, and no scope is applied.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector

import account.CurrentUserRepository
import app.contactinfo.ContactInfoNavigator
import app.presentation.base.BasePresenter
import viewstate.ViewStateLookup
import contactinfo.list.ContactInfoListPresenter
import dagger.Module
import dagger.Provides
import analytics2.AnalyticsTracker
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView

@Module
class JourneyModule {

  /**
   * The navigator comes from ContactInfoModule, tying list navigation to the same activity-bound
   * navigator type used elsewhere on the screen.
   */
  @Provides
  fun provideNordaVanPresenter(
      viewStateLoader: ViewStateLookup,
      getNordaVanUI: NordaVanUIValueProvider,
      saveNordaVanUI: NordaVanView,
      getCurrentUserUseCase: CurrentUserRepository,
      analyticsService: AnalyticsTracker,
      navigator: ContactInfoNavigator
  ): BasePresenter<*> {
    return ContactInfoListPresenter(
        viewStateLoader,
        getNordaVanUI,
        saveNordaVanUI,
        getCurrentUserUseCase,
        analyticsService,
        navigator
    )
  }
}
