package com.cydaza.groceries.presentation.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import appinjection.AppComponent
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import groceriesmodules.ActivityModule
import groceriesmodules.ContactModule

/**
 * Graph for the contact screen: ContactModule and ActivityModule, plus whatever AppComponent
 * exposes.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [ContactModule::class, ActivityModule::class]
)
interface GroceriesContactActivityComponent : ActivityComponent {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // The activity passed here becomes injectable as AppCompatActivity inside this graph.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
