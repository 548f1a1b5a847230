/*
 * Dagger component for the profile screen. It injects an AppCompatActivity from
 * ProfileActivityModule, ProfileDefaultsModule and UserComponent's exposed bindings, with the
 * activity supplied through the builder.
 */
package com.cydaza.rider.presentation.profile.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [UserComponent::class],
        modules = [
            ProfileActivityModule::class,
            ProfileDefaultsModule::class
        ])
interface ProfileActivityComponent : ActivityInjector<AppCompatActivity> {

    /**
     * Dagger injects only the members declared on AppCompatActivity and its supertypes, not fields
     * added by a subclass that is passed in.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, ProfileActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ProfileActivityComponent, AppDependencies>
    }

}
