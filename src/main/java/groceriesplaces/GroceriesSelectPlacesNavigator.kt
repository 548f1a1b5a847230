/*
 * Turns place-list actions into activity calls: returnPlace packs the place into a RESULT_OK
 * intent and closes the screen, and openAddAddress starts the location picker.
 */
package groceriesplaces

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.domain.location.Location
import com.cydaza.rider.presentation.location.LocationPickerActivity

/** Where the place list leads: the chosen place goes back to the groceries order; a new address is picked on the location picker. */
class GroceriesSelectPlacesNavigator(private val activity: AppCompatActivity) {

    fun returnPlace(location: Location) {
        // Set before the finish() below, since the caller receives the result the activity holds
        // when it finishes.
        activity.setResult(Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_PLACE_ID, location.id)
            .putExtra(EXTRA_PLACE_ADDRESS, location.displayAddress)
            .putExtra(EXTRA_PLACE_LATITUDE, location.point.latitude)
            .putExtra(EXTRA_PLACE_LONGITUDE, location.point.longitude))
        activity.finish()
    }

    fun openAddAddress() {
        // Started with startActivity, not for a result, so the picked address does not come back
        // through returnPlace.
        activity.startActivity(Intent(activity, LocationPickerActivity::class.java)
            .putExtras(LocationPickerActivity.buildArguments("groceries", "", false)))
    }

    /**
     * The keys the caller reads the returned place with; they must match what returnPlace writes.
     */
    companion object {
        const val EXTRA_PLACE_ID = "groceries_place_id"
        const val EXTRA_PLACE_ADDRESS = "groceries_place_address"
        const val EXTRA_PLACE_LATITUDE = "groceries_place_latitude"
        const val EXTRA_PLACE_LONGITUDE = "groceries_place_longitude"
    }
}
