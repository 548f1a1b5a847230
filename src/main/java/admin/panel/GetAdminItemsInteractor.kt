/*
 * Returns AdminPanelStore getEvents directly, on whatever thread calls execute.
 */
package admin.panel

import admin2.AdminAnalyticsEvent
import admin2.AdminPanelStore

class GetAdminItemsInteractor(
    private val adminResource: AdminPanelStore
) : GetAdminItemsAction {
    override fun execute(): List<AdminAnalyticsEvent> {
         return adminResource.getEvents()
    }
}
