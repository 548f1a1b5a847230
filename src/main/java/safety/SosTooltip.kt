package safety

/**
 * The SOS button's tooltip, as the ride-state screens are given it.
 */
interface SosTooltip
