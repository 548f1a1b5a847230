/*
 * Dagger component that injects an AppCompatActivity for the contact-driver screen, drawing its
 * dependencies from UserComponent and its bindings from ContactDriverModule. The builder's
 * setActivity binds that activity into the graph, and Dagger will not build the component until it
 * is supplied; inject then fills the activity's fields.
 */
package com.cydaza.rider.presentation.contactdriver.injector

import androidx.appcompat.app.AppCompatActivity
import app.injector2.UserComponent
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        UserComponent::class
    ],
    modules = [ContactDriverModule::class]
)
interface ContactDriverActivityComponent : ActivityInjector<AppCompatActivity> {
    @Component.Builder
    interface ActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, ContactDriverActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ContactDriverActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)
}
