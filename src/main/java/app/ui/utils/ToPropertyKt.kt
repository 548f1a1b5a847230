package app.ui.utils

import analytics2.AnalyticsValue
import com.cydaza.rider.domain.deviceposition.model.Point

/** The analytics wrappers under the name the confirm-pickup events use. */
fun String.toProperty(): AnalyticsValue<String> = stringWrapper()

fun Point.toProperty(): AnalyticsValue<String> = pointWrapper()

fun Boolean.toProperty(): AnalyticsValue<Boolean> = booleanWrapper()
