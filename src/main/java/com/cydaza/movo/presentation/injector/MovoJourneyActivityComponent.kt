/*
 * Declares the Dagger component for the journey activity. It takes bindings from AppComponent and
 * the asset-sharing and journey-presenter modules, binds the AppCompatActivity given to its
 * builder as an instance, and injects that activity.
 */
package com.cydaza.movo.presentation.injector

import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import androidx.appcompat.app.AppCompatActivity
import appinjection.AppComponent
import dagger.BindsInstance
import dagger.Component
import injection.AssetSharingJourneyModule
import injection.JourneyPresenterModule

@Component(
    dependencies = [AppComponent::class],
    modules = [AssetSharingJourneyModule::class, JourneyPresenterModule::class]
)
interface MovoJourneyActivityComponent : ActivityComponent {

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }

    override fun inject(activity: AppCompatActivity)
}
