/*
 * Plain class, not a data class, so instances compare by identity; both IDs may be null.
 */
package app.tracking.payload

import analytics.DomainModel

class JourneyRegionPayload(val journeyId: String?, val regionId: String?) : DomainModel
