/*
 * Base renderer that fixes hookListeners, setUpView and render as final no-ops, so subclasses
 * cannot attach listeners or bind item data through them.
 */
package com.cydaza.rider.presentation.base

import android.view.View

abstract class SimpleRenderer<T : Any> : BaseRenderer<T>() {

    final override fun hookListeners(view: View) {
        // Do nothing
    }

    final override fun render() {
        // Do nothing
    }

    final override fun setUpView(view: View?) {
        // Do nothing
    }
}
