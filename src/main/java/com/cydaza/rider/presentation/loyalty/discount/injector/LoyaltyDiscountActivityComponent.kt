/*
 * Declares the Dagger component for an activity, built on top of ApplicationComponent with
 * LoyaltyDiscountActivityModule. The activity reaches the graph through the builder, and inject
 * then fills that activity's injected members.
 */
package com.cydaza.rider.presentation.loyalty.discount.injector

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import androidx.appcompat.app.AppCompatActivity
import appcomponent.ApplicationComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [ApplicationComponent::class], modules = [LoyaltyDiscountActivityModule::class])
interface LoyaltyDiscountActivityComponent : ActivityComponent<AppCompatActivity> {

    /**
     * The activity type is fixed to AppCompatActivity, which is the declared type Dagger generates
     * member injection for.
     */
    override fun inject(activity: AppCompatActivity)
    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, LoyaltyDiscountActivityComponent, AppDependencies> {

        // @BindsInstance adds the passed activity to the graph as an AppCompatActivity binding, so
        // Dagger requires it to be set before the component is created.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, LoyaltyDiscountActivityComponent, AppDependencies>
    }

}
