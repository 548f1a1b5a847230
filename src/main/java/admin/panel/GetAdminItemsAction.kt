/*
 * Contract for a plain, non-reactive list of AdminAnalyticsEvent.
 */
package admin.panel

import admin2.AdminAnalyticsEvent

interface GetAdminItemsAction {
    fun execute(): List<AdminAnalyticsEvent>
}
