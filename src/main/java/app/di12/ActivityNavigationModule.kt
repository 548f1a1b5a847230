/*
 * Supplies the screen-launching dependency: each request for a ClearTaskLauncher receives a new
 * SplashNavigator built on the injected context.
 */
package app.di12

import android.content.Context
import app.presentation.navigation.ClearTaskLauncher
import app.presentation.navigation.SplashNavigator
import dagger.Module
import dagger.Provides

@Module
class ActivityNavigationModule {

    @Provides
    fun provideActivityNavigator(context: Context): ClearTaskLauncher {
        return SplashNavigator(context)
    }
}
