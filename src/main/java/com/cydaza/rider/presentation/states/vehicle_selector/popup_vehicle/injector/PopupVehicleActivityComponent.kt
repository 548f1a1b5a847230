/*
 * Dagger component that builds the popup vehicle object graph from AppDependencies and a popup
 * vehicle module, then injects an AppCompatActivity. The module comes from the checkout package
 * under an alias. The Builder takes the activity through setActivity, which puts it into the graph
 * so the module's providers can use it.
 */
package com.cydaza.rider.presentation.states.vehicle_selector.popup_vehicle.injector

import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector.PopupVehicleModule as PopupVehicleActivityModule
import dagger.BindsInstance
import dagger.Component
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

@Component(
    dependencies = [AppDependencies::class],
    modules = [PopupVehicleActivityModule::class]
)
interface PopupVehicleActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, PopupVehicleActivityComponent, AppDependencies> {
        // Makes the passed activity injectable wherever the graph asks for AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, PopupVehicleActivityComponent, AppDependencies>
    }
}
