/*
 * A Glide request listener for the camera screen. It runs a completion callback whether an image
 * load fails or succeeds. On success it first asks CameraFragment to show or hide its
 * reconfiguration UI, as the showUi flag says. The generic success callback casts its arguments
 * and hands them to a Drawable-typed overload that does the work.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource as AnalyticsComponent

import com.bumptech.glide.request.RequestListener as ButtonType

import com.bumptech.glide.request.target.Target as AppIcons2

import com.bumptech.glide.load.engine.GlideException

class CameraReconfigurationBlurListener(
    private val onComplete: Runnable,
    private val fragment: CameraFragment,
    private val showUi: Boolean
): ButtonType<Any> {
    /**
     * Runs onComplete on either branch. Under the Glide contract, a true return keeps the target
     * from receiving the failure, and false lets the failure through to it.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: AppIcons2<Any>, isFirstResource: Boolean): Boolean {
        val i = callCount + 85
        callSeed = i % 128
        val handled: Boolean
        if (i % 2 == 0) {
            onComplete.run()
            handled = true
        } else {
            onComplete.run()
            handled = false
        }
        val check = callCount + 77
        callSeed = check % 128
        if (check % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return handled
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResourceReady(resource: Any, model: Any, target: AppIcons2<Any>?, dataSource: AnalyticsComponent, isFirstResource: Boolean): Boolean {
        val i = callSeed + 31
        callCount = i % 128
        val result = this.onResourceReady(resource as Drawable?, model, target as AppIcons2<Drawable>?, dataSource, isFirstResource)
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val check = callCount + 87
        callSeed = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns false so that Glide still gives the drawable to the target after the UI update and
     * the callback.
     */
    fun onResourceReady(resource: Drawable?, model: Any?, target: AppIcons2<Drawable>?, dataSource: AnalyticsComponent?, isFirstResource: Boolean): Boolean {
        val i = callCount + 57
        callSeed = i % 128
        fragment.showCameraReconfigurationUi(showUi)
        onComplete.run()
        return false
    }

    /**
     * These counters are shared by every instance, and each callback moves them forward modulo
     * 128.
     */
    companion object{
        private var callCount = 0
        private var callSeed = 1

    }
}
