/*
 * Dagger component for the permission requester flow. It draws its bindings from UserComponent
 * plus PermissionRequesterModule and ProfileModule. It injects through the shared ActivityInjector
 * contract typed on AppCompatActivity.
 */
package com.cydaza.rider.permission

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [
        PermissionRequesterModule::class,
        ProfileModule::class,
    ],
)
interface PermissionRequesterActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, PermissionRequesterActivityComponent, AppDependencies> {
        // BindsInstance exposes the given activity as an AppCompatActivity binding to both
        // modules; it has to be set on the builder before the component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PermissionRequesterActivityComponent, AppDependencies>
    }
}
