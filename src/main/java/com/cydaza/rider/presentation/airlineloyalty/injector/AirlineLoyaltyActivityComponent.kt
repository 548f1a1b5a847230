/*
 * Declares the Dagger component that injects an activity for the airline-loyalty screen. It takes
 * its bindings from UserComponent and AirlineLoyaltyModule.
 */
package com.cydaza.rider.presentation.airlineloyalty.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(dependencies = [UserComponent::class], modules = [AirlineLoyaltyModule::class])
interface AirlineLoyaltyActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, AirlineLoyaltyActivityComponent, AppDependencies> {
        // Binds the given activity as an instance in the graph, so providers can take it as a
        // parameter.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AirlineLoyaltyActivityComponent, AppDependencies>
    }
}
