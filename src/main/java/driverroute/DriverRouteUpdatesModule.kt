package driverroute

import dagger.Module

/**
 * Driver route updates module included by app.di.viewmodel.NavigationModule.
 * No binding of the graph is known to come from it, so it declares none.
 */
@Module
class DriverRouteUpdatesModule
