/*
 * Holds the arguments of one CameraCaptureFrame call so the Compose runtime can run that call
 * again when it recomposes. The three Long values and both flag words are fixed at construction,
 * and each invoke passes them back with the composer supplied by the runtime.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recompose block that calls [CameraCaptureFrame] again with the captured arguments.
 */
internal class CameraCaptureFrame3(
    private val firstFrameValue: Long,
    private val secondFrameValue: Long,
    private val thirdFrameValue: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The runtime's changed argument is not read; the captured changedFlags are used instead. The
     * branches differ only in whether the lowest bit is ORed in first, so captured flags of 6
     * become 7 there, while defaultFlags always passes through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val i = callCount + 63
        branchState = i % 128
        if ((i % 2 != 0)) {
            com.telrofen.welcome_sdk.ui.id_capture.view.CameraCaptureFrame(
                firstFrameValue,
                secondFrameValue,
                thirdFrameValue,
                composer,
                updateChangedFlags(changedFlags),
                defaultFlags
            )
        } else {
            com.telrofen.welcome_sdk.ui.id_capture.view.CameraCaptureFrame(
                firstFrameValue,
                secondFrameValue,
                thirdFrameValue,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
        branchState = (callCount + 91) % 128
    }
    companion object {        private var branchState: Int = 0
        private var callCount: Int = 1
    }
}
