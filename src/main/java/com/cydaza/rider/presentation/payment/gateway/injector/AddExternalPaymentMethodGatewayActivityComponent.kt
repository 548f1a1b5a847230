/*
 * Injects the gateway activity, typed as AppCompatActivity, from
 * AddExternalPaymentMethodGatewayModule and from what UserComponent exposes. The Builder binds the
 * activity instance into the graph, so it has to be set before the component is built.
 */
package com.cydaza.rider.presentation.payment.gateway.injector

import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(
        modules = [AddExternalPaymentMethodGatewayModule::class],
        dependencies = [UserComponent::class]
)
interface AddExternalPaymentMethodGatewayActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(addExternalPaymentMethodGatewayActivity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, AddExternalPaymentMethodGatewayActivityComponent, AppDependencies> {
        // BindsInstance makes the activity passed here injectable as AppCompatActivity for the
        // module's providers.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AddExternalPaymentMethodGatewayActivityComponent, AppDependencies>
    }
}
