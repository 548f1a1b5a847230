/*
 * Declares a Dagger component for the admin activity that draws upstream bindings from a
 * UserComponent and its own bindings from AdminAuthActivityModule and AdminAuthFeaturesModule. The
 * builder must receive the activity before the component is built and inject runs.
 */
package com.cydaza.rider.presentation.admin.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [UserComponent::class], modules = [AdminAuthActivityModule::class, AdminAuthFeaturesModule::class])
interface AdminAuthActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface AdminAuthActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, AdminAuthActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AdminAuthActivityComponent, AppDependencies>
    }


    override fun inject(activity: AppCompatActivity)
}
