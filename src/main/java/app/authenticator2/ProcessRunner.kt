package app.authenticator2

import auth2.AccountKind
import auth2.Flow2
import io.reactivex.Completable

/**
 * Interface Runner that runs the process chosen by the user
 */
interface ProcessRunner {

    /**
     * Runs an specific flow defined by the [AccountKind]
     *
     * @return Completable
     */
    fun runFlow(process: AccountKind, flow: Flow2 = Flow2.SIGNUP): Completable
}
