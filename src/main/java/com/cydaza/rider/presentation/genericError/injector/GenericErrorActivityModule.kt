package com.cydaza.rider.presentation.genericError.injector

import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.genericError.GenericErrorActivity

/** The generic error activity's module: built with the activity it serves. */
class GenericErrorActivityModule(val errorActivity: GenericErrorActivity) : ActivityModule(errorActivity)
