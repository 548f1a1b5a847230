/*
 * Adapts two lambdas to a cancelable map camera callback: onFinish calls the first, onCancel the
 * second.
 */
package com.cydaza.rider.presentation.customviews.map

import com.google.android.gms.maps.GoogleMap

class CameraAnimationCallback(
    private val onFinishCallback: () -> Unit,
    private val onCancelCallback: () -> Unit,
) : GoogleMap.CancelableCallback {

    override fun onFinish() = onFinishCallback()

    override fun onCancel() = onCancelCallback()
}
