/*
 * Fetches a journey by ID through the API definition and maps the response to the domain model. A
 * conflict failure becomes ExpiredError and every other failure becomes GenericError, so callers
 * only ever see AlsalorError.
 */
package alsalor

import app.journey10.AlsalorJourneyApi
import com.cydaza.rider.data.extension.isConflict
import com.cydaza.rider.data.alsalor.AlsalorApiDefinition
import zalvalor.AlsalorJourney
import io.reactivex.Single

class AlsalorRepository(
    private val definition: AlsalorApiDefinition,
) : AlsalorJourneyApi {

    override fun alsalorJourney(journeyId: String): Single<AlsalorJourney> =
        definition.alsalorJourney(journeyId)
            .map { response -> response.toDomain() }
            .onErrorResumeNext { throwable -> Single.error(throwable.toDomainError()) }

    /**
     * Any throwable that isConflict does not match, including non-HTTP errors, falls into
     * GenericError.
     */
    fun Throwable.toDomainError(): Throwable =
        if (isConflict()) AlsalorError.ExpiredError else AlsalorError.GenericError
}
