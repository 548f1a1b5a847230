package com.zenratro.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import unnamed.InsetsLayoutAction
import unnamed.LayoutAction

object UITools {
    /**
     * Utility function to deal with margins...
     */
    @JvmStatic
    fun adjustLayout(
        view: View,
        originalParams: ViewGroup.MarginLayoutParams?,
        actions: LayoutAction
    ): ViewGroup.MarginLayoutParams {
        // Throws ClassCastException when the view's layout params are not MarginLayoutParams.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // The copy is taken before the action runs. It therefore holds the margins as they were on
        // the first call. Callers pass the returned value back in so later calls start from that
        // base instead of stacking changes.
        val originalParamsToUse = originalParams ?: ViewGroup.MarginLayoutParams(params)
        actions.perform(params, originalParamsToUse)
        // Reassigning the params, rather than only mutating them, makes the view request a new
        // layout.
        view.layoutParams = params
        return originalParamsToUse
    }

    /**
     * Utility function to deal with margins...
     */
    @JvmStatic
    fun adjustLayout(
        view: View,
        originalParams: ViewGroup.MarginLayoutParams?,
        consumer: (
            layoutParams: ViewGroup.MarginLayoutParams,
            originalLayoutParams: ViewGroup.MarginLayoutParams
        ) -> Unit
    ): ViewGroup.MarginLayoutParams {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Same snapshot rule as the other overload. The consumer gets both the live params and the
        // base to compute from.
        val originalParamsToUse = originalParams ?: ViewGroup.MarginLayoutParams(params)
        consumer(params, originalParamsToUse)
        view.layoutParams = params
        return originalParamsToUse
    }

    /**
     * Utility function to adjust margins. Adjusts the given view according to the system bar and
     * display cutout insets obtained from a [WindowInsetsCompat] object.
     *
     * The [originalParams] are used as a base starting point for adjusting the layout.
     */
    @JvmStatic
    fun adjustSafeMargins(
        view: View,
        originalParams: ViewGroup.MarginLayoutParams?,
        windowInsets: WindowInsetsCompat
    ): ViewGroup.MarginLayoutParams {
        val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val displayInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
        return adjustLayout(
            view,
            originalParams,
            InsetsLayoutAction(Insets.max(systemBarInsets, displayInsets))
        )
    }

    /**
     * Helper function to simplify removing a view inside an "if" code block.
     */
    @JvmStatic
    fun removeIfPresent(parent: ViewGroup?, child: View?) {
        // Either argument may be null, and then nothing happens.
        if (parent != null && child != null) {
            parent.removeView(child)
        }
    }
}
