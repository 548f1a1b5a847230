/*
 * Wraps an event's createdAt with a 24-hour HH:mm:ss pattern.
 */
package admin.analyticsevents

import admin2.AdminAnalyticsEvent
import app.imageloader.DateWrapper

fun AdminAnalyticsEvent.formatTimestamp(): DateWrapper = DateWrapper(stringFormat = "HH:mm:ss", date = createdAt)
