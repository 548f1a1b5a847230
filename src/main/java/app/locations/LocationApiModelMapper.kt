package app.locations

import app.domain.geo.Location
import com.cydaza.rider.domain.deviceposition.model.Point

/**
 * A missing city or country becomes empty, missing flags false; the API sends no hub here.
 */
fun LocationApiModel.toDomain() = Location(
    id = id,
    name = name,
    address = address,
    addressLine2 = addressLine2,
    number = number,
    city = city.orEmpty(),
    country = country.orEmpty(),
    postalCode = postalCode,
    instructions = instructions,
    tag = tag,
    point = Point(loc),
    isPrivate = isPrivate ?: false,
    isReadOnly = isReadOnly ?: false,
    hub = null,
)
