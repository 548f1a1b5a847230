/*
 * Fetches a Google Place by id and streams it as a Location2. Each subscription to fetchPlace2
 * sends a fetch request for the id, display name, location and address components. The success and
 * failure callbacks run on the supplied thread executor, map the result through PlaceMapper, and
 * push either the place or the error into that subscription's emitter. The Places client is
 * created lazily on the first fetch.
 */
package app.geocode

import android.content.Context
import app.domain.geo.Location2
import app.rxutil.errorObservable as emitError
import app.rxutil.emitNext
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import places.lookup.GooglePlacesApi
import scheduling.ThreadExecutor
import io.reactivex.Observable as r_2
import io.reactivex.ObservableEmitter as t_2

internal class PlacesRepository(
    private val threadExecutor: ThreadExecutor,
    context: Context
) : GooglePlacesApi {

    /**
     * Client creation is put off until the first fetch, and the same client is reused after that.
     */
    private val placesClient: PlacesClient by lazy {
        createPlacesClient(context)
    }

    override fun fetchPlace2(placeId: String): r_2<Location2> {
        // Observable.create runs this block once per subscriber, so every subscription sends its
        // own request and nothing is cached.
        return r_2.create { emitter ->
            fetchPlace(placeId, emitter)
        }
    }

    private fun fetchPlace(placeId: String, emitter: t_2<Location2>) {
        // Only these four fields are requested, so PlaceMapper sees no other data; without
        // ADDRESS_COMPONENTS, address and number would come out null and city, country and postal
        // code empty.
        val placeFields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION, Place.Field.ADDRESS_COMPONENTS)
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)

        placesClient.fetchPlace(request)
            .addOnSuccessListener(threadExecutor) { emitPlace(emitter, it) }
            .addOnFailureListener(threadExecutor) { emitError(emitter, it) }
    }

    private fun emitPlace(emitter: t_2<Location2>, response: FetchPlaceResponse) {
        val place = response.place

        val domainPlace = PlaceMapper.toDomainPlace(place)
        emitter.emitNext(domainPlace)
    }

    private fun emitError(emitter: t_2<Location2>, exception: Exception) {
        emitter.emitError(exception)
    }

    private fun createPlacesClient(context: Context): PlacesClient {
        return Places.createClient(context)
    }

}
