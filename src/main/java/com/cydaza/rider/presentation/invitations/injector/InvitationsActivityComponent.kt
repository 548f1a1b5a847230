/*
 * Dagger component that injects the invitations activity, using the activity and view-model
 * modules plus the bindings UserComponent exposes as a component dependency. The builder's
 * @BindsInstance setActivity puts the AppCompatActivity into the graph, so the builder must
 * receive the activity before build is called.
 */
package com.cydaza.rider.presentation.invitations.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        InvitationsActivityModule::class,
        InvitationsViewModelModule::class
    ],
    dependencies = [
        UserComponent::class
    ]
)
interface InvitationsActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, InvitationsActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, InvitationsActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)
}
