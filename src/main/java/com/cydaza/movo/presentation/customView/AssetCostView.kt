/*
 * A vertical LinearLayout that inflates the asset cost layout into itself, shows the price only
 * when one is set, and passes any tap on the whole view to onMoreInfoPressed.
 */
package com.cydaza.movo.presentation.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.AssetCostBinding

class AssetCostView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = AssetCostBinding.inflate(LayoutInflater.from(context), this)

    var priceText: String?
        get() = binding.priceView.text.toString()
        set(value) {
            binding.priceView.text = value
            // Setting null hides the price view. The getter still returns a string, never null.
            binding.priceView.isVisible = value != null
        }

    var onMoreInfoPressed: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        setOnClickListener {
            onMoreInfoPressed?.invoke()
        }
    }
}
