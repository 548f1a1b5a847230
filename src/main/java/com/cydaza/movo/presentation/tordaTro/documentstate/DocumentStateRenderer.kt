/*
 * Shows one document row. inflate checks every required child and captures it in a binding, and
 * render fills those views from content.document. The icon is chosen by document type and state,
 * while the status colour, button label and which of button, spinner or check is visible are
 * chosen by state alone. Taps on the add button go to onPrimaryAction and taps on the row go to
 * onSecondaryAction, both with the current content. Because binding is only assigned at the end of
 * a fully successful inflate, render depends on inflate having completed first.
 */
package com.cydaza.movo.presentation.tordaTro.documentstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.DocumentStateBinding
import app.documents.DocumentItem.DocumentContent as DocumentStateContent
import document.DocumentType2.DRIVER_LICENCE
import document.DocumentType2.ID
import document.DocumentType2.SELFIE
import app.documents.verification.Document2.DocumentStatus.ABOUT_TO_EXPIRE
import app.documents.verification.Document2.DocumentStatus.EXPIRED
import app.documents.verification.Document2.DocumentStatus.PENDING
import app.documents.verification.Document2.DocumentStatus.REJECTED
import app.documents.verification.Document2.DocumentStatus.VALIDATED
import app.documents.verification.Document2.DocumentStatus.VALIDATING
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors

/**
 * Both callbacks default to empty lambdas, so a renderer built without arguments still shows the
 * button, but tapping it does nothing.
 */
