/*
 * Acts as the view of the place-detail screen. It wires the form fields, three place-type toggle
 * buttons, a static map preview and a delete button to the presenter, and the presenter drives it
 * back through the MyPlaceDetailView callbacks. User input goes out through focus-gated text
 * listeners, toggle checks, clicks and the toolbar back action. Results come in as field text,
 * visibility changes, snackbars and toolbar loader and button state. The toggleButtons list,
 * filled in setupViews, is shared by onCheckedChanged and hidePlaceTypeToggleSelector, and the
 * toolbar is always looked up on the host activity rather than on this fragment's view.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail

import android.content.Context
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.annotation.StringRes
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import app.ui.utils.UpdateTrigger as FocusPolicy
import com.cydaza.rider.extensions.addFocusChain
import com.cydaza.rider.extensions.display
import com.cydaza.rider.injection.InjectPresenter
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.dialogs.confirmation.ConfirmDialog
import com.cydaza.rider.presentation.myplaces.addorupdate.detail.staticmap.MapSize
import com.cydaza.rider.presentation.myplaces.addorupdate.detail.staticmap.buildStaticMapUrl
import com.cydaza.rider.presentation.myplaces.home.PlaceConfigurationPlaceType
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.hideKeyboard
import app.imageloader.load
import com.cydaza.rider.presentation.utils.show
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * The fragment is itself the checked-change listener for all three toggles, which it tells apart
 * by view id and by the place type stored in each button's tag.
 */
