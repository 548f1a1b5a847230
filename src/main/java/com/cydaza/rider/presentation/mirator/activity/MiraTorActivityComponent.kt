/*
 * Dagger component that injects MiraTorActivity. It combines MiraTorActivityModule with what
 * AppDependencies exposes, and its builder takes the activity itself so bindings can use it.
 */
package com.cydaza.rider.presentation.mirator.activity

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
interface MiraTorActivityComponent : ActivityComponent<MiraTorActivity> {
    @Component.Builder
    interface Builder : ActivityComponentBuilder<MiraTorActivity, MiraTorActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: MiraTorActivity): ActivityComponentBuilder<MiraTorActivity, MiraTorActivityComponent, AppDependencies>
    }

    override fun inject(activity: MiraTorActivity)
}
