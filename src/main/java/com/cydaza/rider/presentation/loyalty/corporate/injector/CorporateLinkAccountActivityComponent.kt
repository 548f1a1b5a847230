/*
 * Declares a Dagger component that injects an AppCompatActivity, taking parent bindings from
 * UserComponent and its own from CorporateLinkAccountModule and the modules that module includes.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [UserComponent::class], modules = [(CorporateLinkAccountModule::class)])
interface CorporateLinkAccountActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface CorporateLinkAccountActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, CorporateLinkAccountActivityComponent, AppDependencies> {
        // Binds the given instance into the graph under the AppCompatActivity type only, so it
        // must be called before the component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, CorporateLinkAccountActivityComponent, AppDependencies>
    }
}
