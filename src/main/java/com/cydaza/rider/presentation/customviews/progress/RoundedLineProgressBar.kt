/*
 * A ProgressBar that draws with progress_horizontal_line and lets callers recolor only its filled
 * part. The init block goes from the layer list down to the GradientDrawable under the progress
 * layer, and setProgressColor paints that shape.
 */
package com.cydaza.rider.presentation.customviews.progress

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.cydaza.rider.R

class RoundedLineProgressBar
@JvmOverloads
constructor(context: Context,attrs: AttributeSet, defStyleAttr: Int = 0) : ProgressBar(context, attrs, defStyleAttr) {

    private val layerDrawable: LayerDrawable
    private val scaleDrawable: ScaleDrawable
    private val gradientDrawable: GradientDrawable

    init {
        val progressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.progress_horizontal_line)!!
        // mutate keeps color changes from reaching other users of the same drawable resource.
        layerDrawable  = progressDrawable.mutate() as LayerDrawable
        // These casts throw if the resource's layer structure differs from layer list, then scale,
        // then gradient.
        scaleDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress) as ScaleDrawable
        gradientDrawable =  scaleDrawable.drawable as GradientDrawable
        setProgressDrawable(layerDrawable)
    }

    fun setProgressColor(@ColorInt color:Int) {
        gradientDrawable.setColor(color)
    }

}
