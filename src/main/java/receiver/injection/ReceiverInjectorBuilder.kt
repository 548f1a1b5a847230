/*
 * Dagger component builder for a receiver injector. It binds the receiver instance through
 * @BindsInstance and takes the app dependency component; each setter returns the builder for
 * chaining, and build returns the component.
 */
package receiver.injection

import android.content.BroadcastReceiver
import app.injector2.AppDependencies
import dagger.BindsInstance

interface ReceiverInjectorBuilder<RECEIVER : BroadcastReceiver,
    COMPONENT : ReceiverInjector<*>,
    DEPENDENCY_COMPONENT : AppDependencies> {

    @BindsInstance fun inject(receiver: RECEIVER): ReceiverInjectorBuilder<RECEIVER, COMPONENT, DEPENDENCY_COMPONENT>

    fun dependencies(dependencyComponent: DEPENDENCY_COMPONENT): ReceiverInjectorBuilder<RECEIVER, COMPONENT, DEPENDENCY_COMPONENT>

    fun build(): COMPONENT
}
