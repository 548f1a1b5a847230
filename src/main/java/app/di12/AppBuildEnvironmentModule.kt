/*
 * Exposes build and trust settings as a TrustConfigProvider, backed by an
 * AndroidTrustConfigProvider that reads from the injected context and the build resource; a new
 * one is made for each injection.
 */
package app.di12

import android.content.Context
import app.environment.AndroidTrustConfigProvider
import app.environment.TrustConfigProvider
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource

@Module
class AppBuildEnvironmentModule {

    @Provides
    fun provideVersionInfo(
        context: Context,
        appBuildResourceInterface: AppBuildResource
    ): TrustConfigProvider {
        return AndroidTrustConfigProvider(
            context = context,
            appBuildResource = appBuildResourceInterface
        )
    }
}
