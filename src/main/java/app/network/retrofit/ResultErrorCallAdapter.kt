/*
 * Wraps the RxJava adapter for Observable (r_2). Any upstream error is re-emitted as
 * Observable.error of the ServerExceptionMapper.Default result, and the other members delegate to
 * wrapped.
 */
package app.network.retrofit

import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.CallAdapter
import io.reactivex.Observable as r_2

internal class ResultErrorCallAdapter(private val wrapped : CallAdapter<Any, r_2<Any>>) :
    CallAdapter<Any, r_2<Any>> by wrapped {

    override fun adapt(call: Call<Any>): r_2<Any> =
        wrapped.adapt(call).onErrorResumeNext(::mapError)

    private companion object {
        fun mapError(throwable: Throwable): r_2<Any> =
            r_2.error(ServerExceptionMapper.Default.map(throwable))
    }
}
