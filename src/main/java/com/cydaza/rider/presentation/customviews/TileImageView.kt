/*
 * Shows the drawable given in XML tiled with REPEAT and rotated by the given angle, through
 * RotatedTiledDrawable.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cydaza.rider.R
import app.ui.widgets.RotatedTiledDrawable
import kotlin.jvm.JvmOverloads

class TileImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : AppCompatImageView(context, attributeSet, styleDef) {

    init {
        val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TileImageView)

        // The angle defaults to 0 when the attribute is absent.
        val angle = styledAttributes.getFloat(0, 0f)
        val drawable = styledAttributes.getDrawable(1)

        // Without a drawable attribute nothing is set, so the view keeps whatever image the base
        // class loaded.
        drawable?.let {
            setImageDrawable(RotatedTiledDrawable(drawable, Shader.TileMode.REPEAT, angle))
        }

        styledAttributes.recycle()
    }
}
