/*
 * A RelativeLayout that inflates carbon_neutral_view into itself on construction and exposes one
 * setter for its text.
 */
package com.cydaza.rider.presentation.customviews.userjourney

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.cydaza.rider.R

class LanmeRoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    init {
        // Attaching to this view makes the inflated views its children, which the findViewById
        // lookup in setNeutralText relies on.
        LayoutInflater.from(context).inflate(
            R.layout.carbon_neutral_view,
            this, true
        )
    }

    fun setNeutralText(text: String) {
        // Requires lanmeRoText to exist in the inflated layout.
        findViewById<TextView>(R.id.lanmeRoText)!!.text = text
    }
}
