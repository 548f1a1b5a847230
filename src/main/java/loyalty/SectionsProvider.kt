/*
 * Contract for streaming discovery section lists, given whether GPS is ready.
 */
package loyalty

import discovery.Section
import io.reactivex.Observable

interface SectionsProvider {
    fun observeSections(isGPSReady: Boolean): Observable<List<Section>>
}
