package com.cydaza.rider.presentation.states.injector

import app.accessibility.di.AccessibilityViewModelModule
import androidx.lifecycle.ViewModel
import appviewmodels.AppViewModelModule
import presentation.cancel.CancelJourneyModule
import chat.ChatViewModelModule
import dagger.Module
import dagger.Provides
import app.viewmodel.RiderViewModelFactory
import quasadex.di.QuasaDexViewModelModule
import javax.inject.Provider
import journeycard.JourneyCardModule
import journeycreationdependencies.NordaVanDependenciesModule
import journeycreationdi.NordaVanModuleService
import journeycreationfactories.NordaVanModuleFactories
import journeycreationservice.NordaVanService
import journeycreationviewmodels.NordaVanViewModelModule
import app.di.core.JourneyDependenciesModule
import app.viewmodel.factory.JourneyViewModelModule
import navigation.NavigationModule
import app.panicbutton.PanicButtonModule
import pricebreakdown.PriceBreakdownModule
import referencesnavigation.ReferencesNavigationModule
import app.chat.support.SupportModule
import app.di.tips.TipsModule
import tripviewmodels.TripViewModelModule
import viewhelper.ViewHelperViewModelModule
import viewmodels.ViewModelModule

/**
 * Installing this module brings in every listed module, including ShareLocationModule from this
 * package. Their bindings must not clash with each other in the same component.
 */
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
        ShareLocationModule::class
    ]
)
/**
 * Exposes one RiderViewModelFactory built from the multibound map of ViewModel creators.
 */
internal class ViewModelFactoryModule {
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory =
        RiderViewModelFactory(creators)
}
