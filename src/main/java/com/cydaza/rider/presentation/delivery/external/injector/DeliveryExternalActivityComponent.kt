/*
 * Dagger component that builds an activity-level graph from DeliveryExternalModule, drawing
 * anything else it needs from AppComponent. Its builder binds the activity given to setActivity as
 * an instance in the graph, and Dagger requires that call before the component is built.
 */
package com.cydaza.rider.presentation.delivery.external.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.injector2.AppComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

import deliveryexternal.DeliveryExternalModule

@Component(
    modules = [
        DeliveryExternalModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface DeliveryExternalActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, DeliveryExternalActivityComponent, AppDependencies> {
        // Returns the generic builder type, so chained calls continue on ActivityComponentBuilder
        // rather than on this Builder.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, DeliveryExternalActivityComponent, AppDependencies>
    }
}
