/*
 * Supplies DeprecationPresenter from the app's build resources and analytics tracker; the method
 * is unscoped, so each injection builds a new presenter.
 */
package com.cydaza.rider.presentation.deprecation.injector

import analytics2.AnalyticsTracker
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import ui.deprecation.DeprecationPresenter

@Module
class DeprecationModule {
    @Provides
    fun provideDeprecationPresenter(
        appBuildResource: AppBuildResource,
        analyticsService: AnalyticsTracker
    ) = DeprecationPresenter(appBuildResource, analyticsService)
}
