package place.search

import com.cydaza.rider.domain.deviceposition.model.Point
import either.Either
import io.reactivex.Observable as r_2

/**
 * The suggested destinations around each origin position.
 */
interface SuggestedLocationsUseCase {
    fun observePredictions(positions: r_2<Point>): r_2<Either<Throwable, PredictionsResult>>
}
