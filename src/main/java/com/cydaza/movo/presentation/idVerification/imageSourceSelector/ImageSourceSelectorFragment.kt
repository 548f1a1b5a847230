/*
 * Shows a bottom sheet that offers two image sources for an ID document, the camera and the
 * gallery, and reports the user's pick through one of two optional callbacks. When the view is
 * created, the cancel button is set to close the sheet. The list is then filled, and once it has
 * been laid out the sheet resizes to fit. A tap on a row runs the matching callback, if one is
 * set, and then closes the sheet.
 */
package com.cydaza.movo.presentation.idVerification.imageSourceSelector

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import app.ui.utils.runOnNextGlobalLayout as onLayoutReady
import com.cydaza.rider.presentation.customviews.options_bottom_sheet.BottomSheetOptionItem
import com.cydaza.rider.presentation.customviews.options_bottom_sheet.BottomSheetWithOptions
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show

class ImageSourceSelectorFragment : BottomSheetWithOptions<ImageSourceSelectorFragment.SourceItem>() {

    /**
     * If this is left null, a gallery tap only closes the sheet and the choice is not reported.
     */
    var onGallerySelected: (() -> Unit)? = null
    var onCameraSelected: (() -> Unit)? = null

    override fun getTitleResourceId(): Int? = R.string.id_document_verifier_dialog_title

    override fun getSubTitleResourceId(): Int?  = R.string.id_document_verifier_dialog_subtitle

    override fun getImageResourceId(): Int?  = R.drawable.il_id_verifier_dialog

    override fun getCancelTitleResourceId(): Int?  = R.string.id_document_verifier_dialog_cancel_button_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnCancelButtonListener {
            dismiss()
        }
        configureSources()
    }

    /**
     * The host's callback runs first and the sheet closes afterwards, so a row tap reports the
     * choice and also closes the sheet.
     */
    override fun onListItemClick(item: SourceItem) {
        when(item) {
            is SourceItem.Gallery -> onGallerySelected?.invoke()
            is SourceItem.Camera -> onCameraSelected?.invoke()
        }
        dismiss()
    }

    private fun configureSources() {
        // The loader is hidden because this list is fixed and needs no loading.
        requireView().findViewById<ProgressBar>(R.id.loader)!!.hide()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.show()
        // Once the list has been laid out, the sheet can adapt to its content
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.onLayoutReady {
            resetDialogPeekHeight()
            setupViews()
        }
        // The camera row is listed first and the gallery row second.
        adapter.setItems(listOf(SourceItem.Camera, SourceItem.Gallery))
    }

    /**
     * Each option is a singleton with no state, and its toOptionItem supplies the row label as a
     * string resource.
     */
    sealed class SourceItem: BottomSheetOptionItem {
        object Gallery : SourceItem() {
            override fun toOptionItem(): TextWrapper {
                return TextWrapper(R.string.id_document_verifier_dialog_gallery_button_title)
            }
        }
        object Camera : SourceItem(){
            override fun toOptionItem(): TextWrapper {
                return TextWrapper(R.string.id_document_verifier_dialog_camera_button_title)
            }
        }
    }
}
