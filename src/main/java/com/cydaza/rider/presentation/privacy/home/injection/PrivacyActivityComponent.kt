package com.cydaza.rider.presentation.privacy.home.injection

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import androidx.appcompat.app.AppCompatActivity
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Graph for the privacy home screen. It pulls shared bindings from UserComponent (the rider's session) and adds those of
 * PrivacyActivityModule.
 */
@Component(
    dependencies = [
        UserComponent::class
    ],
    modules = [PrivacyActivityModule::class]
)
interface PrivacyActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, PrivacyActivityComponent, AppDependencies> {
        // The activity passed here becomes injectable, so module providers can take it as a
        // parameter.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, PrivacyActivityComponent, AppDependencies>
    }

}
