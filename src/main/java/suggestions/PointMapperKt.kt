/*
 * Converts a domain Point to the Coordinates DTO sent with suggestion requests.
 */
package suggestions

import app.geo.Coordinates
import com.cydaza.rider.domain.deviceposition.model.Point

fun Point.toLocationDto(): Coordinates {
    return Coordinates(this)
}
