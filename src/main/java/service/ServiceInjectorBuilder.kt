/*
 * Builder for a service's injector component, given the service and the app dependencies before
 * build.
 */
package service

import android.app.Service
import app.injector2.AppDependencies
import dagger.BindsInstance

interface ServiceInjectorBuilder<
    SERVICE : Service,
    COMPONENT : ServiceInjector<*>,
    DEPENDENCY_COMPONENT : AppDependencies
    > {

    // Makes this service instance injectable inside the built component.
    @BindsInstance
    fun service(service: SERVICE): ServiceInjectorBuilder<SERVICE, COMPONENT, DEPENDENCY_COMPONENT>

    fun dependencies(component: DEPENDENCY_COMPONENT): ServiceInjectorBuilder<SERVICE, COMPONENT, DEPENDENCY_COMPONENT>

    fun build(): COMPONENT
}
