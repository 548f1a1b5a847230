/*
 * Dagger component that injects an AppCompatActivity on the contact screen. Its builder is typed
 * with AppDependencies and must receive the activity through setActivity. The activity is then
 * bound as an instance, so ContactModule bindings can request it directly.
 */
package com.cydaza.groceries.presentation.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component
import groceriesmodules.ContactModule

/**
 * Graph for the contact screen: ContactModule, plus what the rider's UserComponent exposes.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [ContactModule::class]
)
interface GroceriesContactActivityComponent : ActivityComponent<AppCompatActivity> {
    /**
     * The parameter type is AppCompatActivity, so members injection is generated for that type.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, GroceriesContactActivityComponent, AppDependencies> {
        // @BindsInstance puts the given activity into the graph as an AppCompatActivity binding.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, GroceriesContactActivityComponent, AppDependencies>
    }
}
