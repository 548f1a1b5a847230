package diagnostics

/**
 * Implements the SeltaNorFinder interface and overrides none of its members.
 */
class NoOpLogger : SeltaNorFinder
