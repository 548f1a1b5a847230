/*
 * Builder contract for an activity component: the activity is bound into the graph as an instance,
 * an AppDependencies component is passed in, and build returns the ActivityInjector.
 */
package app.component

import androidx.appcompat.app.AppCompatActivity
import app.injector2.AppDependencies
import dagger.BindsInstance

interface ActivityInjectorBuilder<ACTIVITY : AppCompatActivity, COMPONENT : ActivityInjector<*>, DEPENDENCY_COMPONENT : AppDependencies> {
    @BindsInstance
    fun setActivity(activity: ACTIVITY): ActivityInjectorBuilder<ACTIVITY, COMPONENT, DEPENDENCY_COMPONENT>

    fun setDependencyComponent(dependencyComponent: DEPENDENCY_COMPONENT): ActivityInjectorBuilder<ACTIVITY, COMPONENT, DEPENDENCY_COMPONENT>

    fun build(): COMPONENT
}
