package com.cydaza.rider.presentation.mirator.activity

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import ln.ActivityDependencies
import mn.ActivityComponent
import mn.ActivityComponentBuilder

@Component(
    dependencies = [ActivityDependencies::class],
    modules = [MiraTorActivityModule::class]
)
interface MiraTorActivityComponent : ActivityComponent {
    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }

    override fun inject(activity: AppCompatActivity)
}
