/*
 * Dagger component for the discount detail screen: it takes shared bindings from UserComponent,
 * adds LoyaltyDiscountDetailModule and injects an AppCompatActivity.
 */
package com.cydaza.rider.presentation.loyalty.discountDetail.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(
    dependencies = [UserComponent::class],
    modules = [LoyaltyDiscountDetailModule::class]
)
interface LoyaltyDiscountDetailActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, LoyaltyDiscountDetailActivityComponent, AppDependencies> {
        // Binding the activity instance makes it available to the module's providers. It must be
        // set before the component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, LoyaltyDiscountDetailActivityComponent, AppDependencies>
    }
}
