/*
 * Analytics property name used as the key for billing email item values.
 */
package app.company.billing

import analytics2.AnalyticsPropertyName

object ItemProperty : AnalyticsPropertyName("item")
