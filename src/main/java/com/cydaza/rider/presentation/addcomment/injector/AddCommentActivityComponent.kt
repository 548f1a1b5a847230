/*
 * Builds the Dagger graph that injects an AppCompatActivity from AddCommentModule plus whatever
 * UserComponent exposes; the builder takes the activity itself, which must be set before building.
 */
package com.cydaza.rider.presentation.addcomment.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [AddCommentModule::class],
    dependencies = [UserComponent::class],
)
interface AddCommentActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, AddCommentActivityComponent, AppDependencies> {
        // Binds the given activity into the graph as an AppCompatActivity, so providers can
        // request it.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AddCommentActivityComponent, AppDependencies>
    }
}
