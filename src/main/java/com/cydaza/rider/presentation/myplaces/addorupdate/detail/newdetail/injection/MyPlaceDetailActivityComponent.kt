/*
 * Dagger component that builds the place detail activity's graph from what ApplicationComponent
 * exposes plus MyPlaceDetailModule, and offers member injection for an AppCompatActivity.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.newdetail.injection

import androidx.appcompat.app.AppCompatActivity
import dagger.Component
import unnamed.ActivityComponent
import unnamed.ApplicationComponent
import unnamed.MyPlaceDetailModule

@Component(
    dependencies = [ApplicationComponent::class],
    modules = [MyPlaceDetailModule::class]
)
interface MyPlaceDetailActivityComponent : ActivityComponent {
    override fun inject(target: AppCompatActivity)
}
