package com.cydaza.rider.presentation.mirator

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import trustedcontactinjector.MiraTorEmptyModule

import app.injector2.AppComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

/**
 * Dagger component for the empty trusted contact activity. An AppComponent must be supplied when
 * it is built.
 */
@Component(
    modules = [MiraTorEmptyModule::class],
    dependencies = [AppComponent::class]
)
interface MiraTorEmptyActivityComponent : ActivityComponent<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface MiraTorEmptyActivityBuilder : ActivityComponentBuilder<AppCompatActivity, MiraTorEmptyActivityComponent, AppDependencies> {
        // Binds the given activity into this graph, so it can be injected.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, MiraTorEmptyActivityComponent, AppDependencies>
    }
}
