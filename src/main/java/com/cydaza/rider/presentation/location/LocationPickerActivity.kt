/*
 * Hosts the location picker. It reads a screen identifier, the initial search text and a
 * map-or-list flag from the intent extras, then shows the Compose router, starting at either the
 * map route or the list route. Injection runs first, so the injected factory and presenter are set
 * when the content is built. Suggestion and location choices go to the injected presenter. Backing
 * out of the first screen finishes the activity.
 */
package com.cydaza.rider.presentation.location

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import app.location.di.LocationPresenter
import theme.CydazaTheme
import edgetoedge.enableEdgeToEdgeLight
import app.viewmodel.RiderViewModelFactory

class LocationPickerActivity : BaseActivity2 () {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    @Inject
    lateinit var navigator: LocationPresenter


    /**
     * Each delegate reads the current intent on every access, not once. A missing extra reads as
     * "" for strings and false for the mode flag.
     */
    val screenConfigIdentifier by ScreenExtraDelegate(this, "extra_screen")
    private val initialText by TextExtraDelegate(this, "extra_text")
    val fromMap by ModeExtraDelegate(this, "extra_mode")


    /**
     * The keys here must match the keys given to the three delegates above. Otherwise the activity
     * silently falls back to the defaults.
     */
    companion object {

        /** Builds the intent extras read by the activity's delegated properties. */
        fun buildArguments(screenConfigIdentifier: String, text: String, fromMap: Boolean): Bundle = bundleOf(
            "extra_screen" to screenConfigIdentifier,
            "extra_text" to text,
            "extra_mode" to fromMap
        )
    }


    /**
     * Example: fromMap = true gives the map route for the identifier and ignores search. fromMap =
     * false gives a list route prefilled with search, with showMapOption true, so the user can
     * switch to the map.
     */
    fun buildRoute(screenConfigIdentifier: String, fromMap: Boolean, search: String): String =
        if (fromMap) {
            SearchOption.Map.buildMapRoute(
                screenConfigIdentifier =  screenConfigIdentifier
            )
        } else {
            SearchOption.List.buildListRoute(
                screenConfigIdentifier = screenConfigIdentifier,
                search = search,
                showMapOption = true
            )
        }




    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdgeLight(this)

        // This runs before super.onCreate and setContent because the content reads
        // viewModelFactory and navigator, and those lateinit fields would throw if read before
        // they are set.
        RiderApplication.getActivityInjector(this)

        super.onCreate(savedInstanceState)

        setContent {
            CydazaTheme(
                darkTheme = booleanResource(R.bool.dark_theme_enabled),
            ) {
                // The two default-value providers hand the activity's starting search text and
                // identifier to the routes that need fallback values.
                LocationPickerRouter(
                    viewModelFactory = viewModelFactory,
                    startRoute = buildRoute(
                        screenConfigIdentifier = screenConfigIdentifier,
                        fromMap = fromMap,
                        search = initialText
                    ),
                    onFinishFlow = this::finish,
                    onSuggestionSelect = { suggestionId ->
                        navigator.selectSuggestion(suggestionId)
                    },
                    onLocationSelect = { location ->
                        navigator.selectLocation(location)
                    },
                    defaultValueSearchProvider = {initialText},
                    defaultValueConfigProvider = {screenConfigIdentifier}
                )
            }
        }
    }
}
