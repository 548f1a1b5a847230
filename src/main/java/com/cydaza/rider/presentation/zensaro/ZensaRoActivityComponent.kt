/*
 * Dagger component that injects the ZensaRo activity from ZensaRoModule, ZensaRoPresentersModule
 * and the bindings UserComponent exposes. The builder's @BindsInstance setActivity puts the
 * AppCompatActivity into the graph, so it must be called before build.
 */
package com.cydaza.rider.presentation.zensaro

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Activity graph that depends on UserComponent. ZensaRoModule supplies the navigators and
 * the presenter.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [
        ZensaRoModule::class,
        ZensaRoPresentersModule::class
    ]
)
interface ZensaRoActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, ZensaRoActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ZensaRoActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)
}
