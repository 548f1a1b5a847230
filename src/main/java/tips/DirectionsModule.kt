package tips

import dagger.Module

/**
 * Directions module included by injector.ViewModelModule.
 * No binding of the graph is known to come from it, so it declares none.
 */
@Module
class DirectionsModule
