package app.terms2

import tos.Section
import io.reactivex.Completable as b_2

class CompositeServiceAction(private val actionsPerService: Map<Section, List<ServiceAction>>) : ServiceAction {

    override fun perform(serviceType: Section): b_2 {
        val actions = actionsPerService[serviceType].orEmpty()
        // A section with no entry, or with an empty list, returns b_2.complete(), so b_2.merge never receives
        // an empty list.
        if (actions.isEmpty()) {
            return b_2.complete()
        } else {
            return b_2.merge(actions.map { it.perform(serviceType) })
        }
    }
}
