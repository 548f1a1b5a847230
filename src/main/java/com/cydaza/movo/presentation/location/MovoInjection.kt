package com.cydaza.movo.presentation.location

import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.base.inject

/** RiderApplication.inject, under the name the force-location screen calls it by. */
fun RiderApplication.Companion.injectModule(activity: AppCompatActivity, module: ActivityModule) = inject(activity, module)
