package com.cydaza.rider.presentation.idverification.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * The component depends on UserComponent for shared bindings. The activity enters the graph only
 * through withActivity on the builder.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [IdVerificationModule::class]
)
interface IdVerificationActivityComponent : ActivityInjector {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder {
        @BindsInstance
        override fun withActivity(activity: AppCompatActivity): ActivityInjectorBuilder
    }
}
