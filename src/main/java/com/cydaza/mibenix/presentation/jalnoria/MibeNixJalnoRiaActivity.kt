/*
 * Runs a photo-capture screen for one asset, driven by a MibeNixPresenter view model. The intent
 * extras (journey id, asset id, asset type, skip-button flag and provider) are checked in onCreate
 * and passed back to the view model on every user action. The activity collects two flows:
 * stateFlow is drawn by render, which switches between the capture view and the preview of a taken
 * picture, and eventFlow is handled by onEvent, which opens the camera, asks for permission,
 * navigates or shows error sheets. Camera results come back through cameraLauncher using the
 * photoUri stored just before launch.
 */
package com.cydaza.mibenix.presentation.jalnoria

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.assets.VehicleType
import app.asset.sharing.ActivityNavigation
import app.asset.sharing.MibeNixPresenter
import app.ui.base.BaseActivity2
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import mibenix.capture.MibeNixCaptureAction
import mibenix.capture.MibeNixJalnoRiaState
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.presentation.utils.whenResumed
import app.binding.MibeNixJalnoRiaBinding
import app.dialogs.VerticalBottomSheetDialog
import app.disposal.DisposeBag
import extensions.enableEdgeToEdgeLight
import extensions.hide
import extensions.show
import image.picker.ImagePickerFiles
import java.io.File
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import app.util.listOfOrNullOfAll as listOrNull
import viewbinding.ActivityViewBindingProperty
import app.viewmodel.RiderViewModelFactory
import app.ui.utils.applySystemBarsPadding
import app.ui.utils.setThrottledClickListener

class MibeNixJalnoRiaActivity : BaseActivity2() {

    companion object {
        private const val EXTRA_JOURNEY_ID = "extra_journey_id"
        private const val EXTRA_ASSET_ID = "extra_asset_id"
        private const val EXTRA_ASSET_TYPE = "extra_asset_type"
        private const val EXTRA_BUTTON_VISIBILITY = "extra_button_visibility"
        private const val EXTRA_ASSET_PROVIDER = "extra_asset_provider"

        /**
         * Builds the extras this activity reads; the keys match the intentExtra delegates below,
         * and showSkipButton is stored under EXTRA_BUTTON_VISIBILITY.
         */
        fun createArguments(
            journeyId: String,
            assetId: String,
            assetType: String,
            showSkipButton: Boolean,
            assetProvider: String,
        ): Bundle {
            return bundleOf(
                EXTRA_JOURNEY_ID to journeyId,
                EXTRA_ASSET_ID to assetId,
                EXTRA_ASSET_TYPE to assetType,
                EXTRA_BUTTON_VISIBILITY to showSkipButton,
                EXTRA_ASSET_PROVIDER to assetProvider,
            )
        }
    }

    private val binding: MibeNixJalnoRiaBinding by ActivityViewBindingProperty(
        MibeNixJalnoRiaBinding::inflate
    )

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Needs viewModelFactory to be injected before first access, which onCreate ensures by running
     * the injector before anything touches viewModel.
     */
    private val viewModel: MibeNixPresenter by viewModels { viewModelFactory }

    /**
     * Each delegate reads the intent on every access with no caching; a missing String extra
     * yields "", so these fields are never null. A missing Boolean extra yields false.
     */
    private val journeyId: String by intentExtra(EXTRA_JOURNEY_ID)
    private val assetId: String by intentExtra(EXTRA_ASSET_ID)
    private val assetType: String by intentExtra(EXTRA_ASSET_TYPE)
    private val isButtonVisible: Boolean by intentExtra(EXTRA_BUTTON_VISIBILITY)
    private val provider: String by intentExtra(EXTRA_ASSET_PROVIDER)

    private val disposables = DisposeBag()

    @Inject
    lateinit var navigator: ActivityNavigation

    @Inject
    lateinit var permissionRequester: PermissionRequester2

    /**
     * Holds the output location handed to the camera in launchCamera, so the result callback can
     * find the written image.
     */
    private var photoUri: Uri? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // On success, a null photoUri makes the callback return without acting. A null result
            // from copyUriToFile is ignored, so the view model only hears about a picture that was
            // copied to a file.
            Activity.RESULT_OK -> {
                val uri = photoUri ?: return@registerForActivityResult
                ImagePickerFiles.copyUriToFile(this, uri)
                    ?.let { viewModel.onPictureReady(it) }
            }

