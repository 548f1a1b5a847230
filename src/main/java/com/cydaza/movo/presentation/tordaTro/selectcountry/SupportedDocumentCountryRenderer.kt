/*
 * Shows one supported country as a list row with a title, an image and a check mark, and forwards
 * taps on the row. inflate builds the row and fills binding only when all three child views exist.
 * render then reads binding and content, so it relies on a successful inflate. hookListeners
 * passes the tapped model to onItemClick.
 */
package com.cydaza.movo.presentation.tordaTro.selectcountry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer

import unnamed.CountryPrefixItemBinding
import unnamed.ImageLoader
import unnamed.LayoutInflaters
import unnamed.SupportedDocumentCountryModel
import unnamed.ViewBindingErrors

class SupportedDocumentCountryRenderer(val onItemClick: (SupportedDocumentCountryModel) -> Unit = {}) : Renderer<SupportedDocumentCountryModel>() {
    // Assigned only at the end of a successful inflate; any access before that throws
    // UninitializedPropertyAccessException.
    lateinit var binding: CountryPrefixItemBinding


    @Override
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun inflate(inflater: LayoutInflater?, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(
            inflater!!,
            parent,
            R.layout.supported_documents_item,
            parent,
            false
        )
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.supportedDocumentCheckBox
        // Each lookup runs only if the previous view was found, and missingId is moved ahead of
        // it, so a failure names the first absent view; with the checkbox present but the image
        // absent, the message names supportedDocumentImage.
        val checkBox = ViewBindings.findChildViewById<ImageView>(view, R.id.supportedDocumentCheckBox)
        if (checkBox != null) {
            missingId = R.id.supportedDocumentImage
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.supportedDocumentImage)
            if (image != null) {
                missingId = R.id.supportedDocumentTitle
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.supportedDocumentTitle)
                if (title != null) {
                    val layout = view as ConstraintLayout
                    binding = CountryPrefixItemBinding(layout, checkBox, image, title, 1)
                    return layout
                }
            }
        }
        // Reached only when a lookup returned null; binding is left unset and the method returns
        // null.
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun hookListeners(rootView: View) {
        rootView.setOnClickListener {
            // content is read when the tap happens, so the model bound at that moment is passed.
            onItemClick(content)
        }
    }

    override fun setUpView(rootView: View?) {}

    override fun render() {
        binding.title.text = content.item.title
        ImageLoader.load(binding.image, content.item.imageUrl)

        // Both branches set a drawable, so the mark always matches selected for the current
        // content.
        when (content.item.selected) {
            true -> {
                binding.checkBox.setImageResource(R.drawable.ic_new_check_on)
            }

            false -> {
                binding.checkBox.setImageResource(R.drawable.ic_check_off)
            }
        }
    }
}
