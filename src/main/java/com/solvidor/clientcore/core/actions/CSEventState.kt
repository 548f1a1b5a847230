/*
 * Holds an event's per-member state as five serialized maps, each under its own snake_case name,
 * with setters private to the class. memberStatus folds the maps into one EventState per member
 * and is rebuilt on every read.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.EventState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class CSEventState {
    @SerialName("seen_by")
    var seenBy: Map<String, String>? = null
        private set

    @SerialName("delivered_to")
    var deliveredTo: Map<String, String>? = null
        private set

    @SerialName("submitted_to")
    var submittedTo: Map<String, String>? = null
        private set

    @SerialName("rejected_by")
    var rejectedBy: Map<String, String>? = null
        private set

    @SerialName("undeliverable_to")
    var undeliverableTo: Map<String, String>? = null
        private set

    // One entry per member found in any of the state maps.
    val memberStatus: Map<String, EventState>
        get() = (seenBy.orEmpty().keys union
                deliveredTo.orEmpty().keys union
                submittedTo.orEmpty().keys union
                rejectedBy.orEmpty().keys union
                undeliverableTo.orEmpty().keys
                ).associateWith {
                    // A map that is null or lacks this member gives null for that state. For
                    // example, a member listed only in seen_by gets an EventState with seen set
                    // and the other four fields null.
                    EventState(
                        seen = seenBy?.get(it),
                        delivered = deliveredTo?.get(it),
                        submitted = submittedTo?.get(it),
                        rejected = rejectedBy?.get(it),
                        undeliverable = undeliverableTo?.get(it)
                    )
                }
}
