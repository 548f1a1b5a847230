/*
 * Screen for photographing or picking the front and back of an identity document and submitting
 * them for verification. The activity only passes things on: every click, back press and picker
 * result goes to the injected presenter, which then sets frontImageFile and backImageFile and
 * calls the show and enable methods here. Each document side has a button icon that switches
 * between add, edit and a loading spinner, and an image view that shows a downsampled decode of
 * the chosen file. Picker results arrive through onActivityResult and EasyImage. All view access
 * goes through a lazily filled id-to-view cache.
 */
package com.cydaza.movo.presentation.idVerification

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.cydaza.movo.domain.idVerification.ImageSource
import com.cydaza.movo.presentation.customView.RoundedImageView
import com.cydaza.movo.presentation.idVerification.injector.IdVerificationActivityModule
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.ViewIds
import com.cydaza.rider.extensions.SnackbarUtils
import com.cydaza.rider.injector.InjectedPresenter
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.dialog.alert.BrandAlertDialog
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import com.cydaza.rider.presentation.utils.BitmapUtils
import com.cydaza.rider.presentation.utils.ViewUtils
import com.cydaza.rider.presentation.utils.pxToDp
import com.google.android.material.snackbar.Snackbar
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.File
import javax.inject.Inject

class IdVerificationActivity : BaseActivity(), IdVerificationView {

    @field:InjectedPresenter @Inject lateinit var presenter: IdVerificationPresenter

    override val layoutRes: Int = R.layout.activity_id_verification
    override val activityModule = IdVerificationActivityModule(this)

    /**
     * Setting a different file redraws the front preview, decoding the new file or clearing the
     * image on null. Assigning the same file again, or null when it is already null, does nothing,
     * so repeated updates from the presenter cause no extra decoding.
     */
    override var frontImageFile: File? = null
        set(value) {
            if (field != value) {
                field = value
                value?.let { it: File ->  showFrontImage(it) } ?:  removeFrontImage()
            }
        }

    /**
     * Same rule as frontImageFile, for the back-side preview.
     */
    override var backImageFile: File? = null
        set(value) {
            if (field != value) {
                field = value
                value?.let { it: File -> showBackImage(it) } ?: removeBackImage()
            }
        }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The first listeners send the side icons to the add-style handlers; showFrontEditIcon and
     * showBackEditIcon later replace them.
     */
    override fun setupViews() {
        super.setupViews()
        (findCachedViewById(ViewIds.mainToolbar) as PlainToolbar).setNavigationAction { presenter.onBackClicked() }
        (findCachedViewById(ViewIds.documentFrontSideButtonIcon) as ImageView).setOnClickListener { presenter.onFrontSideClicked() }
        (findCachedViewById(ViewIds.documentBackSideButtonIcon) as ImageView).setOnClickListener { presenter.onBackSideClicked() }
        (findCachedViewById(ViewIds.verifyButton) as BrandButton).setOnClickListener { presenter.onVerifyClicked() }
    }

    override fun showFrontAddIcon() {
        // The listener is set again because the edit variant may have replaced it, so the same
        // icon calls onFrontSideClicked or onFrontSideEditClicked depending on which state was
        // shown last.
        showFrontIcon(R.drawable.ic_add_button)
        (findCachedViewById(ViewIds.documentFrontSideButtonIcon) as ImageView).setOnClickListener { presenter.onFrontSideClicked() }
    }
    override fun showBackAddIcon() {
        showBackIcon(R.drawable.ic_add_button)
        (findCachedViewById(ViewIds.documentBackSideButtonIcon) as ImageView).setOnClickListener { presenter.onBackSideClicked() }
    }

    override fun showFrontEditIcon() {
        showFrontIcon(R.drawable.ic_edit_button)
        (findCachedViewById(ViewIds.documentFrontSideButtonIcon) as ImageView).setOnClickListener { presenter.onFrontSideEditClicked() }
    }

    override fun showBackEditIcon() {
        showBackIcon(R.drawable.ic_edit_button)
        (findCachedViewById(ViewIds.documentBackSideButtonIcon) as ImageView).setOnClickListener { presenter.onBackSideEditClicked() }
    }

    override fun showFrontLoadingIcon() {
        // The spinner takes the icon's place; showFrontIcon reverses this by hiding the spinner
        // and showing the icon again.
        ViewUtils.hide(findCachedViewById(ViewIds.documentFrontSideButtonIcon) as ImageView)
        ViewUtils.show(findCachedViewById(ViewIds.documentFrontSideLoadingIcon) as ProgressBar)
    }


    override fun showBackLoadingIcon() {
        ViewUtils.hide(findCachedViewById(ViewIds.documentBackSideButtonIcon) as ImageView)
        ViewUtils.show(findCachedViewById(ViewIds.documentBackSideLoadingIcon) as ProgressBar)
    }

