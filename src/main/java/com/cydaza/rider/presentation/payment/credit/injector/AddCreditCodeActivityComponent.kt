/*
 * Dagger component that injects the add-credit-code screen's AppCompatActivity, taking shared
 * bindings from UserComponent and screen bindings from AddCreditCodeModule. The activity must be
 * given to the builder through setActivity before build.
 */
package com.cydaza.rider.presentation.payment.credit.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [
        AddCreditCodeModule::class,
    ]
)
internal interface AddCreditCodeActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, AddCreditCodeActivityComponent, AppDependencies> {

        // Binds the passed activity as an AppCompatActivity instance in this graph.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AddCreditCodeActivityComponent, AppDependencies>
    }
}
