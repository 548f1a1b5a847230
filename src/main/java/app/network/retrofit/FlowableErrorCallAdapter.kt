/*
 * Wraps the RxJava 2 adapter for Single (a0_2). Any error from the adapted Single is replaced by
 * Single.error carrying the result of ServerExceptionMapper.Default, while responseType stays
 * delegated to wrapped.
 */
package app.network.retrofit

import io.reactivex.functions.Function as o_2
import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.CallAdapter
import io.reactivex.Single as a0_2
import io.reactivex.SingleSource as e0_2

internal class FlowableErrorCallAdapter(private val wrapped: CallAdapter<Any, a0_2<Any>>) :
    CallAdapter<Any, a0_2<Any>> by wrapped {

    override fun adapt(call: Call<Any>): a0_2<Any> =
        wrapped.adapt(call).onErrorResumeNext(::mapError.toErrorResumeFunction())

    /**
     * Adapts the Kotlin function to the RxJava Function interface that this onErrorResumeNext
     * overload takes.
     */
    private fun ((Throwable) -> e0_2<Any>).toErrorResumeFunction(): ErrorResumeFunction =
        ErrorResumeFunction(this)

    private class ErrorResumeFunction(private val function: (Throwable) -> e0_2<Any>) :
        o_2<Throwable, e0_2<Any>> {

        override fun apply(o: Throwable): e0_2<Any> = function(o)
    }

    private companion object {
        fun mapError(throwable: Throwable): e0_2<Any> =
            a0_2.error(ServerExceptionMapper.Default.map(throwable))
    }
}
