/*
 * Declares the Dagger component that injects the account screen's activity. It combines the
 * account and menu modules with the bindings that UserComponent exposes, and it must be built
 * through the builder below before inject is called.
 */
package com.cydaza.rider.presentation.personalize.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.di15.MenuModule
import app.myaccount.di.MyAccountModule
import app.injector2.UserComponent

@Component(
    modules = [
        MyAccountModule::class,
        MenuModule::class,
    ],
    dependencies = [UserComponent::class],
)
interface MyAccountActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, MyAccountActivityComponent, AppDependencies> {

        // Through @BindsInstance, the given activity itself becomes part of the graph, so
        // providers in either module can ask for AppCompatActivity.
        @BindsInstance
        override fun setActivity(context: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, MyAccountActivityComponent, AppDependencies>

    }

}
