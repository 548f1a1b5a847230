/*
 * Keeps a ViewModel's configuration and screen orientation in its SavedStateHandle so they can be
 * restored; the configuration loads from the handle when the ViewModel is built and stores itself
 * on every reassignment.
 */
package app.mvp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.config2.BaseConfiguration
import app.display.ScreenOrientation

internal const val STATE_CONFIGURATION_KEY = "com.zenratro.state.display_configuration"

/**
 * ViewModel that stores it's configuration on the savedState.
 */
abstract class ConfigurableViewModel<C : BaseConfiguration>(
    val state: SavedStateHandle,
    configuration: C
) : ViewModel() {

    var configuration: C = configuration
        set(value) {
            value.store(state)
            field = value
        }

    /**
     * Stored as the enum name under STATE_CONFIGURATION_KEY; reads fall back to PORTRAIT when
     * nothing is stored.
     */
    var displayOrientation: ScreenOrientation
        get() =
            ScreenOrientation.valueOf(
                state.get<String>(STATE_CONFIGURATION_KEY) ?: ScreenOrientation.PORTRAIT.name
            )
        set(value) {
            state.set(STATE_CONFIGURATION_KEY, value.toString())
        }

    init {
        configuration.load(state)
    }

}
