package app.terms2

import tos.Section
import io.reactivex.Completable as b_2

/**
 * An action performed for a service section
 */
interface ServiceAction {

    /**
     * Perform the action for the given service.
     *
     * @param serviceType service type the action is performed for
     */
    fun perform(serviceType: Section): b_2
}