    override fun enableButton(enabled: Boolean) {
        (findCachedViewById(ViewIds.verifyButton) as BrandButton).isEnabled = enabled
    }

    override fun showErrorWithTheImage() = SnackbarUtils.show(Snackbar.make(findCachedViewById(ViewIds.verifyButton) as BrandButton, R.string.error_generic_message, Snackbar.LENGTH_LONG))
    /**
     * Back handling is handed to the presenter, and the default back behaviour is not called here.
     */
    override fun onBackPressed() { presenter.onBackClicked() }

    /**
     * Retry runs onAction; cancel only dismisses the dialog.
     */
    override fun shownErrorDialog(onAction: () -> (Unit)) {
        BrandAlertDialog(
            context = this,
            titleRes = R.string.id_document_verifier_error_dialog_title,
            messageRes = R.string.id_document_verifier_error_dialog_subtitle,
            gravity = Gravity.CENTER,
            positiveRes = R.string.general_retry,
            negativeRes = R.string.cancel,
            positiveColorRes = R.color.color_positive_alert_button_text,
            negativeColorRes = R.color.color_negative_alert_button_text,
            onPositiveAction = { onAction() }
        ).show()
    }


    override fun showSettingsDialog() {
        // The positive button asks the presenter to open settings; the empty negative handler just
        // lets the dialog close.
        AlertDialog.Builder(this, R.style.DefaultAlertDialog)
            .setMessage(R.string.camera_permission_denied_settings_alert_title)
            .setPositiveButton(R.string.permissions_permanently_denied_action_button) { _, _ -> presenter.onOpenSettingsClicked() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the base onCreate, so the presenter and other injected fields are
        // already set when base-class creation logic runs.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage decides whether the result belongs to its picker. A cancel is ignored, while a
        // pick passes a copy of the file list, the request type and the mapped source to the
        // presenter.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
            }

            override fun onImagesPicked(imagesFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
                presenter.onImagesPicked(imagesFiles.toList(), type, this@IdVerificationActivity.toImageSource(source))
            }

            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                // The exception and source are dropped; the presenter is only told that picking
                // failed.
                presenter.onImagePickerError()
            }
        })
    }

    /**
     * Resource id 0 clears the drawable, leaving the image view empty.
     */
    private fun removeFrontImage() { (findCachedViewById(ViewIds.documentFrontSideImage) as RoundedImageView).setImageResource(0) }
    private fun removeBackImage() { (findCachedViewById(ViewIds.documentBackSideImage) as RoundedImageView).setImageResource(0) }

    private fun showBackIcon(@DrawableRes res: Int) {
        ViewUtils.hide(findCachedViewById(ViewIds.documentBackSideLoadingIcon) as ProgressBar)
        (findCachedViewById(ViewIds.documentBackSideButtonIcon) as ImageView).setImageResource(res)
        ViewUtils.show(findCachedViewById(ViewIds.documentBackSideButtonIcon) as ImageView)
    }

    private fun showFrontIcon(@DrawableRes res: Int) {
        ViewUtils.hide(findCachedViewById(ViewIds.documentFrontSideLoadingIcon) as ProgressBar)
        (findCachedViewById(ViewIds.documentFrontSideButtonIcon) as ImageView).setImageResource(res)
        ViewUtils.show(findCachedViewById(ViewIds.documentFrontSideButtonIcon) as ImageView)
    }

    private fun showFrontImage(imageFile: File) {
        // The file is decoded at a sampled size taken from the image view's current width and
        // height converted with pxToDp. If decoding yields null, the previous picture stays in
        // place.
        BitmapUtils.decodeSampled(imageFile, (findCachedViewById(ViewIds.documentFrontSideImage) as RoundedImageView).width.pxToDp(), (findCachedViewById(ViewIds.documentFrontSideImage) as RoundedImageView).height.pxToDp())?.apply {
            (findCachedViewById(ViewIds.documentFrontSideImage) as RoundedImageView).setImageBitmap(this)
        }
    }

    private fun showBackImage(imageFile: File) {
        BitmapUtils.decodeSampled(imageFile, (findCachedViewById(ViewIds.documentBackSideImage) as RoundedImageView).width.pxToDp(), (findCachedViewById(ViewIds.documentBackSideImage) as RoundedImageView).height.pxToDp())?.apply {
            (findCachedViewById(ViewIds.documentBackSideImage) as RoundedImageView).setImageBitmap(this)
        }
    }

    /**
     * Only the camera source maps to CAMERA; every other EasyImage source is reported as GALLERY.
     */
    private fun toImageSource(imageSource: EasyImage.ImageSource) =
        when (imageSource) {
            EasyImage.ImageSource.CAMERA -> ImageSource.CAMERA
            else -> ImageSource.GALLERY
        }

    // Looks a view up once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // Null cache entries are looked up again, so a missing view is never remembered as absent.
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view
    }

}
