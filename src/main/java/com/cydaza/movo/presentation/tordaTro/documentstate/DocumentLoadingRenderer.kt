/*
 * Inflates the loading placeholder row for an empty document item and hands back its root only
 * when the image, name and state loader views are all present. The three lookups run in a fixed
 * nested order. The first one that fails stops the chain and is reported through
 * ViewBindingErrors.
 */
package com.cydaza.movo.presentation.tordaTro.documentstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.documents.DocumentItem
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.SimpleRenderer
import com.cydaza.rider.presentation.customviews.loader.LoaderImageView
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors

internal class DocumentLoadingRenderer : SimpleRenderer<DocumentItem.EmptyDocumentItem>() {

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The layout is inflated without attaching it to the container, since the renderer returns
        // the view and the caller decides where it goes.
        val view = LayoutInflaters.inflate(inflater, container, R.layout.item_document_loading, container, false)
        val layout = view as ConstraintLayout
        // Tracks the view id reported when a required child is missing
        var missingId = R.id.documentImage
        // Each successful lookup moves missingId on to the next child before that child is
        // checked, so a missing documentName is reported as documentName and not as documentImage.
        if (ViewBindings.findChildViewById<LoaderImageView>(view, R.id.documentImage) != null) {
            missingId = R.id.documentName
            if (ViewBindings.findChildViewById<LoaderTextView>(view, R.id.documentName) != null) {
                missingId = R.id.documentState
                if (ViewBindings.findChildViewById<LoaderTextView>(view, R.id.documentState) != null) {
                    // The children are only checked for presence and nothing keeps a reference to
                    // them, so the loader views need no data from this renderer.
                    return layout
                }
            }
        }
        // If missingRequiredView returns rather than throws, inflate yields null instead of a
        // partially checked view.
        ViewBindingErrors.missingRequiredView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

}
