package unnamed

/**
 * One of the two states of a round-trip discount module (RoundTripDiscountModule's activated and
 * deactivated state). No code builds or reads it yet, so it carries no fields.
 */
class DiscountState
