package analytics2

/**
 * What the app tracks its analytics events through: the composite tracker (analytics2.AnalyticsTracker).
 */
typealias AnalyticsService = analytics2.AnalyticsTracker