class MyPlaceDetailFragment :
    BaseFragment(),
    MyPlaceDetailView,
    CompoundButton.OnCheckedChangeListener {

    @InjectPresenter
    @Inject
    lateinit var presenter: MyPlaceDetailPresenter

    override val layoutRes = R.layout.fragment_my_place_detail

    /**
     * Null until setupViews assigns it, so the callbacks use safe calls; onCheckedChanged can only
     * run after assignment because the listeners are attached on the line that follows it.
     */
    private var toggleButtons: List<ToggleButton>? = null

    override fun setupViews() {
        super.setupViews()
        // Continue starts disabled here and is turned on only when the presenter calls
        // enableContinueButton.
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView).disableContinueButton()

        val favoriteToggleButton = requireView().findViewById<ToggleButton>(R.id.toggleFavorite)!!
        // Each tag holds the place type that onCheckedChanged casts and passes to
        // presenter.onPlaceTypeSelected, so every toggle in the list needs a
        // PlaceConfigurationPlaceType tag.
        favoriteToggleButton.tag = PlaceConfigurationPlaceType.Favorite()

        val homeToggleButton = requireView().findViewById<ToggleButton>(R.id.toggleHome)!!
        homeToggleButton.tag = PlaceConfigurationPlaceType.Home()

        val workToggleButton = requireView().findViewById<ToggleButton>(R.id.toggleWork)!!
        workToggleButton.tag = PlaceConfigurationPlaceType.Work()

        toggleButtons = listOf(favoriteToggleButton, homeToggleButton, workToggleButton)
        toggleButtons?.forEach { it.setOnCheckedChangeListener(this) }

        requireView().findViewById<FrameLayout>(R.id.mapPreviewContainer)!!.setOnClickListener { presenter.onMapPreviewClicked() }
        requireView().findViewById<BrandButton>(R.id.removeFavoritePlaceButton)!!.setOnClickListener { presenter.onRemoveFavoriteClicked() }

        // The toolbar is reset and then given this screen's back action, which sends back presses
        // on it to the presenter instead of to onBackPressed.
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView).resetState()
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView).setBackAction { presenter.onBackToolbarClicked() }

        // All three listeners use the WHEN_IN_FOCUS policy; the name the screen sets itself is
        // reported separately through presenter.onPlaceNameSet in showPlaceName.
        requireView().findViewById<FormEditTextField>(R.id.nameFormField)!!.addTextInputListener(FocusPolicy.WHEN_IN_FOCUS) { presenter.onNameChanged(it) }
        requireView().findViewById<FormEditTextField>(R.id.instructionsField)!!.addTextInputListener(FocusPolicy.WHEN_IN_FOCUS) { presenter.onInstructionsChanged(it) }
        requireView().findViewById<FormEditTextField>(R.id.numberField)!!.addTextInputListener(FocusPolicy.WHEN_IN_FOCUS) { presenter.onNumberChanged(it) }
        // Links the fields in the list's order, number then name then instructions.
        createFocusList().addFocusChain()
    }

    private fun createFocusList(): List<FormEditTextField> {
        // Only the name field's editText is checked; when it is null, an empty list is returned
        // and no focus chain is built.
        return if (requireView().findViewById<FormEditTextField>(R.id.nameFormField)!!.editText != null) {
            listOf(
                requireView().findViewById(R.id.numberField),
                requireView().findViewById(R.id.nameFormField),
                requireView().findViewById(R.id.instructionsField)
            )
        } else emptyList()
    }

    override fun showLocationPrivacyDisclaimer(textValue: TextWrapper) {
        // The resource string is a format template, and the wrapper's resolved text is substituted
        // into it.
        requireView().findViewById<TextView>(R.id.myplacesPrivacyDisclaimer)!!.text = String.format(getString(R.string.my_places_add_location_disclaimer), textValue.toText(context))
    }

    override fun showAddress(address: String?) {
        requireView().findViewById<FormEditTextField>(R.id.addressField)!!.setText(address)
    }

    override fun showErrorOnFavoriteUpdate() {
        showSnackbar(R.string.my_places_update_favorite_error)
    }

    override fun showErrorOnFavoriteCreation() {
        showSnackbar(R.string.my_places_create_favorite_error)
    }

    override fun showErrorOnFavoriteDelete() {
        showSnackbar(R.string.my_places_delete_favorite_error)
    }

    override fun showErrorGettingLocation() {
        showSnackbar(R.string.my_places_get_location_from_suggestion_error)
    }

    /**
     * Clears the error state of all four form fields, then switches off the loader on the
     * instructions field.
     */
    override fun stopLoading() {
         requireView()
            .let {
                it.findViewById<FormEditTextField>(R.id.numberField).clearErrors()
                it.findViewById<FormEditTextField>(R.id.addressField).clearErrors()
                it.findViewById<FormEditTextField>(R.id.nameFormField).clearErrors()
                it.findViewById<FormEditTextField>(R.id.instructionsField).clearErrors()
                it.findViewById<FormEditTextField>(R.id.instructionsField).setLoaderActive(false)
            }
    }

    override fun showLoader() {
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView).showLoader()
    }

    override fun hideLoader() {
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView).hideLoader()
    }

    override fun setScreenTitle(textWrapper: TextWrapper) {
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView)!!.setTitle(textWrapper.toText(context))
    }

    override fun showSaveButton() {
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView).showSaveButton()
    }

    override fun disableContinueButton() {
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView).disableContinueButton()
    }

    override fun enableContinueButton() {
        activity!!.findViewById<PlainToolbar>(R.id.toolbarView).enableContinueButton()
    }

    /**
     * Deletion goes through presenter.onDeleteConfirmed only when the user confirms; cancelling
     * just closes the dialog.
     */
    override fun showDeleteConfirmationDialog() {
        ConfirmDialog(
            context = context!!,
            title = R.string.my_places_delete_title,
            description = R.string.my_places_delete_description,
            textConfirm = R.string.my_places_delete_confirm_button,
            textCancel = R.string.my_places_delete_cancel_button,
            onConfirm = { presenter.onDeleteConfirmed() }
        ).show()
    }

    /**
     * With unsaved changes, returning true consumes the back press while the dialog is open, and
     * leaving happens only through the activity's onLeaveConfirmed. Otherwise the base class
     * decides.
     */
    override fun onBackPressed(): Boolean {
        return if (presenter.hasUnsavedChanges()) {
            ConfirmDialog(
                context = context!!,
                title = R.string.my_places_leave_without_saving_title,
                description = R.string.my_places_leave_without_saving_description,
                textConfirm = R.string.my_places_leave_confirm_button,
                textCancel = R.string.my_places_leave_cancel_button,
                onConfirm = { (activity as BaseActivity).onLeaveConfirmed() }
            ).show()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun setPlaceTypeTitle(@StringRes titleIdRes: Int) {
        requireView().findViewById<TextView>(R.id.placeTypeTitle)!!.text = getString(titleIdRes)
    }

    /**
     * Setting isChecked fires onCheckedChanged whenever the state changes, so checking one button
     * from the presenter also unchecks the others and reports the type back through
     * onPlaceTypeSelected.
     */
    override fun setupFavoriteButtonToggleState(isChecked: Boolean) {
        requireView().findViewById<ToggleButton>(R.id.toggleFavorite)!!.isChecked = isChecked
    }

    override fun setupHomeButtonToggleState(isChecked: Boolean) {
        requireView().findViewById<ToggleButton>(R.id.toggleHome)!!.isChecked = isChecked
    }

    override fun setupWorkButtonToggleState(isChecked: Boolean) {
        requireView().findViewById<ToggleButton>(R.id.toggleWork)!!.isChecked = isChecked
    }

    /**
     * Hides the title and all three toggles; the buttons keep their checked state and listeners.
     */
    override fun hidePlaceTypeToggleSelector() {
        requireView().findViewById<TextView>(R.id.placeTypeTitle)!!.hide()
        toggleButtons?.forEach { it.hide() }
    }

    override fun hideDeleteButton() {
        requireView().findViewById<BrandButton>(R.id.removeFavoritePlaceButton)!!.hide()
    }

    override fun showDeleteButton() {
        requireView().findViewById<BrandButton>(R.id.removeFavoritePlaceButton)!!.show()
    }

    /**
     * The marker image is set before the map loads, but the marker view is only made visible once
     * loadStaticMap succeeds.
     */
    override fun showStaticMapImage(point: Point, markerResId: Int) {
        val staticMapImageUrl = createStaticMapUrl(point)
        requireView().findViewById<ImageView>(R.id.mapPreviewMarker)!!.setImageResource(markerResId)
        loadStaticMap(staticMapImageUrl)
    }

    /**
     * Swaps only the marker drawable; the loaded map bitmap stays as it is.
     */
    override fun changeStaticMapImageMarker(markerResId: Int) {
        requireView().findViewById<ImageView>(R.id.mapPreviewMarker)!!.setImageResource(markerResId)
    }

    /**
     * The wrapper is resolved once, and that same string is both shown in the field and passed to
     * the presenter, so the two stay in step.
     */
    override fun showPlaceName(name: TextWrapper) {
        val wrappedName = name.toText(context)
        requireView().findViewById<FormEditTextField>(R.id.nameFormField)!!.setText(wrappedName)
        presenter.onPlaceNameSet(wrappedName)
    }

    override fun showInstructions(instructions: String) {
        requireView().findViewById<FormEditTextField>(R.id.instructionsField)!!.setText(instructions)
    }

    override fun showNumber(number: String?) {
        requireView().findViewById<FormEditTextField>(R.id.numberField)!!.setText(number)
    }

    /**
     * tries counts retries. The first call passes 0, and failures recurse with 1, 2 and 3, which
     * gives at most four load attempts. Each attempt looks up the view again and builds a new
     * corner transformation.
     */
    private fun loadStaticMap(staticMapUrl: String, tries: Int = 0) {
        val imageView = requireView().findViewById<ImageView>(R.id.mapPreview)!!
        val transformation = createMapCornerTransformation()
        imageView.load(
            staticMapUrl,
            placeholderRes = R.drawable.ic_map_loading,
            transformation = transformation
        ) { success, bitmap ->
            if (success) {
                // On success the marker overlay is shown, and the bitmap delivered to the callback
                // is set directly on the preview image.
                requireView().findViewById<ImageView>(R.id.mapPreviewMarker)!!.show()
                requireView().findViewById<ImageView>(R.id.mapPreview)!!.setImageBitmap(bitmap)
            } else {
                // Retry a failed load up to three more times
                if (tries < 3) loadStaticMap(staticMapUrl, tries + 1)
            }
        }
    }

    private fun createStaticMapUrl(location: Point): String {
        // Both map dimensions come from dimension resources already converted to pixels.
        return context!!.buildStaticMapUrl(
            location,
            MapSize(
                resources.getDimensionPixelSize(R.dimen.my_places_add_place_map_preview_height),
                resources.getDimensionPixelSize(R.dimen.my_places_add_place_map_preview_width)
            )
        )
    }

    private fun createMapCornerTransformation(): RoundedCorners {
        // The radius is in pixels and is applied by Glide's RoundedCorners transformation during
        // the load.
        val radius = resources.getDimensionPixelSize(R.dimen.my_places_add_place_map_preview_corner_radius)
        return RoundedCorners(radius)
    }

    private fun showSnackbar(@StringRes messageStringId: Int) {
        // The snackbar is anchored to the activity's container view rather than this fragment's
        // view, and stays up for Snackbar.LENGTH_LONG.
        val snackbar = Snackbar.make(activity!!.findViewById<FrameLayout>(R.id.container), messageStringId, Snackbar.LENGTH_LONG)
        snackbar.display()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the field-injected value with the presenter from injectedPresenter, so both
        // paths leave the same type in presenter.
        presenter = injectedPresenter as MyPlaceDetailPresenter
        // Hides any soft keyboard still open in the activity as this fragment attaches.
        hideKeyboard(activity!!)
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The toggles behave as a single-choice group. For example, with Home checked and Work
        // tapped, Home is set unchecked, which re-enters this method with false. Work is still
        // checked, so the else branch does nothing, and then Work's type is sent to the presenter.
        if (isChecked) {
            toggleButtons
                ?.filter { it.id != button.id && it.isChecked }
                ?.forEach { it.isChecked = false }
            presenter.onPlaceTypeSelected(button.tag as PlaceConfigurationPlaceType)
        } else {
            // Keep the button checked when no other place type is selected
            if (toggleButtons!!.none { it.id != button.id && it.isChecked }) {
                // Re-checking fires this listener again with true, so
                // presenter.onPlaceTypeSelected is called once more with the same type.
                button.isChecked = true
            }
        }
    }
}
