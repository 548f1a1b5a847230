/*
 * Shows each bitmap it is given on the fragment's cancel view, as an immutable ARGB_8888 copy
 * instead of the caller's bitmap.
 */
package com.telrofen.welcome_sdk.ui.id_capture.fragments

import android.graphics.Bitmap

internal class CancelImageUpdater(private val fragment: IdCaptureFragment): (Bitmap) -> Unit {
    override fun invoke(newBitmap: Bitmap) {
        val viewBinding = fragment.binding
        viewBinding.cancel.setImageBitmap(newBitmap.copy(Bitmap.Config.ARGB_8888, false))
    }
}
