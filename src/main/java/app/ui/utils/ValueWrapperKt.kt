/*
 * Wraps scalars, strings, string lists and coordinates as AnalyticsValue. Single values use the
 * value constructor, while lists and coordinates use valueList. Each extension also has a
 * plain-function form for callers.
 */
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
 * The coordinates become two strings, latitude first, written with Double.toString.
 */
fun Point.pointWrapper(): AnalyticsValue<String> = AnalyticsValue(valueList = listOf(latitude.toString(), longitude.toString()))

fun LatLng.latLngWrapper(): AnalyticsValue<String> = AnalyticsValue(valueList = listOf(latitude.toString(), longitude.toString()))

fun String.stringWrapper(): AnalyticsValue<String> {
    return AnalyticsValue(this)
}

// The same wrapper under the two other forms callers use: stringWrapper(value) and value.stringWrapper.
@JvmName("stringWrapperOf")
fun stringWrapper(value: String): AnalyticsValue<String> = value.stringWrapper()

/**
 * Both property forms delegate to the extension function, so every string form yields the same
 * value.
 */
val String.stringWrapper: AnalyticsValue<String> get() = stringWrapper()

val String.analyticsValue: AnalyticsValue<String> get() = stringWrapper()

/**
 * An extension Boolean.booleanWrapper() and this function would both compile to a static
 * booleanWrapper(boolean) in one class. The distinct JvmName avoids that clash, and the same
 * reason holds for each annotated function below.
 */
@JvmName("booleanWrapperOf")
fun booleanWrapper(value: Boolean): AnalyticsValue<Boolean> = value.booleanWrapper()

@JvmName("intWrapperOf")
fun intWrapper(value: Int): AnalyticsValue<Int> = value.intWrapper()

@JvmName("longWrapperOf")
fun longWrapper(value: Long): AnalyticsValue<Long> = value.longWrapper()

@JvmName("floatWrapperOf")
fun floatWrapper(value: Float): AnalyticsValue<Float> = value.floatWrapper()

@JvmName("listWrapperOf")
fun listWrapper(value: List<String>): AnalyticsValue<String> = value.listWrapper()

@JvmName("pointWrapperOf")
fun pointWrapper(value: Point): AnalyticsValue<String> = value.pointWrapper()

fun List<String>.listWrapper(): AnalyticsValue<String> {
    // The list, empty or not, is handed over as valueList without changes.
    return AnalyticsValue(valueList = this)
}

fun Boolean.booleanWrapper(): AnalyticsValue<Boolean> {
    return AnalyticsValue(this)
}
