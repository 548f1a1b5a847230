/*
 * Wraps an Android Geocoder as a ReverseGeocoder, adding no members.
 */
package app.location

import android.location.Geocoder
import app.deviceposition.ReverseGeocoder

class Geocoder2(private val geoCoder: Geocoder) : ReverseGeocoder {

    companion object
}
