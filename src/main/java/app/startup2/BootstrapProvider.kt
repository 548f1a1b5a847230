package app.startup2

import app.tasks.UnitTask
import wl0.b_2

interface BootstrapProvider : UnitTask {
    fun createBootstrap(): b_2
    /**
     * Lets any bootstrap serve where a UnitTask completable is expected.
     */
    override fun createCompletable(): b_2 {
        return createBootstrap()
    }
}
