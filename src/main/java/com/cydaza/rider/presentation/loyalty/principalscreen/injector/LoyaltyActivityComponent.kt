/*
 * Declares the Dagger component for an activity, built on ApplicationComponent plus
 * LoyaltyActivityModule. Its builder receives the activity, and inject then fills the activity's
 * injected members.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import androidx.appcompat.app.AppCompatActivity
import appcomponent.ApplicationComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [ApplicationComponent::class], modules = [LoyaltyActivityModule::class])
interface LoyaltyActivityComponent : ActivityComponent<AppCompatActivity> {

    /**
     * The parameter is typed AppCompatActivity, which is the declared type Dagger uses to generate
     * member injection.
     */
    override fun inject(activity: AppCompatActivity)
    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, LoyaltyActivityComponent, AppDependencies> {

        // @BindsInstance exposes the given activity as an AppCompatActivity binding, so Dagger
        // requires it to be supplied before the component is created.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, LoyaltyActivityComponent, AppDependencies>
    }

}
