/*
 * One-shot layout listener: on the first layout change of the view it is registered on, it
 * unregisters itself, writes targetView's global visible rectangle into rect and hands that same
 * Rect to callback.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.graphics.Rect
import android.view.View

class IdFrameRectLayoutListener(
    private val targetView: View,
    private val rect: Rect,
    private val callback: (Rect) -> Unit
) : View.OnLayoutChangeListener {

    companion object {
        /**
         * Never reassigned, so i is always 42 and the even branch runs.
         */
        private var sequence: Int = 1
        private var lastSequence: Int = 0
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        val i = sequence + 41
        lastSequence = i % 128

        // Both branches do the same work; the odd one ends in a division by zero.
        if (i % 2 != 0) {
            view.removeOnLayoutChangeListener(this)
            targetView.getGlobalVisibleRect(rect)
            callback.invoke(rect)
            97 / 0
        } else {
            // Removing first keeps a layout triggered by the callback from reaching this listener
            // again.
            view.removeOnLayoutChangeListener(this)
            targetView.getGlobalVisibleRect(rect)
            callback.invoke(rect)
        }

    }
}
