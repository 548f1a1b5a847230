/*
 * Declares a Dagger component that takes shared bindings from ApplicationComponent, adds those of
 * PopupVehicleModule, and injects them into an AppCompatActivity.
 */
package com.cydaza.rider.presentation.states.checkout.features.popup_vehicle.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.Component
import unnamed.ActivityComponent
import unnamed.ApplicationComponent
import unnamed.PopupVehicleModule

@Component(dependencies = [ApplicationComponent::class], modules = [PopupVehicleModule::class])
interface PopupVehicleActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

}
