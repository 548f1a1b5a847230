/*
 * Frame layout that inflates the special-offer item layout and exposes its icon, title and
 * description views for callers to fill. It holds no state and binds nothing itself.
 */
package com.cydaza.rider.presentation.cabifygo.plan.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.cydaza.rider.R

class CydazaGoSpecialOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_cydaza_go_special_offer, this)
    }

    /**
     * Each getter looks the view up again on every call and throws via !! if the id is missing.
     */
    fun getIconImageView(): ImageView = findViewById<AppCompatImageView>(R.id.cydazaGoSpecialOfferItemIcon)!!

    fun getTitleTextView(): TextView = findViewById<TextView>(R.id.cydazaGoSpecialOfferItemTitle)!!

    fun getDescriptionTextView(): TextView = findViewById<TextView>(R.id.cydazaGoSpecialOfferItemDescription)!!
}
