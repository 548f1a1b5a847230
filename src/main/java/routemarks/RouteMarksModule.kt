package routemarks

import dagger.Module

/**
 * Route marks module included by injector.ViewModelModule.
 * No binding of the graph is known to come from it, so it declares none.
 */
@Module
class RouteMarksModule
