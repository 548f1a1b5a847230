/*
 * Every endpoint converts the domain Location into LocationApiModel before the call, and converts
 * the server's answer back afterwards. The two private mappers are each other's inverse, except
 * that hub is dropped on the way out and comes back as null.
 */
package hereservices

import app.domain.geo.Location
import app.domain.geo.LocationsApi
import app.locations.LocationApiModel
import com.cydaza.rider.data.location.LocationsApiDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * LocationsApi over the server's locations endpoints. "loc" holds latitude then longitude.
 */
class LocationsApiService(private val api: LocationsApiDefinition) : LocationsApi {

    /**
     * Emits the server's copy of the saved location, which may carry fields the caller did not
     * set, such as an id.
     */
    override fun saveLocation(location: Location): Observable<Location> =
        api.addUserLocation(location.toApiModel()).map { it.toLocation() }

    /**
     * A location without an id is sent with an empty id string.
     */
    override fun updateLocation(location: Location): Completable =
        api.updateUserLocation(location.id.orEmpty(), location.toApiModel())

    /**
     * Emits whatever location the server returns for the deleted id, mapped back to the domain
     * type.
     */
    override fun deleteUserLocation(locationId: String): Observable<Location> =
        api.deleteUserLocation(locationId).map { it.toLocation() }

    override fun getLocationForSuggestion(suggestionId: String): Observable<Location> =
        api.getLocationForSuggestion(suggestionId).map { it.toLocation() }

    /**
     * Each element is mapped in turn; an empty server list gives an empty list.
     */
    override fun getUserLocations(): Observable<List<Location>> =
        api.getUserLocations().map { list -> list.map { it.toLocation() } }

    /**
     * loc is built as [latitude, longitude], for example a point at 41.39, 2.17 gives [41.39,
     * 2.17]. hub is not sent.
     */
    private fun Location.toApiModel() = LocationApiModel(
        id = id,
        name = name,
        address = address,
        addressLine2 = addressLine2,
        number = number,
        city = city,
        country = country,
        postalCode = postalCode,
        instructions = instructions,
        tag = tag,
        loc = listOf(point.latitude, point.longitude),
        isPrivate = isPrivate,
        isReadOnly = isReadOnly,
    )

    /**
     * Point(loc) reads that same two-element list. A missing city or country becomes "", and a
     * null isPrivate or isReadOnly becomes false.
     */
    private fun LocationApiModel.toLocation() = Location(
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
}
