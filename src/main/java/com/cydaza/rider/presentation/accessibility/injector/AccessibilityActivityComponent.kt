/*
 * Declares a Dagger component that injects an AppCompatActivity with the accessibility
 * presentation bindings and takes its remaining dependencies from UserComponent. Its builder binds
 * the activity instance into the graph before the component is built.
 */
package com.cydaza.rider.presentation.accessibility.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [UserComponent::class], modules = [AccessibilityPresentationModule::class])
interface AccessibilityActivityComponent : ActivityInjector<AppCompatActivity> {
    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, AccessibilityActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AccessibilityActivityComponent, AppDependencies>
    }
    override fun inject(activity: AppCompatActivity)
}
