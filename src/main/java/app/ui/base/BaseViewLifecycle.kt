/*
 * Abstract renderer base with empty inflation, render and view-ready callbacks, so subclasses
 * override only the hooks they use.
 */
package app.ui.base

import android.view.View

abstract class BaseViewLifecycle<T> : PositionedRenderer<T>() {
    override fun clone(): Any {
        return super.clone()
    }

    override fun onInflated(rootView: View) {}

    override fun render() {}

    override fun onViewReady(rootView: View?) {}
}
