package unnamed

import experiments3.ExperimentUI

/**
 * Told which experiment of the admin panel's list was tapped.
 */
interface ExperimentCallback {
    fun onClickItem(item: ExperimentUI)
}
