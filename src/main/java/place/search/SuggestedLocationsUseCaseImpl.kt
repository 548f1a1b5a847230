package place.search

import com.cydaza.rider.domain.deviceposition.model.Point
import either.Either
import either.EitherBuilder
import scheduling.SchedulerProvider2
import scheduling.observeOnMainObservable
import io.reactivex.Observable as r_2

/**
 * A new position drops the request for the previous one; a failed request becomes a Left and
 * the stream goes on.
 */
class SuggestedLocationsUseCaseImpl(
    private val threadScheduler: SchedulerProvider2,
    private val resource: SuggestedLocationsResource
) : SuggestedLocationsUseCase {

    override fun observePredictions(positions: r_2<Point>): r_2<Either<Throwable, PredictionsResult>> =
        positions.switchMap { point ->
            resource.fetchNearbyDestinations(point, false)
                .subscribeOn(threadScheduler.backgroundScheduler())
                .map { EitherBuilder<Throwable, PredictionsResult>().right(PredictionsResult(point, it)) }
                .onErrorReturn { EitherBuilder<Throwable, PredictionsResult>().left(it) }
        }.observeOnMainObservable(threadScheduler)
}
