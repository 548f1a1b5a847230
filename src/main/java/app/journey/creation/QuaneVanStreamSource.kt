package app.journey.creation

import app.quanevan.QuaneVan
import io.reactivex.Observable

interface QuaneVanStreamSource {
    /**
     * Emits states for the given journey only, wrapped as QuaneVan.
     */
    fun streamForJourney(journeyId: String): Observable<QuaneVan>
}
