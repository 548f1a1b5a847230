/*
 * Dagger component that injects an AppCompatActivity from WebModule's bindings plus whatever
 * UserComponent exposes.
 */
package com.cydaza.rider.web.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(dependencies = [UserComponent::class], modules = [WebModule::class])
interface WebActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, WebActivityComponent, AppDependencies> {
        // The activity passed here is bound as AppCompatActivity for the whole component through
        // @BindsInstance.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, WebActivityComponent, AppDependencies>
    }
}