internal class DocumentStateRenderer(private val onPrimaryAction: (cloneTypeData: DocumentStateContent) -> Unit = {},
                                     private val onSecondaryAction: (cloneTypeData: DocumentStateContent) -> Unit = {}
                           ) : Renderer<DocumentStateContent>() {

    // Assigned only at the end of a successful inflate. Reading it in render before that throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: DocumentStateBinding

    // @Throws exposes the checked exception to Java callers. The copy itself comes from
    // Renderer.clone.
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any = super.clone()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, container, R.layout.item_document_state, container, false)
        // Tracks the view id reported when a required child is missing
        var missingId = R.id.addDocumentButton
        val addDocumentButton = ViewBindings.findChildViewById<TextView>(view, R.id.addDocumentButton)
        if (addDocumentButton != null) {
            // The root is cast to ConstraintLayout here, so a layout with a different root type
            // fails with ClassCastException rather than reaching the missing-view path.
            val layout = view as ConstraintLayout
            missingId = R.id.documentImage
            val documentImage = ViewBindings.findChildViewById<ImageView>(view, R.id.documentImage)
            if (documentImage != null) {
                missingId = R.id.documentName
                val documentName = ViewBindings.findChildViewById<TextView>(view, R.id.documentName)
                if (documentName != null) {
                    missingId = R.id.documentState
                    val documentState = ViewBindings.findChildViewById<TextView>(view, R.id.documentState)
                    if (documentState != null) {
                        missingId = R.id.endIconBarrier
                        // The barrier is only checked for presence and is not stored in the
                        // binding, yet its absence still makes inflate fail.
                        if (ViewBindings.findChildViewById<Barrier>(view, R.id.endIconBarrier) != null) {
                            missingId = R.id.verifiedCheck
                            val verifiedCheck =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.verifiedCheck)
                            if (verifiedCheck != null) {
                                missingId = R.id.verifyingProgress
                                val verifyingProgress =
                                    ViewBindings.findChildViewById<ProgressBar>(view, R.id.verifyingProgress)
                                if (verifyingProgress != null) {
                                    // The root layout fills two constructor slots. render later
                                    // reads container from the binding and casts it back to
                                    // ConstraintLayout to attach the row click.
                                    binding = DocumentStateBinding(
                                        layout, addDocumentButton, layout, documentImage,
                                        documentName, documentState, verifiedCheck, verifyingProgress
                                    )
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, with missingId holding the first absent child. For
        // example, if verifiedCheck is missing, missingId was last set to R.id.verifiedCheck and
        // the message names that resource. If this call returns, inflate yields null and binding
        // stays unassigned.
        ViewBindingErrors.missingRequiredView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    // No setup or listener wiring happens here because render attaches the click listeners itself
    // on every call.
    override fun setUpView(rootView: View) = Unit

    override fun hookListeners(rootView: View) = Unit

    override fun render() {

        rootView.context.let { context ->
            binding.apply {
                // content is the renderer's current item. Its document supplies the type, the
                // state and both texts.
                val model = this@DocumentStateRenderer.content.document
                documentName.text = model.title
                documentState.text = model.subtitle
                // The lambdas read content when tapped, not when rendered. Each render replaces
                // the previous listener, so a reused row never calls back with an older item.
                addDocumentButton.setOnClickListener { onPrimaryAction(content) }
                (container as ConstraintLayout).setOnClickListener { onSecondaryAction(content) }

                // Icon colour follows state: VALIDATED is green, REJECTED or EXPIRED is red, and
                // anything else is grey. So ABOUT_TO_EXPIRE on an ID shows ic_document_id_grey
                // while the check mark below is shown. A type outside these three leaves the image
                // as it was.
                when(model.type) {
                    ID -> (documentImage as ImageView).setImageResource(
                        when (model.state) {
                            VALIDATED -> R.drawable.ic_document_id_green
                            REJECTED, EXPIRED -> R.drawable.ic_document_id_red
                            else -> R.drawable.ic_document_id_grey
                        }
                    )
                    DRIVER_LICENCE -> (documentImage as ImageView).setImageResource(
                        when (model.state) {
                            VALIDATED -> R.drawable.ic_document_driver_license_green
                            REJECTED, EXPIRED -> R.drawable.ic_document_driver_license_red
                            else -> R.drawable.ic_document_driver_license_grey
                        }
                    )
                    SELFIE -> (documentImage as ImageView).setImageResource(
                        when (model.state) {
                            VALIDATED -> R.drawable.ic_document_selfie_green
                            REJECTED, EXPIRED -> R.drawable.ic_document_selfie_red
                            else -> R.drawable.ic_document_selfie_grey
                        }
                    )
                }

                // Every branch sets all three of the button, spinner and check visibilities, so a
                // row reused from another state never keeps a stale indicator. A state not listed
                // here leaves colour, label and visibility unchanged.
                when(model.state) {
                    PENDING -> {
                        documentState.setTextColor(ContextCompat.getColor(context, R.color.default_body_text_disabled))
                        addDocumentButton.isVisible = true
                        verifyingProgress.isVisible = false
                        verifiedCheck.isVisible = false
                        // The label is reset to labels_add because a reused row may still carry
                        // the retry text set in the REJECTED branch.
                        addDocumentButton.text = context.getString(R.string.labels_add)
                    }
                    VALIDATING -> {
                        documentState.setTextColor(ContextCompat.getColor(context, R.color.default_body_text_featured))
                        verifyingProgress.isVisible = true
                        addDocumentButton.isVisible = false
                        verifiedCheck.isVisible = false
                    }
                    // ABOUT_TO_EXPIRE is styled like VALIDATED, with positive text colour and the
                    // check visible, although its icon above stays grey.
                    VALIDATED, ABOUT_TO_EXPIRE -> {
                        documentState.setTextColor(ContextCompat.getColor(context, R.color.default_body_text_positive))
                        addDocumentButton.isVisible = false
                        verifyingProgress.isVisible = false
                        verifiedCheck.isVisible = true
                    }
                    REJECTED -> {
                        documentState.setTextColor(ContextCompat.getColor(context, R.color.default_action_negative))
                        // Only REJECTED switches the button to the retry label. onPrimaryAction
                        // still receives the same content as for an add.
                        addDocumentButton.text = context.getString(R.string.general_retry)
                        addDocumentButton.isVisible = true
                        verifyingProgress.isVisible = false
                        verifiedCheck.isVisible = false
                    }
                    EXPIRED -> {
                        documentState.setTextColor(ContextCompat.getColor(context, R.color.default_action_negative))
                        addDocumentButton.isVisible = true
                        verifyingProgress.isVisible = false
                        verifiedCheck.isVisible = false
                        addDocumentButton.text = context.getString(R.string.labels_add)
                    }
                }
            }
        }
    }

}
