/*
 * Dagger component that injects the company screen's activity, using MyCompanyActivityModule plus
 * whatever UserComponent exposes as provision methods.
 */
package com.cydaza.rider.presentation.company.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [MyCompanyActivityModule::class],
    dependencies = [UserComponent::class]
)
interface MyCompanyActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, MyCompanyActivityComponent, AppDependencies> {
        // @BindsInstance places the passed activity in the graph as AppCompatActivity, so it must
        // be set before build() and modules can request it directly.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, MyCompanyActivityComponent, AppDependencies>
    }
}
