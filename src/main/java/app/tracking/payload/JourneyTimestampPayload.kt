/*
 * Plain class without generated equals; journeyId may be null, but timeStamp and userId cannot be.
 */
package app.tracking.payload

import analytics.DomainModel
import java.util.Date

class JourneyTimestampPayload(val journeyId: String?, val timeStamp: Date, val userId: String) : DomainModel
