package com.cydaza.rider.presentation.states.vehicle_selector.popup_vehicle.injector

import androidx.appcompat.app.AppCompatActivity
import cn.AppDependencies
import dagger.BindsInstance
import dagger.Component
import dn.ActivityComponent
import dn.ActivityComponentBuilder

@Component(
    dependencies = [AppDependencies::class],
    modules = [PopupVehicleActivityModule::class]
)
interface PopupVehicleActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // BindsInstance puts this activity into the graph, so module providers can take an
        // AppCompatActivity parameter.
        @BindsInstance
        override fun bindActivity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
