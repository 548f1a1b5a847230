/*
 * Chooses the admin item source by build type: staging builds read getStagingItems and all others
 * read getProdItems, both receiving isAdminAuth unchanged. The chosen Observable then goes through
 * applySchedulersObservable with threadScheduler.
 */
package admin.panel

import admin2.AdminItem
import admin2.AdminPanelStore
import flavor.AppBuildResource
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class AdminListLoader(
        private val adminResource: AdminPanelStore,
        private val appBuildResourceInterface: AppBuildResource,
        private val threadScheduler: SchedulerProvider
) : AdminListSource {

    override fun fetchAdminList(isAdminAuth: Boolean): r_2<List<AdminItem>> {
        // isStagingBuild is checked when fetchAdminList is called, while the Observable is built,
        // not when it is subscribed.
        return if (appBuildResourceInterface.isStagingBuild()) {
            adminResource.getStagingItems(isAdminAuth)
        } else {
            adminResource.getProdItems(isAdminAuth)
        }.applySchedulersObservable(threadScheduler)
    }

}
