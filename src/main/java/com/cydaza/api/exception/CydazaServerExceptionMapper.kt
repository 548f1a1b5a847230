/*
 * Turns an arbitrary throwable from a reactive call into a CydazaServerException, choosing the
 * factory by the throwable's type.
 */
package com.cydaza.api.exception

import io.reactivex.exceptions.CompositeException
import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

class CydazaServerExceptionMapper {

    companion object Mapper {

        // A composite exception is unwrapped to its first inner exception, which is always mapped as an unknown error
        fun toCydazaServerException(_throwable: Throwable): CydazaServerException {
            if (_throwable is CompositeException) {
                return CydazaServerException.fromUnknownException(unwrapCompositeException(_throwable))
            }
            // HttpException keeps its response. Any other IOException or a TimeoutException
            // becomes a network error; for example, a SocketTimeoutException is an IOException.
            // Everything else becomes unknown.
            return when (_throwable) {
                is HttpException -> return CydazaServerException.fromHttpException(_throwable)
                is IOException,
                is TimeoutException -> CydazaServerException.fromNetworkException(_throwable)
                else -> CydazaServerException.fromUnknownException(_throwable)
            }
        }

        /**
         * The unchecked cast means this must only be given a CompositeException. It returns the
         * first entry of its list.
         */
        fun unwrapCompositeException(throwable: Throwable): Throwable {
            return (throwable as CompositeException).exceptions[0]
        }
    }
}
