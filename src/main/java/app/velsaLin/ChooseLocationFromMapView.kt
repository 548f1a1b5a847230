/*
 * Calls the map location picker presenter makes on its screen: title, button and marker set from
 * resources, pin and loader toggles, map point and address display, error states and the duplicate
 * alert sheet.
 */
package app.velsaLin

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.imageloader.TextWrapper
import app.map.overlay.MapPoint
import app.bottomsheet.BottomSheetDialogConfiguration
import app.ui.base.StatefulView

interface ChooseLocationFromMapView : StatefulView {
    fun setScreenTitle(@StringRes screenTitle: Int)
    fun setButtonText(@StringRes buttonText: Int)
    fun setMarkerIcon(@DrawableRes resourceId: Int)
    fun showCenterPin()
    fun hideCenterPin()
    fun enableConfirmButton()
    fun showLoadingIndicator()
    fun hideLoading()
    fun showMapPoint(mapPoint: MapPoint)
    fun showAddress(address: TextWrapper)
    fun showErrorMessage()
    fun hideError()
    fun showLocationSearchHint()
    fun showDuplicateAlert(configuration: BottomSheetDialogConfiguration)
}
