package com.cydaza.groceries.presentation.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import appinjection.AppComponent
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import groceriesmodules.SelectPlacesModule

/**
 * Places graph: only SelectPlacesModule, with AppComponent as dependency.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [SelectPlacesModule::class]
)
interface GroceriesSelectPlacesActivityComponent : ActivityComponent {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // Binds the given activity as AppCompatActivity inside this graph.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
