/*
 * Opens a screen for contacting the driver of a journey, using four string extras that
 * createArguments packs into a Bundle and the delegate classes read back from the launching
 * intent. onCreate enables edge-to-edge display, sets the binding's root as content, passes the
 * name, photo and journey id to the view model's start, then renders ContactDriverUI in a Compose
 * view fed by the view model's state flow. The phone number stays with the activity and is handed
 * to the view model only when the user confirms, through requestPhoneMask.
 */
package com.cydaza.rider.presentation.contactdriver

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.binding.ContactDriverBinding
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import model.ContactDriverState
import app.design.modifiers.safeDrawingVerticalPadding
import theme.CydazaTheme
import viewbinding.ActivityViewBindingProperty
import app.viewmodel.RiderViewModelFactory
import app.analytics.voicecall.ContactDriverUI
import app.analytics.voicecall.ContactDriverViewModel

class ContactDriverActivity : BaseActivity2() {

    /**
     * Inflated with ContactDriverBinding::inflate; its root becomes the content view and its
     * composeView hosts the Compose UI.
     */
    private val binding by ActivityViewBindingProperty(ContactDriverBinding::inflate)

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * Built lazily from viewModelFactory on first read, so the factory must already be set when
     * initializeContact first touches viewModel.
     */
    private val viewModel: ContactDriverViewModel by viewModels { viewModelFactory }

    /**
     * Each delegate reads its extra from the intent on every access rather than caching it.
     */
    private val driverName by DriverNameExtraDelegate()
    private val driverPhoto by DriverPhotoExtraDelegate()
    private val driverPhone by DriverPhoneExtraDelegate()
    private val journeyId by JourneyIdExtraDelegate()


    /**
     * These keys are repeated as string literals in the delegate classes below, so a renamed key
     * must change in both places, or the delegate finds no extra and yields an empty string.
     */
    companion object {
        private const val EXTRA_DRIVER_NAME = "extra_driver_name"
        private const val EXTRA_DRIVER_PHOTO = "extra_driver_photo"
        private const val EXTRA_DRIVER_PHONE = "extra_driver_phone"
        private const val EXTRA_JOURNEY_ID = "extra_journey_id"
        // Builds the extras Bundle for launching this activity; ContactDriverNavigator passes it
        // to navigateWithExtrasTo.
        fun createArguments(
            driverName: String,
            driverPhoto: String,
            driverPhone: String,
            journeyId: String
        ) = bundleOf(
            EXTRA_DRIVER_NAME to driverName,
            EXTRA_DRIVER_PHOTO to driverPhoto,
            EXTRA_DRIVER_PHONE to driverPhone,
            EXTRA_JOURNEY_ID to journeyId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Placed before super.onCreate and before initializeContact, which is where viewModel is
        // first read and viewModelFactory must be set.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before setContent, so start has received the journey data before the UI begins
        // collecting the state flow.
        initializeContact()
        setupViews()
    }

    private fun initializeContact() {
        viewModel.start(
            driverName = driverName,
            driverPhoto = driverPhoto,
            journeyId = journeyId
        )
    }

    private fun setupViews() {

        with(binding.composeView) {
            setContent {
                // ContactDriverState() is shown until the flow emits, and collection pauses while
                // the activity's lifecycle is below STARTED.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle(ContactDriverState())
                // The dark theme flag comes from the R.bool.dark_theme_enabled resource, so it can
                // vary by resource qualifier.
                CydazaTheme(isDarkTheme = booleanResource(R.bool.dark_theme_enabled)) {
                    // Confirm sends driverPhone read from the intent, which is an empty string if
                    // the phone extra was missing.
                    ContactDriverUI(
                        modifier = Modifier.safeDrawingVerticalPadding(),
                        state = state,
                        cancelAction = { viewModel.onCancel() },
                        confirmAction = {
                            viewModel.requestPhoneMask(driverPhone)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Reads "extra_driver_name", which must match EXTRA_DRIVER_NAME in the companion object.
 */
class DriverNameExtraDelegate : ReadOnlyProperty<ContactDriverActivity, String> {
    override fun getValue(thisRef: ContactDriverActivity, property: KProperty<*>): String =
        when (String::class) {
            // getStringExtra returns null for a missing key and the safe call returns null for a
            // null intent; orEmpty turns both into an empty string.
            String::class -> thisRef.intent?.getStringExtra("extra_driver_name").orEmpty()
            Int::class -> thisRef.intent?.getIntExtra("extra_driver_name", 0) as String
            Long::class -> thisRef.intent?.getLongExtra("extra_driver_name", 0L) as String
            Boolean::class -> thisRef.intent?.getBooleanExtra("extra_driver_name", false) as String
            else -> error("Argument type no defined yet")
        }
}


/**
 * Reads "extra_driver_photo", which must match EXTRA_DRIVER_PHOTO; a missing extra yields an empty
 * string.
 */
class DriverPhotoExtraDelegate : ReadOnlyProperty<ContactDriverActivity, String> {
    override fun getValue(thisRef: ContactDriverActivity, property: KProperty<*>): String =
        when (String::class) {
            String::class -> thisRef.intent?.getStringExtra("extra_driver_photo").orEmpty()
            Int::class -> thisRef.intent?.getIntExtra("extra_driver_photo", 0) as String
            Long::class -> thisRef.intent?.getLongExtra("extra_driver_photo", 0L) as String
            Boolean::class -> thisRef.intent?.getBooleanExtra("extra_driver_photo", false) as String
            else -> error("Argument type no defined yet")
        }
}

/**
 * Reads "extra_journey_id", which must match EXTRA_JOURNEY_ID; a missing extra yields an empty
 * string.
 */
class JourneyIdExtraDelegate : ReadOnlyProperty<ContactDriverActivity, String> {
    override fun getValue(thisRef: ContactDriverActivity, property: KProperty<*>): String =
        when (String::class) {
            String::class -> thisRef.intent?.getStringExtra("extra_journey_id").orEmpty()
            Int::class -> thisRef.intent?.getIntExtra("extra_journey_id", 0) as String
            Long::class -> thisRef.intent?.getLongExtra("extra_journey_id", 0L) as String
            Boolean::class -> thisRef.intent?.getBooleanExtra("extra_journey_id", false) as String
            else -> error("Argument type no defined yet")
        }
}

/**
 * Reads "extra_driver_phone", which must match EXTRA_DRIVER_PHONE; a missing extra yields an empty
 * string.
 */
class DriverPhoneExtraDelegate : ReadOnlyProperty<ContactDriverActivity, String> {
    override fun getValue(thisRef: ContactDriverActivity, property: KProperty<*>): String =
        when (String::class) {
            String::class -> thisRef.intent?.getStringExtra("extra_driver_phone").orEmpty()
            Int::class -> thisRef.intent?.getIntExtra("extra_driver_phone", 0) as String
            Long::class -> thisRef.intent?.getLongExtra("extra_driver_phone", 0L) as String
            Boolean::class -> thisRef.intent?.getBooleanExtra("extra_driver_phone", false) as String
            else -> error("Argument type no defined yet")
        }
}
