package com.cydaza.slideup.assetentry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydaza.rider.R

import com.cydaza.rider.presentation.utils.loadImage as g

/**
 * A view that shows an image and a text.
 */
class AssetEntryBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot true, inflate returns this view itself, so the background is applied
        // to the banner rather than to the inflated child layout.
        LayoutInflater.from(context).inflate(R.layout.asset_entry_banner, this, true).setBackgroundResource(R.drawable.background_asset_entrypoint_vehicleselector)
    }

    /**
     * Sets the image from an url string.
     */
    fun setImage(url: String) {
        findViewById<ImageView>(R.id.assetImage)!!.g(url)
    }

    /**
     * Shows the text set on the TextView
     */
    fun setText(text: String) {
        findViewById<TextView>(R.id.asset_entry_text)!!.text = text
    }
}
