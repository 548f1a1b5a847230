package app.di.factories3

import androidx.annotation.DrawableRes
import app.bottomsheet.BottomSheetDialogConfiguration
import com.cydaza.rider.domain.deviceposition.model.Point
import app.imageloader.TextWrapper
import app.ui.base.StatefulView

/**
 * Interface for the MyPlaceDetail view
 */
interface MyPlaceDetailView : StatefulView {

    /**
     * Indicate there are no ongoing saving operations
     */
    fun hideLoading()

    /**
     * Clear the content of the name field error
     */
    fun clearNameFieldError()

    /**
     * Indicate there is an ongoing saving operation
     */
    fun showLoading()

    /**
     * Show an error on name field
     */
    fun highlightNameField()

    /**
     * Show a snackbar with the error for create
     */
    fun showCreateError()

    /**
     * Show a snackbar with the error for update
     */
    fun showUpdateError()

    /**
     * Show a snackbar with the error for delete
     */
    fun showDeleteError()

    //region Toolbar

    fun refreshToolbar()

    /**
     * Returns the toolbar to its default state. The fragment's clearToolbar calls this too.
     */
    fun resetToolbar()

    /**
     * Clears the toolbar
     */
    fun clearToolbar()

    /**
     * Set [textWrapper] as the toolbar title
     */
    fun setToolbarTitle(textWrapper: TextWrapper)

    /**
     * Shows a right button
     */
    fun showDeleteOption()

    //endregion Toolbar

    /**
     * Shows [address] in address field
     */
    fun setAddress(address: String?)

    /**
     * Shows [name] in name field
     */
    fun setName(name: String)

    /**
     * Shows marker on given [point]
     */
    fun showLocationOnMap(point: Point, @DrawableRes markerId: Int)

    /**
     * Shows a bottom sheet built from configuration on the host activity.
     */
    fun showDialog(configuration: BottomSheetDialogConfiguration)

    /**
     * The same as showDialog. The dialog is posted to the UI thread, so callers on other threads
     * may use it.
     */
    fun showDialogOnUiThread(configuration: BottomSheetDialogConfiguration)

    /**
     * Show a snackbar with location suggestion error
     */
    fun showSuggestionError()

    /**
     * disable save button
     */
    fun disableSaveButton()

    /**
     * enable save button
     */
    fun enableSaveButton()
}
