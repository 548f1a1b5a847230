package com.cydaza.rider.presentation.loyalty.principalscreen.injector

import activitycomponent.ActivityComponent
import activitycomponent.ActivityComponentBuilder
import androidx.appcompat.app.AppCompatActivity
import appcomponent.ApplicationComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Depends on ApplicationComponent, so bindings come from there and from LoyaltyActivityModule. The
 * builder must receive the activity before build.
 */
@Component(dependencies = [ApplicationComponent::class], modules = [LoyaltyActivityModule::class])
interface LoyaltyActivityComponent : ActivityComponent {

    /**
     * Dagger injects by the declared parameter type, so members declared only on an activity
     * subclass are not reached here.
     */
    override fun inject(activity: AppCompatActivity)
    @Component.Builder
    interface Builder : ActivityComponentBuilder {

        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder
    }

}