            // A cancel leaves the screen as it was; any result code other than OK or CANCELED
            // dismisses the flow through the view model.
            Activity.RESULT_CANCELED -> Unit
            else -> viewModel.dismissMibeNix()
        }
    }

    /**
     * Throws IllegalArgumentException when listOrNull returns null for the journey id, the asset
     * id and the vehicle type parsed from the asset type extra. The extras are read straight from
     * the intent here, not through the delegates that turn a missing string into "".
     */
    private fun validateArguments() {
        listOrNull(
            intent.getStringExtra(EXTRA_JOURNEY_ID),
            intent.getStringExtra(EXTRA_ASSET_ID),
            VehicleType.fromRawValue(intent.getStringExtra(EXTRA_ASSET_TYPE).orEmpty())
        ) ?: throw IllegalArgumentException("Activity created without the necessary data")
    }

    /**
     * Picks the hint title by comparing assetType with each VehicleType rawValue. For example, a
     * value equal to VehicleType.SCOOTER.rawValue selects the scooter title. Any other value makes
     * error() throw IllegalStateException.
     */
    private fun getTitleRes(): Int = when (assetType) {
        VehicleType.MOPED.rawValue -> R.string.as_finish_picture_moped_title
        VehicleType.SCOOTER.rawValue -> R.string.as_finish_picture_scooter_title
        VehicleType.CAR.rawValue -> R.string.as_finish_picture_wible_title
        else -> error("$assetType is not a valid type")
    }

    /**
     * Uses the same mapping as getTitleRes to pick the illustration, and throws the same way for
     * an unknown asset type.
     */
    private fun getIconRes(): Int = when (assetType) {
        VehicleType.MOPED.rawValue -> R.drawable.il_asset_moped
        VehicleType.SCOOTER.rawValue -> R.drawable.il_asset_scooter
        VehicleType.CAR.rawValue -> R.drawable.il_asset_car
        else -> error("$assetType is not a valid type")
    }

    /**
     * The order matters here. Injection runs before super.onCreate so the factory and navigator
     * exist. The view is set before insets padding is applied. The arguments are validated before
     * any collection starts or the initial state is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeLight()
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()
        validateArguments()
        // Both collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { viewModel.eventFlow.collect { onEvent(it) } }
        lifecycleScope.launch { viewModel.stateFlow.collect { render(it) } }
        // Starts the flow by sending the skip-button flag to the view model. The visibility that
        // render uses comes back through state.isButtonVisible, not from the extra directly.
        requestInitialState()
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // This is called for every inflated view, so the edge-to-edge system-bar padding goes once
        // on the root in onCreate instead.
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * A state with no file shows the capture view. Once the view model holds a file, the preview
     * of that file is shown instead, with the sending flag.
     */
    private fun render(state: MibeNixJalnoRiaState) {
        when (val filePath = state.file) {
            null -> showCaptureView(state.isButtonVisible)
            else -> showPreview(filePath, state.isSending)
        }
    }

    /**
     * Runs on every render, so the click listeners are reassigned each time. They capture the
     * current argument values.
     */
    private fun showCaptureView(isButtonVisible: Boolean) {
        with(binding) {
            assetTypeImage.setImageResource(getIconRes())
            hintTitle.setText(getTitleRes())
            skipButton.isVisible = isButtonVisible
            skipButton.setThrottledClickListener {
                viewModel.onCancelMibeNix(journeyId, assetId, assetType, provider)
            }
            // A tap does not open the camera directly. The view model decides whether to emit
            // RequestPermission or OpenCamera through eventFlow.
            button.setThrottledClickListener {
                viewModel.onPermissionRequested(
                    journeyId = journeyId,
                    assetId = assetId,
                    assetType = assetType,
                    provider = provider,
                )
            }
            takePictureGroup.show()
            previewGroup.hide()
        }
    }

    /**
     * Shows the captured file. Retry goes back through the permission request, and confirm uploads
     * the file's absolute path.
     */
    private fun showPreview(file: File, isSending: Boolean) {
        with(binding) {
            assetImage.setImageURI(file.toUri())
            retryButton.setThrottledClickListener {
                viewModel.onPermissionRequested(
                    journeyId = journeyId,
                    assetId = assetId,
                    assetType = assetType,
                    provider = provider,
                )
            }
            confirmButton.setThrottledClickListener {
                viewModel.saveAssetPicture(
                    journeyId = journeyId,
                    assetId = assetId,
                    assetType = assetType,
                    path = file.absolutePath,
                    provider = provider,
                )
            }
            // While an upload is sending, retry is disabled and confirm shows its loading state,
            // so a second action cannot start mid-send.
            retryButton.isEnabled = !isSending
            confirmButton.setLoading(isSending)
            // The skip button is hidden in preview whatever the original flag was.
            skipButton.hide()
            takePictureGroup.hide()
            previewGroup.show()
        }
    }

    /**
     * Maps each one-shot action from eventFlow to a UI or navigation step. Its value is discarded;
     * the when only dispatches.
     */
    private fun onEvent(event: MibeNixCaptureAction) = when (event) {
        MibeNixCaptureAction.OpenCamera -> launchCamera()
        MibeNixCaptureAction.GoBack -> navigator.openDefaultScreen()
        MibeNixCaptureAction.RequestPermission -> requestCameraPermission()
        MibeNixCaptureAction.OpenSetting -> navigator.closeActivity()
        MibeNixCaptureAction.ShowCaptureError -> showCaptureErrorDialog()
        is MibeNixCaptureAction.ShowUploadError -> showUploadErrorDialog(event.filePath)
    }

    private fun requestCameraPermission() {
        // Passes the permission outcome back to the view model, which then decides the next event.
        permissionRequester.requestAfterDenial { viewModel.onPermissionResult(it) }
    }

    private fun requestInitialState() {
        viewModel.updateButtonVisibility(
            journeyId = journeyId,
            assetId = assetId,
            assetType = assetType,
            isButtonVisible = isButtonVisible,
            provider = provider,
        )
    }

    /**
     * Creates a fresh output URI for each launch and stores it before the camera starts, so a
     * later capture replaces the URI from an earlier attempt.
     */
    private fun launchCamera() {
        photoUri = ImagePickerFiles.createCameraImageUri(this)
        val initialIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        cameraLauncher.launch(initialIntent)
    }

    /**
     * Shows a sheet with two actions. Cancel ends the flow through onCancelMibeNix, and retry
     * restarts the permission-then-camera path. The sheet is built on the UI thread inside
     * whenResumed.
     */
    private fun showCaptureErrorDialog() {
        whenResumed {
            runOnUiThread {
                VerticalBottomSheetDialog.factory.create(
                    BottomSheetDialogConfiguration(
                        getString(R.string.as_finish_picture_capture_error_title),
                        getString(R.string.as_finish_picture_capture_error_subtitle),
                        null,
                        actions = listOf(
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.as_finish_picture_capture_error_button_cancel),
                                style = ActionStyle.DESTRUCTIVE,
                                onClicked = {
                                    viewModel.onCancelMibeNix(
                                        journeyId = journeyId,
                                        assetId = assetId,
                                        assetType = assetType,
                                        provider = provider,
                                    )
                                },
                            ),
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.as_finish_picture_capture_error_button_retry),
                                style = ActionStyle.TERTIARY,
                                onClicked = {
                                    viewModel.onPermissionRequested(
                                        journeyId = journeyId,
                                        assetId = assetId,
                                        assetType = assetType,
                                        provider = provider,
                                    )
                                },
                            ),
                        ),
                    ),
                ).show(supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    /**
     * Works like the capture error sheet, but retry calls saveAssetPicture again with the failed
     * filePath carried by the ShowUploadError event, so the same file is resent without taking a
     * new picture.
     */
    private fun showUploadErrorDialog(filePath: String) {
        whenResumed {
            runOnUiThread {
                VerticalBottomSheetDialog.factory.create(
                    BottomSheetDialogConfiguration(
                        getString(R.string.as_finish_picture_upload_error_title),
                        getString(R.string.as_finish_picture_upload_error_subtitle),
                        null,
                        actions = listOf(
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.as_finish_picture_upload_error_button_skip),
                                style = ActionStyle.DESTRUCTIVE,
                                onClicked = {
                                    viewModel.onCancelMibeNix(
                                        journeyId = journeyId,
                                        assetId = assetId,
                                        assetType = assetType,
                                        provider = provider,
                                    )
                                },
                            ),
                            BottomSheetDynamicOptionItem(
                                text = getString(R.string.as_finish_picture_upload_error_button_retry),
                                style = ActionStyle.TERTIARY,
                                onClicked = {
                                    viewModel.saveAssetPicture(
                                        journeyId = journeyId,
                                        assetId = assetId,
                                        assetType = assetType,
                                        path = filePath,
                                        provider = provider,
                                    )
                                },
                            ),
                        ),
                    ),
                ).show(supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    /**
     * Disposes the DisposeBag after the base class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}

// Reads an intent extra of type T; a missing String extra becomes "".
private inline fun <reified T> Activity.intentExtra(key: String): ReadOnlyProperty<Any, T> =
    object : ReadOnlyProperty<Any, T> {
        // T is reified, so its class picks the matching typed getter. For example, a Long extra
        // that is absent yields 0L. Any type other than Boolean, String, Long or Int throws
        // IllegalStateException on first read, not at declaration.
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val type: KClass<*> = T::class
            return when (type) {
                Boolean::class -> intent?.getBooleanExtra(key, false) as T
                String::class -> (intent?.getStringExtra(key) ?: "") as T
                Long::class -> intent?.getLongExtra(key, 0L) as T
                Int::class -> intent?.getIntExtra(key, 0) as T
                else -> throw IllegalStateException("Argument type no defined yet")
            }
        }
    }
