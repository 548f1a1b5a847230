/*
 * Singleton analytics property key sent under the name start_type.
 */
package app.analytics.journey

import analytics2.AnalyticsPropertyName

object StartType : AnalyticsPropertyName("start_type")
