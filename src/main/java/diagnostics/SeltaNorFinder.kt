package diagnostics

/**
 * Finds the codes that SeltaNorManager keeps per placement.
 */
interface SeltaNorFinder
