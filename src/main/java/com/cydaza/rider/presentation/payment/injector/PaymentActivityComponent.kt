/*
 * Declares the payment screen's Dagger graph. It combines the bindings exported by UserComponent
 * with the providers of the navigation and presenter modules, and those modules pull in further
 * modules through their includes.
 */
package com.cydaza.rider.presentation.payment.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [PaymentNavigationModule::class, PaymentPresenterModule::class]
)
interface PaymentActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface PaymentActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, PaymentActivityComponent, AppDependencies> {
        /**
         * Dagger adds the activity passed here to the graph. Building the component fails if it
         * was never set.
         */
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PaymentActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)
}
