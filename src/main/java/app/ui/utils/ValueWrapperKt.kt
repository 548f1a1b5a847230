package app.ui.utils

import analytics2.AnalyticsValue
import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.gms.maps.model.LatLng

fun Float.floatWrapper(): AnalyticsValue<Float> {
    return AnalyticsValue(this)
}

fun Int.intWrapper(): AnalyticsValue<Int> {
    return AnalyticsValue(this)
}

fun Long.longWrapper(): AnalyticsValue<Long> {
    return AnalyticsValue(this)
}

/**
 * Serialised as a two-element list, latitude then longitude, using Double.toString.
 */
fun Point.pointWrapper(): AnalyticsValue<String> = AnalyticsValue(values = listOf(latitude.toString(), longitude.toString()))

fun LatLng.latLngWrapper(): AnalyticsValue<String> = AnalyticsValue(values = listOf(latitude.toString(), longitude.toString()))

fun String.stringWrapper(): AnalyticsValue<String> {
    return AnalyticsValue(this)
}

fun List<String>.listWrapper(): AnalyticsValue<String> {
    return AnalyticsValue(values = this)
}

fun Boolean.booleanWrapper(): AnalyticsValue<Boolean> {
    return AnalyticsValue(this)
}
