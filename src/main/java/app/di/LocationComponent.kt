/*
 * Dagger component that injects GpsStatusReceiver using LocationModule's bindings plus what
 * AppComponent exposes. Its builder binds the passed receiver as a BroadcastReceiver instance, so
 * that receiver can itself be injected into the graph.
 */
package app.di

import android.content.BroadcastReceiver
import app.injector2.AppComponent
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import receiver.injection.ReceiverInjector
import receiver.injection.ReceiverInjectorBuilder

@Component(
    dependencies = [AppComponent::class],
    modules = [LocationModule::class],
)
interface LocationComponent : ReceiverInjector<GpsStatusReceiver> {
    @Component.Builder
    interface Builder : ReceiverInjectorBuilder<BroadcastReceiver, LocationComponent, AppDependencies> {
        @BindsInstance
        override fun inject(receiver: BroadcastReceiver): ReceiverInjectorBuilder<BroadcastReceiver, LocationComponent, AppDependencies>
    }
}
