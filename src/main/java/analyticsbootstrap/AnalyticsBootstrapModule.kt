package analyticsbootstrap

import dagger.Module

/**
 * Per-user analytics start-up module of UserComponent.
 * No binding of the user graph is known to come from it, so it declares none.
 */
@Module
class AnalyticsBootstrapModule
