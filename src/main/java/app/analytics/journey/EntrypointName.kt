/*
 * Singleton analytics property key sent under the name entrypoint_name.
 */
package app.analytics.journey

import analytics2.AnalyticsPropertyName

object EntrypointName : AnalyticsPropertyName("entrypoint_name")
