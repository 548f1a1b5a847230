/*
 * Shows one supported document type as a tappable row with an image and a title, without the
 * selection mark of the country row. inflate requires an arrow, an image and a title view but
 * keeps only the image and title in binding. render fills them from content, and hookListeners
 * passes the tapped model to onItemClick.
 */
package com.cydaza.movo.presentation.tordaTro.selectdocumentkind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer

import unnamed.FeedbackOptionBinding
import unnamed.ImageLoader
import unnamed.LayoutInflaters
import unnamed.SupportedDocumentTypeModel
import unnamed.ViewBindingErrors

class SupportedDocumentTypeRenderer(val onItemClick: (SupportedDocumentTypeModel) -> Unit = {}) : Renderer<SupportedDocumentTypeModel>() {
    // Assigned only when inflate finds all three views; render reads it, so it must run after a
    // successful inflate.
    lateinit var binding: FeedbackOptionBinding


    @Override
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun inflate(inflater: LayoutInflater?, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(
            inflater!!,
            parent,
            R.layout.supported_document_kind_item,
            parent,
            false
        )
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.supportedDocumentArrow
        // The arrow is only checked for presence and never stored; missingId moves ahead of each
        // lookup so a failure names the first absent view, e.g. supportedDocumentTitle when only
        // the title is missing.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.supportedDocumentArrow) != null) {
            missingId = R.id.supportedDocumentImage
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.supportedDocumentImage)
            if (image != null) {
                missingId = R.id.supportedDocumentTitle
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.supportedDocumentTitle)
                if (title != null) {
                    val layout = view as ConstraintLayout
                    binding = FeedbackOptionBinding(layout, image, title, 9)
                    return layout
                }
            }
        }
        // Reached only when a lookup returned null; binding stays unset and null is returned
        // instead of a view.
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun hookListeners(rootView: View) {
        rootView.setOnClickListener {
            // content is read at tap time, so the currently bound model is passed.
            onItemClick(content)
        }
    }

    override fun setUpView(rootView: View?) {}

    override fun render() {
        (binding.title as TextView).text = content.item.title
        ImageLoader.loadImage(binding.image as ImageView, content.item.imageUrl)
    }
}
