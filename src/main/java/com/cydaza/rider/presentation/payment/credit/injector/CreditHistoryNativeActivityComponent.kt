/*
 * Dagger component for the native credit history screen, injecting its AppCompatActivity from
 * UserComponent bindings plus CreditHistoryNativeModule. setActivity must be called on the builder
 * first so the activity is part of the graph.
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
    modules = [CreditHistoryNativeModule::class]
)
internal interface CreditHistoryNativeActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, CreditHistoryNativeActivityComponent, AppDependencies> {

        // The passed activity becomes an AppCompatActivity binding inside this component.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, CreditHistoryNativeActivityComponent, AppDependencies>
    }
}
