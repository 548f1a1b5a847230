/*
 * A ConstraintLayout that inflates license_info_view into itself and lets callers set the license
 * text.
 */
package com.cydaza.rider.presentation.customviews.userjourney

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydaza.rider.R

class LicenseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.license_info_view, this, true)
    }

    fun setLicenseText(licenseText: String) {
        // The !! throws if the inflated layout has no licenseText view.
        findViewById<TextView>(R.id.licenseText)!!.text = licenseText
    }
}
