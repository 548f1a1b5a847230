/*
 * Supplies the help-page URL builder from the user manager and the environment. Only the
 * environment's serverPublicUrl string is passed in, and @Reusable lets Dagger cache the built
 * instance.
 */
package app.di12

import app.environment2.Environment2
import app.help2.DestinationUrlBuilder
import app.help2.GetHelpInAppUrlUseCaseImpl
import app.user3.AppUserManager
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class AppUserSessionModule {
    @Provides
    @Reusable
    fun provideAppUserSession(
        appUserResource: AppUserManager,
        environment: Environment2,
    ): DestinationUrlBuilder = GetHelpInAppUrlUseCaseImpl(
        appUserResource = appUserResource,
        environment = environment.serverPublicUrl,
    )
}
