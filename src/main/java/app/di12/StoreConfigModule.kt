/*
 * Supplies fixed store-flavor build settings: production environment with debug off. @Reusable
 * allows Dagger to cache the instance, and the open method lets a subclass swap these values.
 */
package app.di12

import dagger.Module
import dagger.Provides
import dagger.Reusable
import flavor.AppBuildResource
import flavor.FlavorConfigImpl

@Module
open class StoreConfigModule {
    @Provides
    @Reusable
    open fun provideStoreConfig(): AppBuildResource = FlavorConfigImpl(
        flavorVersion = "store",
        flavorOrganization = "acmeride",
        flavorEnvironment = "production",
        debug = false,
    )
}
