/*
 * Renders one entry of the admin menu list. inflate looks up a flag icon, a subtitle and a title
 * in the item layout and keeps them in a binding. hookListeners sends row taps to the callback,
 * and render writes the item's texts and a check icon for its flag. Both read the lateinit
 * binding, so inflate must have completed first.
 */
package com.cydaza.rider.presentation.admin.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.AdminCallback
import admin2.AdminItem
import unnamed.LayoutInflaters
import unnamed.PaymentMethodItemBinding
import unnamed.ViewBindingErrors

class AdminRenderer(private val callback: AdminCallback) : Renderer<AdminItem>() {

    private lateinit var binding: PaymentMethodItemBinding

    override fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View? {
        val view = LayoutInflaters.inflate(layoutInflater, viewGroup, R.layout.renderer_admin_item, viewGroup, false)
        // `id` is moved to each view before it is searched for; if subtitle is absent, for
        // instance, the error below names R.id.subtitle.
        var id = R.id.flag
        val flag = ViewBindings.findChildViewById<ImageView>(view, R.id.flag)
        if (flag != null) {
            val layout = view as ConstraintLayout
            id = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
            if (subtitle != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    binding = PaymentMethodItemBinding(layout, flag, subtitle, title, 0)
                    return layout
                }
            }
        }
        // Reached only when one of the three lookups returned null; in that case no binding is
        // assigned and no view is returned.
        ViewBindingErrors.missingRequiredView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun setUpView(view: View) {
    }

    override fun hookListeners(view: View) {
        // The item handed to the callback is content at tap time, meaning whichever item the
        // recycled row shows then.
        view.setOnClickListener { callback.onItemClick(content) }
    }

    override fun render() {
        // This local copy shadows the field, and reading a lateinit binding that inflate never set
        // throws.
        val binding = this.binding
        val check = binding.flag

        binding.title.text = content.title
        binding.subtitle.text = content.subtitle

        // flag may be null. The else branch covers that case and clears the icon instead of
        // keeping a stale one.
        when (content.flag) {
            true -> check.setImageResource(R.drawable.ic_check_on)
            false -> check.setImageResource(R.drawable.ic_check_off)
            else -> check.setImageDrawable(null)
        }
    }
}
