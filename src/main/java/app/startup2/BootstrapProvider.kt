/*
 * Lets a bootstrap act as a UnitTask by returning createBootstrap() as its Completable.
 */
package app.startup2

import app.tasks.UnitTask
import io.reactivex.Completable as b_2

interface BootstrapProvider : UnitTask {
    fun createBootstrap(): b_2
    override fun createCompletable(): b_2 {
        return createBootstrap()
    }
}
