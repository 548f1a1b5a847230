/*
 * Models SDP negotiation as a sealed set of states whose order is enforced by constructors. The
 * data states hide their primary constructors and expose only internal constructors that take the
 * previous state. So the only paths are New to Offer to OfferAnswer, and OfferAnswer to
 * RenegotiateOffer to OfferAnswer, with RenegotiateOffer allowed to follow itself. Closed and
 * Failed can be created without a previous state.
 */
package com.solvidor.clientcore.core.reducers.call

sealed class NegotiationState {

    data class New internal constructor(
        val streamId: StreamId?,
    ) : NegotiationState()

    data class Offer private constructor(
        val streamId: StreamId,
        val offerSDP: SDP,
    ) : NegotiationState() {

        /**
         * Taking a New as prev restricts an Offer to being built from a New, even though no field
         * is read from it.
         */
        internal constructor(prev: New, streamId: StreamId, offerSDP: SDP): this(
            streamId = streamId,
            offerSDP = offerSDP,
        )

        // Prints only the class name, not the SDP
        override fun toString(): String = Offer::class.simpleName ?: "Offer"
    }

    data class RenegotiateOffer private constructor(
        val streamId: StreamId,
        val offerSDP: SDP,
        val legId: LegId,
    ) : NegotiationState() {

        /**
         * A renegotiation keeps the leg id already agreed in prev and replaces only the stream and
         * the offer SDP.
         */
        internal constructor(prev: OfferAnswer, streamId: StreamId, offerSDP: SDP): this(
            streamId = streamId,
            offerSDP = offerSDP,
            legId = prev.legId,
        )
        internal constructor(prev: RenegotiateOffer, streamId: StreamId, offerSDP: SDP): this(
            streamId = streamId,
            offerSDP = offerSDP,
            legId = prev.legId,
        )

        // Prints only the class name, not the SDP
        override fun toString(): String = RenegotiateOffer::class.simpleName ?: "RenegotiateOffer"
    }

    data class OfferAnswer private constructor(
        val streamId: StreamId,
        val offerSDP: SDP,
        val answerSDP: SDP,
        val legId: LegId,
    ) : NegotiationState() {

        /**
         * The answer keeps the stream and offer SDP from prev, and the leg id comes with the
         * answer.
         */
        internal constructor(prev: Offer, sdp: SDP, legId: LegId): this(
            streamId = prev.streamId,
            offerSDP = prev.offerSDP,
            answerSDP = sdp,
            legId = legId,
        )
        internal constructor(prev: RenegotiateOffer, sdp: SDP, legId: LegId): this(
            streamId = prev.streamId,
            offerSDP = prev.offerSDP,
            answerSDP = sdp,
            legId = legId,
        )

        // Prints only the class name, not the SDP
        override fun toString(): String = OfferAnswer::class.simpleName ?: "OfferAnswer"
    }

    /**
     * As a plain class, Closed uses identity equality, so two separate Closed instances are never
     * equal.
     */
    class Closed internal constructor() : NegotiationState()

    data class Failed internal constructor(
        val streamId: StreamId?,
    ) : NegotiationState()
}
