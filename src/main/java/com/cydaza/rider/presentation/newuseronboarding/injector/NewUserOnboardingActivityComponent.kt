/*
 * Dagger component for the new-user onboarding screen, combining the bindings exposed by
 * UserComponent with NewUserOnboardingModule. Its builder binds the activity instance into the
 * graph, and inject then populates that activity's @Inject members.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(
    dependencies = [UserComponent::class],
    modules = [NewUserOnboardingModule::class]
)
interface NewUserOnboardingActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, NewUserOnboardingActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, NewUserOnboardingActivityComponent, AppDependencies>
    }

    override fun inject(newUserOnboardingActivity: AppCompatActivity)
}
