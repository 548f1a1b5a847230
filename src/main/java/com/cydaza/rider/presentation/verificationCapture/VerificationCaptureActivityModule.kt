package com.cydaza.rider.presentation.verificationCapture

import com.cydaza.rider.injector.abstraction.activity.ActivityModule

/** The verification capture activity's module: built with the activity it serves. */
class VerificationCaptureActivityModule(val captureActivity: VerificationCaptureActivity) : ActivityModule(captureActivity)
