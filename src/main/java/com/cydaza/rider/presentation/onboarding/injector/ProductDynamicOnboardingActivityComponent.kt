package com.cydaza.rider.presentation.onboarding.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import injection.AppComponent

import activitycomponent.ActivityComponent
import activitycomponent.ActivityComponentBuilder

import onboardingmodule.ProductOnboardingModule

@Component(
    modules = [
        ProductOnboardingModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
/**
 * Activity-scoped graph from ProductOnboardingModule on top of AppComponent; the builder binds the
 * activity as an injectable instance.
 */
interface ProductDynamicOnboardingActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
