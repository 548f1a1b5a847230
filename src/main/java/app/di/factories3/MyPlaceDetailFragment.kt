/*
 * Implements the place detail screen as a fragment that renders whatever the presenter pushes
 * through the view interface: name and address fields, a save button with a loading state, the
 * toolbar title and delete action, error snackbars, bottom-sheet dialogs and a static map preview.
 * The presenter and the toolbar are captured in onAttach. Then onPostViewCreated sets up the form
 * and map before wiring the input listeners, which send name edits, address taps, saves and map
 * taps back to the presenter. A lifecycle observer relays fragment lifecycle events to the
 * embedded map view; it is added in initMap and removed in onDestroyView.
 */
package app.di.factories3

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.presentation.base.BaseFragment2 as BaseFragment
import app.bottomsheet.BottomSheetDialogConfiguration
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentMyPlaceDetailBinding
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.utils.whenResumed
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import app.imageloader.TextWrapper
import app.imageloader.disable
import ui.extensions.resourceToBitmap as drawableToBitmap
import app.imageloader.enable
import app.imageloader.hide
import app.imageloader.show
import app.dialogs.VerticalBottomSheetDialog
import app.ui.utils.UpdateTrigger
import app.ui.utils.chainFocus
import app.ui.utils.setThrottledClickListener
import app.lifecycle.PresenterField
import app.map.overlay.ZoomLevel
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.util.trimAndCapitalize
import toolbar.host.PlainToolbarProvider
import viewbinding.FragmentViewBindingProperty
import javax.inject.Inject

@StabilityInferred(parameters = 0)
internal class MyPlaceDetailFragment : BaseFragment(), MyPlaceDetailView {

    /**
     * The injected value is replaced in onAttach by the result of findPresenter, and every later
     * call uses that instance.
     */
    @Inject
    @PresenterField
    internal lateinit var presenter: MyPlaceDetailPresenter

    private val layoutRes = R.layout.fragment_my_place_detail

    private lateinit var toolbarDelegate: PlainToolbarProvider

    /**
     * The delegate ties this to the view lifecycle, so it can only be used between view creation
     * and teardown; that is why onDestroyView binds the view directly.
     */
    val binding: FragmentMyPlaceDetailBinding by FragmentViewBindingProperty(this, FragmentMyPlaceDetailBinding::bind)

    override fun getLayoutResId(): Int = layoutRes

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = findPresenter() as MyPlaceDetailPresenter
        // The host context must implement PlainToolbarProvider, otherwise this cast throws while
        // the fragment attaches.
        toolbarDelegate = context as PlainToolbarProvider
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun onDestroyView() {
        // The view lifecycle has already cleared binding here, so the map view is bound again.
        FragmentMyPlaceDetailBinding.bind(requireView()).mapView.onDestroy()
        super.onDestroyView()
        // The observer is removed here, before the fragment's own ON_DESTROY, so its ON_DESTROY
        // branch, which reads binding, cannot run once the view is gone. This removal also pairs
        // with the addObserver call that initMap makes for each new view.
        lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        initForm()
        setUpListeners()
    }

    override fun clearToolbar() = resetToolbar()

    override fun setToolbarTitle(textWrapper: TextWrapper) {
        toolbarDelegate.toolbar.setTitle(textWrapper.resolve(context))
    }

