/*
 * Dagger component that injects the activity and DocumentOnBoardingFragment. It draws bindings
 * from the two modules plus whatever UserComponent exposes, and the builder must receive the
 * activity before build.
 */
package com.cydaza.movo.presentation.tordaTro.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.documents.onboarding.DocumentOnBoardingFragment
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
        dependencies = [UserComponent::class],
        modules = [
            TordaTroActivityModule::class,
            TordaTroPresenterModule::class
        ])
interface TordaTroActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface ComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, TordaTroActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, TordaTroActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)

    fun inject(fragment: DocumentOnBoardingFragment)
}
