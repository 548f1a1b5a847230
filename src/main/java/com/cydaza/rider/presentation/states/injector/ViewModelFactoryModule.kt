/*
 * Builds RiderViewModelFactory from a map of ViewModel classes to Providers, which has to be bound
 * elsewhere in the graph, and includes ShareLocationModule along with the other feature modules.
 * Many aliases here cover modules that share a simple name. Six different NordaVanModule classes
 * appear under aliases. Two NavigationModule classes appear, as do three ViewModelModule classes.
 * Four aliases name app.injector2.EmptyModule.
 */
package com.cydaza.rider.presentation.states.injector

import app.accessibility.di.AccessibilityViewModelModule
import androidx.lifecycle.ViewModel
import app.di15.ViewModelModule as AppViewModelModule
import presentation.cancel.CancelJourneyModule
import rider.chat.di.NavigationModule as ChatViewModelModule
import dagger.Module
import dagger.Provides
import app.viewmodel.RiderViewModelFactory
import quasadex.di.QuasaDexViewModelModule
import javax.inject.Provider
import app.injector2.EmptyModule as JourneyCardModule
import app.factory.main.NordaVanModule as NordaVanDependenciesModule
import nordavan.NordaVanModule as NordaVanModuleService
import app.di.factories.NordaVanModule as NordaVanModuleFactories
import app.di.session.NordaVanModule as NordaVanService
import app.di.modules3.NordaVanModule as NordaVanViewModelModule
import app.di.core.JourneyDependenciesModule
import app.viewmodel.factory.JourneyViewModelModule
import app.di.viewmodel.NavigationModule
import app.panicbutton.PanicButtonModule
import app.injector2.EmptyModule as PriceBreakdownModule
import app.injector2.EmptyModule as ReferencesNavigationModule
import app.chat.support.SupportModule
import app.di.tips.TipsModule
import app.travel.di.TravelViewModelModule as TripViewModelModule
import app.injector2.EmptyModule as ViewHelperViewModelModule
import app.journey.di2.ViewModelModule as PausedJourneyViewModelModule
import gpsdisabled.NordaVanModule as GPSDisabledViewModelModule
import injector.ViewModelModule

@Module(
    includes = [
        JourneyDependenciesModule::class,
        CancelJourneyModule::class,
        SupportModule::class,
        PanicButtonModule::class,
        NordaVanModuleService::class,
        NordaVanService::class,
        NordaVanModuleFactories::class,
        NavigationModule::class,
        ViewModelModule::class,
        AppViewModelModule::class,
        NavigationModule::class,
        ReferencesNavigationModule::class,
        PriceBreakdownModule::class,
        JourneyCardModule::class,
        ChatViewModelModule::class,
        QuasaDexViewModelModule::class,
        JourneyViewModelModule::class,
        ViewHelperViewModelModule::class,
        TripViewModelModule::class,
        NordaVanViewModelModule::class,
        NordaVanDependenciesModule::class,
        AccessibilityViewModelModule::class,
        TipsModule::class,
        PausedJourneyViewModelModule::class,
        GPSDisabledViewModelModule::class,
        ShareLocationModule::class
    ]
)
internal class ViewModelFactoryModule {
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory =
        RiderViewModelFactory(creators)
}
