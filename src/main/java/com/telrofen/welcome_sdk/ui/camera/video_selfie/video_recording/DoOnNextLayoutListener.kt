package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

/**
 * Waits for the next layout pass, then reads the anchor view's global visible rect
 * and passes it to the callback.
 */
internal class DoOnNextLayoutListener(private val anchor: View, private val rect: Rect, private val function: (rect: Rect) -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        anchor.getGlobalVisibleRect(rect)
        function(rect)
    }
}
