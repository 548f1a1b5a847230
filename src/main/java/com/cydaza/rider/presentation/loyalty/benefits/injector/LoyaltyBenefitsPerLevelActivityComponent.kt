/*
 * Declares the Dagger component that injects an AppCompatActivity using BenefitsPerLevelModule
 * plus whatever UserComponent exposes, created through a builder that receives the activity.
 */
package com.cydaza.rider.presentation.loyalty.benefits.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [BenefitsPerLevelModule::class]
)
/**
 * Implementing ActivityInjector lets callers inject the activity through the shared injector
 * interface.
 */
interface LoyaltyBenefitsPerLevelActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface LoyaltyBenefitsPerLevelActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, LoyaltyBenefitsPerLevelActivityComponent, AppDependencies> {

        // @BindsInstance puts the given activity into the graph, so any binding here can request
        // AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, LoyaltyBenefitsPerLevelActivityComponent, AppDependencies>
    }
}
