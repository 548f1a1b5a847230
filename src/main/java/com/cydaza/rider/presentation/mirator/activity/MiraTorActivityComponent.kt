package com.cydaza.rider.presentation.mirator.activity

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import app.injector2.AppDependencies as ActivityDependencies
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

@Component(
    dependencies = [ActivityDependencies::class],
    modules = [MiraTorActivityModule::class]
)
interface MiraTorActivityComponent : ActivityComponent<AppCompatActivity> {
    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, MiraTorActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, MiraTorActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)
}