    /**
     * Does nothing when the host is not an AppCompatActivity; otherwise it defers through
     * whenResumed, then posts to the UI thread and uses the dialog class name as the fragment
     * manager tag.
     */
    override fun showDialogOnUiThread(configuration: BottomSheetDialogConfiguration) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.whenResumed {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog.create(configuration)
                        .show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun refreshToolbar() = toolbarDelegate.toolbar.invalidate()

    override fun resetToolbar() = toolbarDelegate.toolbar.reset()

    override fun showCreateError() = showError(R.string.my_places_create_favorite_error)

    override fun showUpdateError() = showError(R.string.my_places_update_favorite_error)

    override fun showDeleteError() = showError(R.string.my_places_delete_favorite_error)

    override fun showSuggestionError() = showError(R.string.my_places_get_location_from_suggestion_error)

    override fun showLoading() = binding.savePlaceButton.setLoading(true)

    override fun hideLoading() = binding.savePlaceButton.setLoading(false)

    override fun enableSaveButton() = binding.savePlaceButton.enable()

    override fun disableSaveButton() = binding.savePlaceButton.disable()

    override fun highlightNameField() = binding.nameFormField.hide()

    override fun clearNameFieldError() = binding.nameFormField.show()

    /**
     * The right toolbar text becomes a delete action, styled with the negative action colour, that
     * calls confirmDeleteLocation; refreshToolbar then invalidates the toolbar so the new text
     * shows.
     */
    override fun showDeleteOption() {
        with(toolbarDelegate.toolbar) {
            setRightText(getString(R.string.general_delete))
            setRightTextColor(R.color.default_action_negative)
            setRightTextClickListener {
                with(presenter) {
                    confirmDeleteLocation()
                }
            }
        }
        refreshToolbar()
    }

    /**
     * The list order, address field then name field, is the order passed to chainFocus in
     * initForm.
     */
    fun getEditFields() = listOf(binding.addressField, binding.nameFormField)

    override fun setName(name: String) = binding.nameFormField.setText(name)

    override fun setAddress(address: String?) = binding.addressField.setText(address)

    override fun showDialog(configuration: BottomSheetDialogConfiguration) {
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.whenResumed {
                appCompatActivity.runOnUiThread {
                    VerticalBottomSheetDialog.create(configuration)
                        .show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    /**
     * The marker is drawn once the map is ready; drawMarker clears the map first, so repeated
     * calls leave only the latest point.
     */
    override fun showLocationOnMap(point: Point, @DrawableRes markerId: Int) {
        binding.mapView.getMapAsync { googleMap -> drawMarker(point, markerId, googleMap) }
    }

    fun initMap() {
        // Adding the observer after the fragment is created makes the lifecycle registry replay
        // the events up to the current state. The map view therefore gets ON_CREATE right away,
        // then ON_START and ON_RESUME as the fragment reaches those states.
        lifecycle.addObserver(lifecycleObserver)
        binding.mapView.getMapAsync { googleMap -> googleMap.configureMap() }
    }

    // Forwards the fragment lifecycle to the embedded map view
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // A fresh empty Bundle is passed, so no saved map state is restored.
            Lifecycle.Event.ON_CREATE -> binding.mapView.onCreate(Bundle())
            Lifecycle.Event.ON_START -> binding.mapView.onStart()
            Lifecycle.Event.ON_RESUME -> binding.mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> binding.mapView.onPause()
            Lifecycle.Event.ON_STOP -> binding.mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> binding.mapView.onDestroy()
            else -> {}
        }
    }

    /**
     * Turns the map into a fixed preview: every control and gesture is off, and the only
     * interaction left is a tap, which asks the presenter to show the location marker.
     */
    private fun GoogleMap.configureMap() {
        with(uiSettings) {
            isCompassEnabled = false
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isScrollGesturesEnabled = false
            isZoomGesturesEnabled = false
            isTiltGesturesEnabled = false
            isMapToolbarEnabled = false
            isScrollGesturesEnabledDuringRotateOrZoom = false
        }
        isMyLocationEnabled = false
        setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.gmaps_style))

        setOnMapClickListener {
            presenter.showLocationMarker()
        }
    }

    /**
     * Converts the drawable resource to a bitmap icon, then centres the camera on the point at
     * ZoomLevel.MAX before adding the single marker.
     */
    private fun drawMarker(point: Point, @DrawableRes markerId: Int, googleMap: GoogleMap) {
        googleMap.clear()
        val latLng = LatLng(point.latitude, point.longitude)
        val context = requireContext()
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(context.drawableToBitmap(markerId))
        val marker = MarkerOptions().position(latLng).icon(bitmapDescriptor)
        with(googleMap) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZoomLevel.MAX.level))
            addMarker(marker)
        }
    }

    /**
     * Shows a whisper snackbar of type ERROR in the root layout; each of the four show*Error
     * methods routes its string resource through here.
     */
    private fun showError(@StringRes errorMessageResId: Int) {
        SnackbarHost.showWhisper(
            rootLayout = binding.rootView,
            message = SnackbarMessage(
                text = TextWrapper(errorMessageResId),
                type = SnackbarType.ERROR,
            ),
        )
    }

    /**
     * Runs from onPostViewCreated: applies the toolbar attributes, chains focus across the edit
     * fields and enables them, then starts the map.
     */
    fun initForm() {
        toolbarDelegate.toolbar.applyAttributes()
        with(getEditFields()) {
            chainFocus()
            forEach { it.setViewFieldEnabled(true) }
        }
        initMap()
    }

    private fun setUpListeners() {
        with(binding) {
            // Name edits reach the presenter only after passing through trimAndCapitalize, under
            // the WHEN_IN_FOCUS trigger.
            nameFormField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) {
                with(presenter) { onNameChanged(it.trimAndCapitalize()) }
            }
            // Throttled so that quick repeated taps do not call goToSearchPlace several
            // times.
            addressFieldContainer.setThrottledClickListener {
                presenter.goToSearchPlace()
            }
            // Save taps go straight to saveLocation, with no throttling.
            savePlaceButton.setOnClickListener {
                presenter.saveLocation()
            }
        }
    }
}
