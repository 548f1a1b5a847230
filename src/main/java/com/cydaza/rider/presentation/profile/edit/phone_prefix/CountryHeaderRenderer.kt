/*
 * Renders a SectionHeader as a title row in a Renderers-backed list. inflate builds the view and
 * stores its binding, and render copies the header's title into that view. render relies on
 * inflate having set the lateinit binding first.
 */
package com.cydaza.rider.presentation.profile.edit.phone_prefix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.list_bottom_sheet.SectionHeader
import com.pedrogomez.renderers.Renderer
import unnamed.ViewBindingErrors as BindingErrors
import unnamed.CountryPrefixHeaderBinding
import unnamed.LayoutInflaters

class CountryHeaderRenderer : Renderer<SectionHeader>() {

    private lateinit var binding: CountryPrefixHeaderBinding

    public override fun clone(): Any = super.clone()

    /**
     * bottomSheetListHeader is looked up by hand. If it is missing, the ID's resource name is
     * reported through missingView, null is returned and binding stays unset.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.renderer_country_prefix_header, parent, false)
        val header = ViewBindings.findChildViewById<TextView>(view, R.id.bottomSheetListHeader)
        if (header != null) {
            val root = view as FrameLayout
            binding = CountryPrefixHeaderBinding(root, header, 1)
            return root
        }
        BindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomSheetListHeader))
        return null
    }

    override fun render() {
        binding.bottomSheetListHeader.text = content.title
    }
}
