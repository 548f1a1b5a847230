/*
 * Dagger component for the follow-up screen, built on AppComponent rather than a user-scoped
 * component. It combines three modules: follow-up data, the presenter and navigation. Its
 * non-generic builder receives the activity through activity() and binds it as an instance.
 */
package com.cydaza.groceries.presentation.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import appinjection.AppComponent
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import groceriesmodules.FollowUpModule
import groceriesmodules.FollowUpPresenterModule
import navigation.FollowUpNavigationModule

@Component(
    dependencies = [AppComponent::class],
    modules = [FollowUpModule::class,
              FollowUpPresenterModule::class,
              FollowUpNavigationModule::class]
  )
interface GroceriesFollowUpActivityComponent : ActivityComponent {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // The bound activity is available to all three modules, including the navigation module.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
