/*
 * Builds and runs the injectors for activities, broadcast receivers and services. Each injection
 * looks up a builder Provider in a map keyed by the object's runtime class and casts it to the
 * concrete builder type. It then supplies the AppDependencies graph and the instance, builds the
 * injector and injects the instance. The three container interfaces are how a graph hands over
 * those maps. Because the key is the exact class, a subclass needs its own map entry.
 */
package app.injector2

import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import android.app.Service
import android.content.BroadcastReceiver
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Provider
import receiver.injection.ReceiverInjector
import receiver.injection.ReceiverInjectorBuilder
import service.ServiceInjector
import service.ServiceInjectorBuilder

class InjectorHelper {

    interface ActivityBuilderMapContainer<K : Class<*>, V> {
        val activityBuilders: Map<K, V>
    }

    interface ServiceBuilderMapContainer<K : Class<*>, V> {
        val serviceBuilders: Map<K, V>
    }

    interface ReceiverBuilderMapContainer<K : Class<*>, V> {
        val receiverBuilders: Map<K, V>
    }

    companion object {
        // Builders are registered per concrete class; the lookup fails if none was bound.
        @Suppress("UNCHECKED_CAST")
        fun <T : AppCompatActivity> injectActivity(
            builderMapContainer: ActivityBuilderMapContainer<*, *>,
            component: AppDependencies,
            activityClass: T,
        ): ActivityInjector<T> {
            val provider =
                builderMapContainer.activityBuilders[activityClass.javaClass] as Provider<ActivityInjectorBuilder<*, *, *>>
            // The type arguments in these casts are unchecked; only the raw builder type is
            // verified at runtime.
            val builder = provider.get() as ActivityInjectorBuilder<T, ActivityInjector<T>, AppDependencies>
            val injector = builder
                .setDependencyComponent(component)
                .setActivity(activityClass)
                .build()
            // The injector has already filled the activity's members when it is returned, so the
            // caller can keep it.
            injector.inject(activityClass)
            return injector
        }

        @Suppress("UNCHECKED_CAST")
        fun injectReceiver(
            builderMapContainer: ReceiverBuilderMapContainer<*, *>,
            component: AppDependencies,
            receiver: BroadcastReceiver,
        ) {
            val provider =
                builderMapContainer.receiverBuilders[receiver.javaClass] as Provider<ReceiverInjectorBuilder<*, *, *>>
            val builder =
                provider.get() as ReceiverInjectorBuilder<BroadcastReceiver, ReceiverInjector<BroadcastReceiver>, AppDependencies>
            // The receiver goes in twice: first to the builder's inject step, then to the built
            // injector, which fills its members.
            builder
                .dependencies(component)
                .inject(receiver)
                .build()
                .inject(receiver)
        }

        @Suppress("UNCHECKED_CAST")
        fun injectService(
            builderMapContainer: ServiceBuilderMapContainer<*, *>,
            component: AppDependencies,
            serviceClass: Service,
        ) {
            val provider =
                builderMapContainer.serviceBuilders[serviceClass.javaClass] as Provider<ServiceInjectorBuilder<*, *, *>>
            val builder = provider.get() as ServiceInjectorBuilder<Service, ServiceInjector<Service>, AppDependencies>
            // Unlike receivers, the service reaches the builder through service() and is then
            // injected by the built injector; nothing is returned.
            builder
                .dependencies(component)
                .service(serviceClass)
                .build()
                .inject(serviceClass)
        }
    }

}
