package analytics

/**
 * What the app tracks its analytics events through: the composite tracker (analytics2.AnalyticsTracker).
 */
typealias AnalyticsService2 = analytics2.AnalyticsTracker
