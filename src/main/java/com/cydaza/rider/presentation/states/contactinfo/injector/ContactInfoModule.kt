/*
 * Provides the contact info back presenter, the ContactInfoNavigator it shares with the other
 * contact info presenters, and a MobileDataUseCase. The navigator wraps the activity with a
 * view-state sink and a result state writer. The mobile data source is built from the activity's
 * assets.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector

import app.authenticator2.MobileDataUseCase
import app.contactinfo.ContactInfoBackPresenter
import app.contactinfo.ContactInfoNavigator
import app.contactinfo.ContactInfoNavigatorImpl
import app.state2.StateWriter
import viewstate.ViewStateSink
import com.cydaza.rider.data.authenticator.usecase.CountriesAssetDataSource
import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import journey.creation.NordaVanUIValueProvider
import scheduling.SchedulerProvider2 as SchedulerProvider

@Module
class ContactInfoModule {

  @Provides
  fun provideContactInfoPresenter(
      navigator: ContactInfoNavigator,
      nordaVanUI: NordaVanUIValueProvider
  ): ContactInfoBackPresenter {
    // The back presenter gets the same navigator binding the list and detail presenters request,
    // though unscoped provision gives each one its own instance.
    return ContactInfoBackPresenter(navigator, nordaVanUI)
  }

  @Provides
  fun provideNavigator(
      activity: ContactInfoActivity,
      viewStateSaver: ViewStateSink,
      resultStateSaver: StateWriter
  ): ContactInfoNavigator {
    return ContactInfoNavigatorImpl(
        activity,
        viewStateSaver,
        resultStateSaver
    )
  }

  /**
   * Built from a new Gson instance, the activity's AssetManager and the scheduler provider. The
   * instance is not scoped, so each injection point receives its own copy.
   */
  @Provides
  fun provideStaticMobileData(
      threadScheduler: SchedulerProvider,
      activity: ContactInfoActivity
  ): MobileDataUseCase {
    return CountriesAssetDataSource(
        Gson(),
        activity.assets,
        threadScheduler
    )
  }
}
