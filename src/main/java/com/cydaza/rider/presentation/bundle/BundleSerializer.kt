package com.cydaza.rider.presentation.bundle

import android.os.Bundle
import viewstate.getStateFromBundle
import viewstate.toStateBundle

/**
 * Saved screen state goes into the registry bundle as JSON under one key, the way the view-state
 * bundle helpers store it.
 */
object BundleSerializer {
    fun write(state: Any?): Bundle = state.toStateBundle()

    fun read(bundle: Bundle): String? = bundle.getStateFromBundle()
}
