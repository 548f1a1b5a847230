package com.cydaza.rider.injector.abstraction.activity

import android.app.Activity

/**
 * Base of the per-activity modules: each is built with the activity it serves.
 */
abstract class ActivityModule(val activity: Activity)
