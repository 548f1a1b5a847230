/*
 * Dagger component that injects the help screen's activity, using MovoHelpActivityModule plus
 * bindings exposed by AppComponent.
 */
package com.cydaza.movo.presentation.help.injector

import androidx.appcompat.app.AppCompatActivity
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import dagger.BindsInstance
import dagger.Component
import app.AppComponent
import helpmodules.MovoHelpActivityModule

@Component(
    modules = [MovoHelpActivityModule::class],
    dependencies = [
        AppComponent::class
    ]
)
interface MovoHelpActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface MovoHelpActivityComponentBuilder : ActivityComponentBuilder {

        // The activity handed to the builder becomes an injectable AppCompatActivity within this
        // graph.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
