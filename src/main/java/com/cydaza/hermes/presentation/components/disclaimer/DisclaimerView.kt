/*
 * Shows a single disclaimer banner: the constructor inflates view_disclaimer into this
 * LinearLayout, and showDisclaimer copies the model's title, text color and background into the
 * inflated views.
 */
package com.cydaza.hermes.presentation.components.disclaimer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import databinding.ViewDisclaimerBinding
import app.chat5.Disclaimer
import com.cydaza.rider.R.layout as ViewTypes

import kotlin.jvm.JvmOverloads

internal class DisclaimerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : LinearLayout(context, attr) {
    /**
     * Binds to child 0, which exists only after init has inflated the layout; the lazy delegate
     * waits to look it up until showDisclaimer first needs it.
     */
    private val binding by lazy { ViewDisclaimerBinding.bind(getChildAt(0)) }

    init {
        LayoutInflater.from(context).inflate(ViewTypes.view_disclaimer, this, true)
    }

    fun showDisclaimer(disclaimer: Disclaimer) {
        binding.disclaimerText.text = disclaimer.title
        binding.disclaimerText.setTextColor(ContextCompat.getColor(context, disclaimer.type.textColorResId))
        binding.disclaimerContainer.setBackgroundResource(disclaimer.type.backgroundColorResId)
    }
}
