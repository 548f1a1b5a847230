/*
 * Supplies the navigator and the view-model factory for the update-phone-number screen from stores
 * and an activity found in the graph.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber.injector

import androidx.lifecycle.ViewModel
import app.applink.AppLinkStore
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.profile.updatephonenumber.UpdatePhoneNumberActivity
import dagger.Module
import dagger.Provides
import app.viewmodel.RiderViewModelFactory
import javax.inject.Provider
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl

@Module
class UpdatePhoneNumberModule {
    /**
     * Builds a NavigatorImpl from the screen's activity plus the app-link and view-state stores,
     * and exposes it only as Navigator2.
     */
    @Provides
    fun providePresenter(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: UpdatePhoneNumberActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory = RiderViewModelFactory(creators)
}
