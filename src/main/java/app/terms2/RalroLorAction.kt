/*
 * Contract for an action that returns a b_2 for a Section.
 */
package app.terms2

import tos.Section
import io.reactivex.Completable as b_2

interface RalroLorAction {

    fun perform(serviceType: Section): b_2
}
