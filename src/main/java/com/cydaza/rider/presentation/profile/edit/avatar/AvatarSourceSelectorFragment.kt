/*
 * Shows a bottom sheet that lets the user pick camera or gallery as the avatar source, passing the
 * choice back through one of two callbacks. The presenter is taken from the base class in onAttach
 * and started in onViewCreated, and it then supplies the options through showAvatarSources. A tap
 * on an option runs the matching callback and then closes the sheet.
 */
package com.cydaza.rider.presentation.profile.edit.avatar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.presentation.customviews.options_bottom_sheet.BottomSheetWithOptions
import com.cydaza.rider.presentation.utils.ViewUtils

class AvatarSourceSelectorFragment : BottomSheetWithOptions<AvatarSource>(), AvatarSourceSelectorView {

    companion object {
        /**
         * The callbacks live only in plain fields and not in the fragment arguments, so an
         * instance built any other way has null callbacks, and a tap then only dismisses the
         * sheet.
         */
        fun newInstance(onGallerySelected: () -> Unit, onCameraSelected: () -> Unit) =
            AvatarSourceSelectorFragment().apply {
                this.onCameraSelected = onCameraSelected
                this.onGallerySelected = onGallerySelected
            }
    }

    @Inject lateinit var presenter: AvatarSourceSelectorPresenter

    private var onGallerySelected: (() -> Unit)? = null
    private var onCameraSelected: (() -> Unit)? = null

    override fun getSubTitleResourceId(): Int? = R.string.profile_avatar_source_selector_bottom_sheet_dialog_subtitle
    override fun getTitleResourceId(): Int? = R.string.profile_avatar_source_selector_bottom_sheet_dialog_title
    override fun getImageResourceId(): Int? = R.drawable.il_avatar_add
    override fun getCancelTitleResourceId(): Int? = R.string.cancel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is assigned here so it is set before onViewCreated calls start on it.
        presenter = basePresenter as AvatarSourceSelectorPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnCancelButtonListener { dismiss() }
        presenter.start()
    }

    override fun showAvatarSources(avatarSources: List<AvatarSource>) {
        // The loader is hidden and the list shown only once the sources arrive, which moves the
        // sheet out of its loading state.
        with(requireView()) {
            ViewUtils.hide(findViewById<ProgressBar>(ViewIds.loader)!!)
            ViewUtils.show(findViewById<RecyclerView>(ViewIds.recyclerView)!!)
        }
        adapter.setItems(avatarSources)
        adapter.notifyDataSetChanged()
    }

    override fun onListItemClick(item: AvatarSource) {
        when (item) {
            is AvatarSource.Camera -> onCameraSelected?.invoke()
            is AvatarSource.Gallery -> onGallerySelected?.invoke()
        }
        dismiss()
    }
}
