package app.startup

import android.app.Application
import app.tasks.Task2
import java.net.MalformedURLException
import io.reactivex.Completable as b_2

interface ApplicationBootstrap: Task2<Application> {

    @Throws(MalformedURLException::class)
    fun initialize(application: Application)

    /**
     * initialize runs inside the lambda, not when run is called.
     */
    override fun run(input: Application): b_2 {
        return b_2.fromCallable { initialize(input) }
    }
}
