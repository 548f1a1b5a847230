/*
 * Dagger module that adds presentation objects on top of PreferencesDataModule, which it includes.
 * It exposes the presenter under its BasePresenter2 type and builds the view-model factory from a
 * map of classes to providers. It also creates both navigators from the PreferencesActivity that
 * the graph supplies.
 */
package com.cydaza.rider.presentation.preferences.injection

import androidx.lifecycle.ViewModel
import app.applink.AppLinkStore
import app.preferences.ui.PreferencesNavigator
import app.preferences.ui.PreferencesPresenter
import app.presentation.base.BasePresenter2
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.viewmodel.RiderViewModelFactory
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.preferences.PreferencesActivity
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module(includes = [PreferencesDataModule::class])
class PreferencesPresenterModule {

    @Provides
    fun providePresenter(presenter: PreferencesPresenter): BasePresenter2<*> {
        return presenter
    }

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    @Provides
    fun provideAppLinkStateHandler(appLinkStateSaver: AppLinkStore,
                                   publicViewStateSaver: ViewStateWriter,
                                   activity: PreferencesActivity): Navigator2 {
        return NavigatorImpl(activity,
            appLinkStateSaver,
            publicViewStateSaver)
    }

    @Provides
    fun provideNavigator(viewStateSaver: ViewStateSink, activity: PreferencesActivity): PreferencesNavigator {
        return PreferencesNavigator(activity.supportFragmentManager, viewStateSaver)
    }
}
