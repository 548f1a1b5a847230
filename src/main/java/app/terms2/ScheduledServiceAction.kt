/*
 * Contract for a per-Section action returning b_2, implemented by ScheduledRalroLorAction.
 */
package app.terms2

import tos.Section
import io.reactivex.Completable as b_2

interface ScheduledServiceAction {

    fun perform(serviceType: Section): b_2
}
