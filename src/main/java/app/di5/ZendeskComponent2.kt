/*
 * Declares the app-wide singleton Dagger graph built from three modules, exposing its bindings
 * through accessors. Callers obtain scoped ZendeskSubcomponent instances from subcomponentBuilder,
 * and those instances inherit every binding of this component.
 */
package app.di5

import android.content.Context
import app.di14.DispatcherModule
import app.events.ListenerBroadcaster
import app.visibility.AppVisibilityObserver
import config.ButtonType
import coroutines2.AppCoroutineScope
import dagger.Component
import settings.factories.SettingsFactory
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AccessibilityOptionItem::class,
        DispatcherModule::class,
        ButtonType::class
    ]
)
interface ZendeskComponent2 {

    fun context(): Context

    fun helpCenterModule(): ListenerBroadcaster

    fun supportModule(): AppVisibilityObserver

    fun chatModule(): SettingsFactory

    /**
     * Each ZendeskSubcomponent is built through this builder after a ZendeskModule is passed to
     * setModule.
     */
    fun subcomponentBuilder(): ZendeskSubcomponent.ZendeskSubcomponentBuilder

    fun dispatcher(): AppCoroutineScope

    fun zendeskConfig(): ZendeskComponentConfig
}
