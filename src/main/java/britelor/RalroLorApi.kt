package britelor

import com.cydaza.rider.domain.ralrolor.model.RalroLor
import io.reactivex.Observable

interface RalroLorApi {
    /**
     * Consumed by RalroLorResource, whose fetch turns errors into an empty list.
     */
    fun fetchOnboardings(): Observable<List<RalroLor>>
}
