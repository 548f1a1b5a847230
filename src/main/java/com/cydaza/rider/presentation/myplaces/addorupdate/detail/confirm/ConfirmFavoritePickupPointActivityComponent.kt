package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Built on UserComponent. The builder binds the activity instance so that providers in the module
 * can depend on it.
 */
@Component(
        dependencies = [UserComponent::class],
        modules = [ConfirmFavoritePickupPointModule::class]
)
interface ConfirmFavoritePickupPointActivityComponent : ActivityInjector {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder {
        @BindsInstance override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder
    }

}
