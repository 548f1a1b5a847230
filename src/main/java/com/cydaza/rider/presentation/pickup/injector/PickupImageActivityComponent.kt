/*
 * Dagger component that injects an AppCompatActivity for the pickup image screen, taking its
 * bindings from PickupImageModule and UserComponent.
 */
package com.cydaza.rider.presentation.pickup.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [UserComponent::class], modules = [PickupImageModule::class])
interface PickupImageActivityComponent: ActivityInjector<AppCompatActivity> {
    override fun inject(target: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, PickupImageActivityComponent, AppDependencies> {
        // Binds the given activity into the graph; Dagger requires it to be set before the
        // component is built.
        @BindsInstance
        override fun setActivity(target: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PickupImageActivityComponent, AppDependencies>
    }
}
