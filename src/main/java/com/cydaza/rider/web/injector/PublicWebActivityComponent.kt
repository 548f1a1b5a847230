/*
 * Dagger component that injects an AppCompatActivity from PublicWebModule's bindings plus whatever
 * AppComponent exposes.
 */
package com.cydaza.rider.web.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.AppComponent

@Component(dependencies = [AppComponent::class], modules = [PublicWebModule::class])
interface PublicWebActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, PublicWebActivityComponent, AppDependencies> {
        // @BindsInstance puts the given activity into this graph, so any binding here can request
        // AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PublicWebActivityComponent, AppDependencies>
    }
}
