package com.cydaza.rider.loyalty.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Injects the Cydaza Club screens (the club home, its enrollment flow, the benefits by level) from the user's graph: their view
 * model factories, built on the API definitions of CydazaClubModule.
 */
@Component(modules = [CydazaClubModule::class], dependencies = [UserComponent::class])
interface CydazaClubActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, CydazaClubActivityComponent, AppDependencies> {

        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, CydazaClubActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)
}
