/*
 * Dagger component that supplies an onboarding activity graph from ProductOnboardingModule plus
 * AppComponent. The activity is bound through the builder's setActivity, which Dagger requires
 * before building, and inject then fills its fields.
 */
package com.cydaza.rider.presentation.onboarding.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.injector2.AppComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

import onboardingmodule.ProductOnboardingModule

@Component(
    modules = [
        ProductOnboardingModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface ProductDynamicOnboardingActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, ProductDynamicOnboardingActivityComponent, AppDependencies> {
        // The returned type is the shared builder interface, not this Builder.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, ProductDynamicOnboardingActivityComponent, AppDependencies>
    }
}
