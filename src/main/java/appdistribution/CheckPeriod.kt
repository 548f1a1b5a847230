/*
 * The period passed to release lookups: daily or weekly.
 */
package appdistribution

enum class CheckPeriod {
    DAILY,
    WEEKLY,
}
