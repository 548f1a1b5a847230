package diagnostics

/**
 * Supplies the placements SeltaNorManager looks for codes in.
 */
interface SeltaNorPlacementsProvider
