package com.cydaza.rider.presentation.ralnorio.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * The component depends on UserComponent for shared bindings. The activity enters the graph only
 * through setActivity on the builder.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [RalnoRioDetailsModule::class]
)
interface RalnoRioDetailsActivityComponent: ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, RalnoRioDetailsActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, RalnoRioDetailsActivityComponent, AppDependencies>
    }
}
