package app.terms2

import tos.Section
import wl0.b_2

class CompositeServiceAction(private val actionsPerService: Map<Section, List<ServiceAction>>) : ServiceAction {

    override fun perform(serviceType: Section): b_2 {
        val actions = actionsPerService[serviceType].orEmpty()
        // A section with no entry, or with an empty list, returns b_2.h(), so b_2.C never receives
        // an empty list.
        if (actions.isEmpty()) {
            return b_2.h()
        } else {
            return b_2.C(actions.map { it.perform(serviceType) })
        }
    }
}
