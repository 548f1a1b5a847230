/*
 * Dagger component for the loyalty next-level screen. It combines UserComponent's exposed bindings
 * with LoyaltyNextLevelModule and injects into the activity given to its builder.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector

import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(dependencies = [UserComponent::class], modules = [LoyaltyNextLevelModule::class])
interface LoyaltyNextLevelActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, LoyaltyNextLevelActivityComponent, AppDependencies> {

        // Binds the activity into the graph as AppCompatActivity. Dagger's generated build()
        // throws if setActivity was skipped.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, LoyaltyNextLevelActivityComponent, AppDependencies>
    }
}
