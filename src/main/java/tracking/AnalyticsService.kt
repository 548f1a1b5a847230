package tracking

/** The analytics tracker, as the journey modules name it. */
typealias AnalyticsService = analytics2.AnalyticsTracker
