/*
 * Builds a geo URI from the point's string form plus a cgen=gps parameter.
 */
package app.environment

import com.cydaza.rider.domain.deviceposition.model.Point

fun Point.toGeoUri(): String =
        "geo:$this;cgen=gps"
