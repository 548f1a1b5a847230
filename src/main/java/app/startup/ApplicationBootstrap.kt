package app.startup

import android.app.Application
import app.tasks.Task
import java.net.MalformedURLException
import io.reactivex.Completable as b_2

interface ApplicationBootstrap: Task<Application> {

    @Throws(MalformedURLException::class)
    fun initialize(application: Application)

    /**
     * initialize runs inside the lambda, not when toCompletable is called.
     */
    override fun toCompletable(input: Application): b_2 {
        return b_2.fromCallable { initialize(input) }
    }
}
