/*
 * Shows a full-screen image of a pickup stop, with the stop name as a footer; tapping the screen
 * closes it. The image URL and stop name arrive as intent extras written by buildBundle, are read
 * through property delegates, and are handed to the view model once when composition starts. The
 * screen renders the view model's state, which supplies the URL, footer and request headers. A
 * CloseScreen event finishes the activity.
 */
package com.cydaza.rider.presentation.pickup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.design.modifiers.safeDrawingBottomPadding
import edgetoedge.enableEdgeToEdgeLight
import mvi.collectEvents
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import pickup.PickupImageScreen as pickupImageScreen
import theme.CydazaTheme
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PickupImageActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * viewModels looks up the factory only when viewModel is first read, which happens inside
     * setContent, so viewModelFactory must be assigned by then or the lateinit read throws.
     */
    private val viewModel: PickupImageViewModel by viewModels { viewModelFactory }
    /**
     * The delegates read the intent on every access; nothing is cached.
     */
    private val imageUrl by ImageUrlExtraDelegate(EXTRA_IMAGE_URL)
    private val stopName by StopNameExtraDelegate(EXTRA_STOP_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the entry animation: the new screen slides up while the previous one stays still.
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_animation
        )
        enableEdgeToEdgeLight()
        // Runs before super.onCreate and before any read of viewModel.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // The dark theme depends on a resource flag, not on the system setting.
            CydazaTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // Collection stops while the lifecycle is below STARTED, and the screen shows
                // whatever state the view model holds at that point.
                val internalState by viewModel.stateFlow.collectAsStateWithLifecycle()
                viewModel.eventFlow.collectEvents { event ->
                    when (event) {
                        PickupImageEvent.CloseScreen -> finish()
                    }
                }
                // The footer and image come from view model state, not straight from the extras,
                // so nothing is shown until showStopImage updates that state.
                pickupImageScreen(
                    modifier = Modifier.safeDrawingBottomPadding(),
                    imageUrl = internalState.imageUrl,
                    footerText = internalState.stopName,
                    headers = internalState.imageHeaders,
                    onClick = viewModel::closeScreen
                )

                // Keyed on Unit, so this runs once per composition rather than on recomposition;
                // if the activity is recreated, it runs again against the retained view model.
                LaunchedEffect(Unit) { viewModel.showStopImage(imageUrl, stopName) }
            }
        }
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "extra_image_url"
        private const val EXTRA_STOP_NAME = "extra_stop_name"

        /**
         * For example, buildBundle("u", "Stop A") stores both extras under the same keys the
         * delegates read.
         */
        fun buildBundle(imageUrl: String, stopName: String) =
            bundleOf(EXTRA_IMAGE_URL to imageUrl, EXTRA_STOP_NAME to stopName)
    }

    private class ImageUrlExtraDelegate(private val extra: String) : ReadOnlyProperty<PickupImageActivity, String> {
        /**
         * Returns the intent's string extra for the key, or an empty string when the intent or the
         * extra is missing.
         */
        override fun getValue(thisRef: PickupImageActivity, property: KProperty<*>): String {
            return when (String::class) {
                Boolean::class -> thisRef.intent?.getBooleanExtra(extra, false) as String
                String::class -> thisRef.intent?.getStringExtra(extra).orEmpty()
                Long::class -> thisRef.intent?.getLongExtra(extra, 0) as String
                Int::class -> thisRef.intent?.getIntExtra(extra, 0) as String
                else -> error("Argument type no defined yet")
            }
        }
    }

    private class StopNameExtraDelegate(private val extra: String) : ReadOnlyProperty<PickupImageActivity, String> {
        /**
         * Reads the stop name in the same way as the image URL; a missing extra gives an empty
         * footer.
         */
        override fun getValue(thisRef: PickupImageActivity, property: KProperty<*>): String {
            return when (String::class) {
                Boolean::class -> thisRef.intent?.getBooleanExtra(extra, false) as String
                String::class -> thisRef.intent?.getStringExtra(extra).orEmpty()
                Long::class -> thisRef.intent?.getLongExtra(extra, 0) as String
                Int::class -> thisRef.intent?.getIntExtra(extra, 0) as String
                else -> error("Argument type no defined yet")
            }
        }
    }

}
