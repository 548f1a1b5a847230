/*
 * Footer view that shows either a call-to-action button or an info block with icon, title and
 * subtitle. bindState picks the CTA branch whenever state.cta is non-null, and uses info only
 * otherwise. If both are null, nothing changes and the previous visibility stays. setButtonLoading
 * affects only the CTA button.
 */
package com.cydaza.rider.presentation.cabifygo.plan.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.BrandButton
import planstate.FooterCta
import planstate.FooterState
import com.cydaza.rider.presentation.utils.hide
import app.imageloader.load
import com.cydaza.rider.presentation.utils.show

class CydazaGoPlanFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_cydaza_go_plan_footer, this)
    }

    fun bindState(
        state: FooterState,
        onCtaClick: (FooterCta) -> Unit
    ) {
        // A non-null cta hides the info group and ignores state.info entirely.
        state.cta?.let { cta ->
            findViewById<Group>(R.id.footerInfo)!!.hide()

            findViewById<BrandButton>(R.id.footerCta)!!.apply {
                show()

                text = cta.label
                setOnClickListener { onCtaClick(cta) }
            }

            // The description is hidden when the cta has none, so text from an earlier bind does
            // not stay visible.
            cta.description?.let {
                findViewById<TextView>(R.id.description)!!.apply {
                    text = it
                    show()
                }
            } ?: findViewById<TextView>(R.id.description)!!.hide()
        } ?: state.info?.apply {
            // Inside apply, icon, title and subtitle come from info.
            findViewById<BrandButton>(R.id.footerCta)!!.hide()
            findViewById<TextView>(R.id.description)!!.hide()

            findViewById<Group>(R.id.footerInfo)!!.show()

            findViewById<ImageView>(R.id.footerIcon)!!.load(this.icon)
            findViewById<TextView>(R.id.footerTitle)!!.text = this.title
            findViewById<TextView>(R.id.footerSubtitle)!!.text = this.subtitle

            // Title and subtitle are joined with a space, so "Plan" and "Active" read as "Plan
            // Active". Only this branch sets these properties.
            isFocusable = true
            contentDescription = "${this.title} ${this.subtitle}"
        }
    }

    fun setButtonLoading(isLoading: Boolean) {
        findViewById<BrandButton>(R.id.footerCta)!!.setLoading(isLoading)
    }
}
