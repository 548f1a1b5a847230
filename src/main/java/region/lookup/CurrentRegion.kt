package region.lookup

import com.cydaza.rider.domain.region.Region
import io.reactivex.Observable as r_2

/**
 * Use case to retrieve the current [Region] based on the current location of a user.
 */
interface CurrentRegion {

    /**
     * Executes the use case.
     * @return An observable that emits the current [Region].
     */
    fun execute(): r_2<Region>

}
