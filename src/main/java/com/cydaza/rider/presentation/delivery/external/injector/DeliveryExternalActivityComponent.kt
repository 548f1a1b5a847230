package com.cydaza.rider.presentation.delivery.external.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import injection.AppComponent

import activitycomponent.ActivityComponent
import activitycomponent.ActivityComponentBuilder

import deliveryexternal.DeliveryExternalModule

@Component(
    modules = [
        DeliveryExternalModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
/**
 * Activity-scoped graph from DeliveryExternalModule on top of AppComponent; the builder binds the
 * activity so the module can inject it.
 */
interface DeliveryExternalActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
