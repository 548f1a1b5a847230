/*
 * Renders the allies discount banner as a card. inflate checks that four child views exist but
 * keeps only the title in the binding, and it makes the whole card call onClick with the current
 * item. render builds the title from two string resources, passing the second to highlight
 * together with a bold StyleSpan. The text does not depend on the item's data.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.AlliesDiscountBannerBinding
import unnamed.AlliesDiscountBannerItem
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors
import unnamed.highlight
import unnamed.setClickListener

class AlliesDiscountBannerRenderer(
    private val onClick: (AlliesDiscountBannerItem) -> Unit
) : Renderer<AlliesDiscountBannerItem>() {

    private lateinit var binding: AlliesDiscountBannerBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.renderer_allies_discount_banner, parent, false)
        // Each check first sets missingId to the view it is about to look for, so the error
        // message names the first one that is absent. The order is icon, title, chevron, then
        // payment item.
        var missingId = R.id.bannerIcon
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.bannerIcon) != null) {
            missingId = R.id.bannerTitle
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.bannerTitle)
            if (title != null) {
                missingId = R.id.chevron
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.chevron) != null) {
                    missingId = R.id.paymentMethodItem
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.paymentMethodItem) != null) {
                        val card = view as CardView
                        binding = AlliesDiscountBannerBinding(card, title)
                        // content is read at click time, so a recycled card reports the item it
                        // currently shows.
                        card.setClickListener { onClick(content) }
                        return binding.root
                    }
                }
            }
        }
        ViewBindingErrors.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Both strings are read from resources on every bind.
     */
    override fun render() = with(binding.title) {
        val main = context.getString(R.string.payments_loyalty_banner_message)
        val highlighted = context.getString(R.string.payments_loyalty_banner_highlighted_text)
        setText(main.highlight(highlighted, StyleSpan(Typeface.BOLD)))
    }

    override fun clone(): Any = super.clone()
}
