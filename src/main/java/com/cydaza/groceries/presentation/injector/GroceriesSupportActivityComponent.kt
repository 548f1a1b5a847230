/*
 * Dagger component for the groceries support screen, built on AppComponent together with
 * SupportModule and ActivityModule. Its builder binds the activity through activity() before the
 * component is built.
 */
package com.cydaza.groceries.presentation.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import appinjection.AppComponent
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import groceriesmodules.ActivityModule
import groceriesmodules.SupportModule

@Component(
    dependencies = [AppComponent::class],
    modules = [SupportModule::class, ActivityModule::class]
)
interface GroceriesSupportActivityComponent : ActivityComponent {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // The bound AppCompatActivity is available to both SupportModule and ActivityModule.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
