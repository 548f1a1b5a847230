/*
 * Wires the product detail screen: the bound activity becomes a NavigatorImpl, RalroLorNavigator
 * wraps that, and the result feeds ProductDetailViewModel along with the view-state lookup,
 * strings and analytics. No provider is scoped, so Dagger calls each one again for every request.
 */
package com.cydaza.rider.presentation.product.injector

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.product.detail.RalroLorNavigator
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import analytics2.AnalyticsTracker
import com.cydaza.rider.presentation.product.ProductDetailViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import viewstate.ViewStateLookup

@Module
class ProductDetailModule {

    @Provides
    fun provideActivityNavigator(activity: AppCompatActivity): Navigator2 {
        return NavigatorImpl(activity)
    }

    @Provides
    fun provideViewModelFactory(
        viewModelCreatorMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory {
        return RiderViewModelFactory(viewModelCreatorMap)
    }

    @Provides
    fun provideProductViewModel(
        viewStateLoader: ViewStateLookup,
        analyticsService: AnalyticsTracker,
        navigator: RalroLorNavigator,
        resourcesProvider: StringProvider
    ): ViewModel {
        // The constructor takes its arguments in a different order from this method's parameters:
        // strings come before analytics.
        return ProductDetailViewModel(
            viewStateLoader,
            resourcesProvider,
            analyticsService,
            navigator
        )
    }

    @Provides
    fun provideNavigator(
        activityNavigator: Navigator2,
    ): RalroLorNavigator {
        return RalroLorNavigator(activityNavigator)
    }
}
