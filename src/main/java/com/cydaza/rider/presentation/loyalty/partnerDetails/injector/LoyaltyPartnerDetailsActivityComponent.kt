/*
 * Declares the Dagger graph for the loyalty partner details screen. Its bindings come from
 * LoyaltyPartnerDetailsModule plus what UserComponent exposes, and the builder takes the activity
 * instance before the component is built.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [UserComponent::class], modules = [LoyaltyPartnerDetailsModule::class])
interface LoyaltyPartnerDetailsActivityComponent : ActivityInjector<AppCompatActivity> {

    /**
     * Dagger generates this method. It fills the injectable members visible on the declared
     * parameter type.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, LoyaltyPartnerDetailsActivityComponent, AppDependencies> {
        // @BindsInstance puts the supplied activity into the graph, where it becomes available to
        // the module's providers.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, LoyaltyPartnerDetailsActivityComponent, AppDependencies>
    }
}
