package com.cydaza.slideup.assetentry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.loadImage
import xf.FloatingBannerBinding

class FloatingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = FloatingBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundResource(R.drawable.background_asset_entrypoint_vehicleselector)
    }

    fun setImage(url: String) {
        binding.assetImage.loadImage(url)
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    fun setImage(res: Int) {
        binding.assetImage.setImageResource(res)
    }
}
