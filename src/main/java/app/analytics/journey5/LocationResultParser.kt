/*
 * Yields a LocationResult only for an OK result that carries data. The value itself is read from
 * the StateReader as LocationResultState, not from the intent, whose data only serves as a
 * presence check.
 */
package app.analytics.journey5

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import app.location.di.LocationResult
import app.location.di.LocationResultState
import app.state2.StateReader

internal class LocationResultParser(
    private val resultStateLoader: StateReader,
) : ActivityResultParser<LocationResult> {
    override fun parse(result: ActivityResult): LocationResult? {
        return when (result.resultCode == RESULT_OK && result.data != null) {
            true -> resultStateLoader.takeState(LocationResultState::class)
            else -> null
        }
    }
}
