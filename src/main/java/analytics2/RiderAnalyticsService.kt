/*
 * Another name for the composite analytics2.AnalyticsTracker, for code that imports
 * RiderAnalyticsService.
 */
package analytics2

typealias RiderAnalyticsService = analytics2.AnalyticsTracker
