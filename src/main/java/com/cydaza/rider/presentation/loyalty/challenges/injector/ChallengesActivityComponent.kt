/*
 * Declares a Dagger component that takes outside bindings from ChallengesDependencies and its own
 * from ChallengesActivityModule, then injects fields into an AppCompatActivity.
 */
package com.cydaza.rider.presentation.loyalty.challenges.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import ln.ChallengesDependencies
import mn.ChallengesActivityInjector
import mn.ChallengesActivityInjectorBuilder

@Component(
    dependencies = [ChallengesDependencies::class],
    modules = [ChallengesActivityModule::class]
)
interface ChallengesActivityComponent : ChallengesActivityInjector {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ChallengesActivityInjectorBuilder {
        // @BindsInstance puts the given activity into the graph, so module bindings can depend on
        // AppCompatActivity.
        override fun activity(
            @BindsInstance
            activity: AppCompatActivity
        ): ChallengesActivityInjectorBuilder
    }
}
