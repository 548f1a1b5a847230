/*
 * Streams GPS states, narrowed to one state when the filter is non-null.
 */
package devicePosition

import app.deviceposition.GpsEnabledState
import io.reactivex.Observable

interface PositionFilterSource {

    fun filterPositions(filter: GpsEnabledState?): Observable<GpsEnabledState>
}
