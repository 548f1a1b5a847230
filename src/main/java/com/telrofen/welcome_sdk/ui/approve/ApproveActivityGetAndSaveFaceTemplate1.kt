/*
 * Saves a received face template through the activity's repository. The template data and id are
 * combined with the label given at construction into a FaceInfo whose first argument is 0L, then
 * passed to activity.repo.addFace. The counters live in the companion, so every instance shares
 * them.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import kotlin.jvm.internal.Lambda

internal class ApproveActivityGetAndSaveFaceTemplate1(
    private val label: String,
    private val activity: ApproveActivity
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Obfuscation counters; their parity selects the branches below.
    private companion object {
        private var counterA = 1
        private var counterB = 0
    }

    /**
     * addFace runs before the parity check, so the face is already saved when this throws. First
     * call: 0 + 79 = 79, which is odd, so no throw.
     */
    override fun invoke(p1: Any?): Any? {
        val step = counterB + 79
        counterA = step % 128
        val parity = step % 2
        invoke(p1 as ResponseFaceTemplate)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

    fun invoke(template: ResponseFaceTemplate) {
        val info = FaceInfo(0L, template.faceTemplate(), template.templateId(), label)
        activity.repo.addFace(info)
        counterB = (counterA + 15) % 128
    }
}
