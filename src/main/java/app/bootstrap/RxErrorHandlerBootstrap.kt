/*
 * Installs a global RxJava error handler at startup. UndeliverableExceptions caused by an I/O,
 * socket, interrupt or empty-repository exception are only logged. Every other error goes to the
 * current thread's uncaught-exception handler, including undeliverable ones with no cause.
 */
package app.bootstrap

import android.app.Application
import app.startup.ApplicationBootstrap
import com.cydaza.rider.database.repository.EmptyRepositoryException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import logging3.loggerOf
import java.io.IOException
import java.net.SocketException

class RxErrorHandlerBootstrap : ApplicationBootstrap {
    override fun initialize(application: Application) {
        RxJavaPlugins.setErrorHandler {
            handleRxError(it)
        }
    }

    private fun handleRxError(e: Throwable) {
        // Example: an UndeliverableException wrapping a SocketException is logged and dropped. A
        // plain IllegalStateException is not an UndeliverableException, so cause is null and it
        // goes to the handler.
        val undeliverableException = (e as? UndeliverableException)
        val cause = undeliverableException?.cause
        if (cause == null || !isInternetErrorCause(cause)) {
            Thread.currentThread().also { thread ->
                thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
            }
        } else {
            loggerOf(this).error(cause, "Ignored UndeliverableException in default RX handler")
        }
    }

    private fun isInternetErrorCause(cause: Throwable) =
        (cause is IOException ||
                cause is SocketException ||
                cause is InterruptedException ||
                cause is EmptyRepositoryException)
}
