package analytics

import analytics2.AnalyticsTracker
import javax.inject.Inject

/**
 * The app's analytics as the activity components hand it to their presenters: the composite
 * tracker (analytics2.AnalyticsTracker), under the type those components name.
 */
class Analytics @Inject constructor(tracker: AnalyticsTracker) : AnalyticsTracker by tracker
