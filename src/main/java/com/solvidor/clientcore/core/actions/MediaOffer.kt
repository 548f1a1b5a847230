package com.solvidor.clientcore.core.actions

/**
 * Represents a Media Event Offer.
 * @property id the id of the media connection
 * @property sdp the SDP string of the offer
 */
data class MediaOffer(
    override val id: String,
    val sdp: String
) : MediaEvent
