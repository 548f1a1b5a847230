package appdistribution

/**
 * Passed unchanged to BetaDistributionApi.observeRelease.
 */
internal enum class CheckPeriod {
    DAILY,
    WEEKLY,
}
