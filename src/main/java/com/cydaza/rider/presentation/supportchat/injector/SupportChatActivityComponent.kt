/*
 * Dagger component that injects the support chat AppCompatActivity, taking dependencies from
 * UserComponent and bindings from the view model and app link modules.
 */
package com.cydaza.rider.presentation.supportchat.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.di12.AppLinkModule
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [
        ViewModelModule::class,
        AppLinkModule::class
    ]
)
interface SupportChatActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, SupportChatActivityComponent, AppDependencies> {
        // Puts the given activity into the graph, so providers can request it as
        // AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, SupportChatActivityComponent, AppDependencies>
    }
}
