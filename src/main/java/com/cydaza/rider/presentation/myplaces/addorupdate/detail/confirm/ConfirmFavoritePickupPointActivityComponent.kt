/*
 * Dagger component that injects the confirm-pickup activity. It takes dependencies from
 * UserComponent and bindings from ConfirmFavoritePickupPointModule. Its builder binds the activity
 * instance through setActivity, so the activity is in the graph for any binding that asks for it.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
        dependencies = [UserComponent::class],
        modules = [ConfirmFavoritePickupPointModule::class]
)
interface ConfirmFavoritePickupPointActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, ConfirmFavoritePickupPointActivityComponent, AppDependencies> {
        @BindsInstance override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ConfirmFavoritePickupPointActivityComponent, AppDependencies>
    }

}
