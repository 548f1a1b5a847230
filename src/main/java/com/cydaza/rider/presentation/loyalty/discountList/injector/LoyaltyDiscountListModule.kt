/*
 * Supplies the discount list screen's navigator, view-model factory and list view model.
 * LoyaltyModule and LoyaltyNavigationModule are included, so their bindings join this graph next
 * to these providers. The activity-backed Navigator and the scheduler, info source and loyalty
 * navigator all flow into the objects built here.
 */
package com.cydaza.rider.presentation.loyalty.discountList.injector

import androidx.lifecycle.ViewModel
import app.analytics.loyalty.LoyaltyNavigationModule
import app.analytics.loyalty.LoyaltyNavigator
import app.di15.LoyaltyModule
import app.loyalty.discounts.LoyaltyDiscountListViewModel
import app.loyalty4.LoyaltyInfoSource
import navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.loyalty.discountList.LoyaltyDiscountListActivity
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2 as SchedulerProvider

@Module(
    includes = [LoyaltyModule::class, LoyaltyNavigationModule::class]
)
class LoyaltyDiscountListModule {

    /**
     * NavigatorImpl is built around the activity. The method has no scope annotation, so each
     * injection point gets a new wrapper.
     */
    @Provides
    fun provideActivityNavigator(activity: LoyaltyDiscountListActivity): Navigator = NavigatorImpl(activity)

    /**
     * The factory receives Provider entries rather than instances, so no view model in the map is
     * created until get() is called on its provider.
     */
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory = RiderViewModelFactory(creators)

    /**
     * Hands each dependency to the constructor's matching named parameter. Unscoped, so every
     * request builds a new LoyaltyDiscountListViewModel.
     */
    @Provides
    fun provideDiscountListViewModel(
        getLoyaltyDiscountList: LoyaltyInfoSource,
        threadScheduler: SchedulerProvider,
        loyaltyNavigator: LoyaltyNavigator,
    ): ViewModel = LoyaltyDiscountListViewModel(
        getLoyaltyDiscountList = getLoyaltyDiscountList,
        threadScheduler = threadScheduler,
        navigator = loyaltyNavigator
    )
}
