/*
 * Declares the Dagger component assembled from six modules. It exposes a named IO
 * CoroutineDispatcher and a GuideLinkHandler. Its factory requires ElteRoSettings, a Context and a
 * CoroutineScope, which are bound as instances so module providers can inject them.
 */
package app.injection5

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import app.di14.DispatcherModule
import app.di14.JsonModule
import app.guide.link.GuideLinkHandler
import app.lanvizo.ElteRoSettings
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import modules.AnalyticsModule
import modules.PreferencesModule
import modules.ReactiveModule
import modules.StorageModule

@Component(
    modules = [
        DispatcherModule::class,
        PreferencesModule::class,
        ReactiveModule::class,
        AnalyticsModule::class,
        JsonModule::class,
        StorageModule::class,
    ]
)
interface AppComponent {
    @Named("IO_DISPATCHER")
    fun ioDispatcher(): CoroutineDispatcher

    fun exposeApi(): GuideLinkHandler

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance settings: ElteRoSettings,
            @BindsInstance context: Context,
            @BindsInstance coroutineScope: CoroutineScope,
        ): AppComponent
    }
}
