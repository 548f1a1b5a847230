/*
 * Draws the filled Close icon as a composable whose content description comes from
 * DynamicFormsStringDecoder.invokeReflective at composition time. The icon lambda is wrapped once
 * by composableLambdaInstance into a shared instance. The lambda_1 getter updates the seed
 * counters and hands out that instance. Each composition also writes
 * DynamicFormsStringDecoder.thresholdA before decoding.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.view.View
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDynamicFormsContainerScreen {
    private var lambdaSeed = 1
    /**
     * Starts at (1 + 103) % 128 = 104; the getter rewrites it on each read.
     */
    private var lambdaSeedNext = (lambdaSeed + 103) % 128

    /**
     * View.MeasureSpec.getMode(0) is 0, so keyShift is 127. The decoded String arrives in the
     * one-slot array os and is interned before use as the icon's description.
     */
    private val closeIcon: @Composable () -> Unit = {
        DynamicFormsStringDecoder.thresholdA = (DynamicFormsStringDecoder.thresholdB + 1) % 128
        val close = Icons.Filled.Close
        val os = arrayOfNulls<Any?>(1)
        DynamicFormsStringDecoder.invokeReflective(
            null, null,
            "", View.MeasureSpec.getMode(0) + 127, os
        )

        val contentDescription = (os[0] as String).intern()
        Icon(
            imageVector = close,
            contentDescription = contentDescription,
        )
    }

    /**
     * The cast gives the composable the (Composer, changed-flags Int) function shape that
     * Compose-compiled code calls, under the fixed group key -719145963.
     */
    @Suppress("UNCHECKED_CAST")
    private val lambdaInstance: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-719145963, false, closeIcon) as Function2<Composer, Int, Unit>

    /**
     * Get lambda 1
     */
    internal val lambda_1: Function2<Composer, Int, Unit>
        get() {
            // With lambdaSeed at 1, i is 48, which is even, so the getter stores 48 in
            // lambdaSeedNext and returns the cached instance.
            val i = lambdaSeed + 47
            lambdaSeedNext = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return lambdaInstance
        }
}
