/*
 * Dagger component that performs member injection on an AppCompatActivity. It uses the
 * ChangePasswordModule bindings plus those exposed by UserComponent, and its builder takes the
 * activity as a bound instance.
 */
package com.cydaza.rider.presentation.profile.changepassword.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        UserComponent::class
    ],
    modules = [
        ChangePasswordModule::class
    ]
)
interface ChangePasswordActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, ChangePasswordActivityComponent, AppDependencies> {
        // @BindsInstance puts the passed activity into the graph as AppCompatActivity, so it has
        // to be set before the component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ChangePasswordActivityComponent, AppDependencies>
    }
}
