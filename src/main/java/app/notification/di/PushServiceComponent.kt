/*
 * Dagger component that injects CydazaFirebaseMessagingService. It takes app-wide objects from
 * AppComponent and push bindings from NotificationModule. Its builder requires the Service
 * instance, which is bound through @BindsInstance so that provided objects can depend on Service.
 */
package app.notification.di

import android.app.Service
import app.injector2.AppComponent
import app.injector2.AppDependencies
import com.cydaza.rider.push.CydazaFirebaseMessagingService
import dagger.BindsInstance
import dagger.Component
import service.ServiceInjector
import service.ServiceInjectorBuilder

@Component(dependencies = [AppComponent::class], modules = [NotificationModule::class])
internal interface PushServiceComponent :
    ServiceInjector<CydazaFirebaseMessagingService> {

    @Component.Builder
    interface Builder : ServiceInjectorBuilder<Service, PushServiceComponent, AppDependencies> {
        @BindsInstance
        override fun service(service: Service): ServiceInjectorBuilder<Service, PushServiceComponent, AppDependencies>
    }
}
