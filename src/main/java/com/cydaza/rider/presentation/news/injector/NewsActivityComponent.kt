/*
 * Dagger component for the news screen. It draws on the bindings that UserComponent exposes plus
 * those of NewsModule. Its builder takes the activity as an instance bound into the graph, and
 * inject then fills that activity's @Inject members.
 */
package com.cydaza.rider.presentation.news.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(dependencies = [UserComponent::class], modules = [NewsModule::class])
interface NewsActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, NewsActivityComponent, AppDependencies> {

        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, NewsActivityComponent, AppDependencies>
    }

    override fun inject(newsActivity: AppCompatActivity)
}
