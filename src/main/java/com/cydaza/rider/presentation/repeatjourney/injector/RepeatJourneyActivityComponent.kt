/*
 * Dagger component that builds the object graph for an AppCompatActivity from the
 * application-level component plus RepeatJourneyActivityModule, and injects that activity.
 */
package com.cydaza.rider.presentation.repeatjourney.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent as ApplicationComponent

/**
 * The ApplicationComponent dependency exposes its provision methods to this graph, and the module
 * adds the remaining bindings.
 */
@Component(dependencies = [ApplicationComponent::class], modules = [RepeatJourneyActivityModule::class])
interface RepeatJourneyActivityComponent : ActivityComponent<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, RepeatJourneyActivityComponent, AppDependencies> {
        // @BindsInstance makes the given activity injectable inside this graph, so it must be set
        // before build.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, RepeatJourneyActivityComponent, AppDependencies>
    }
}
