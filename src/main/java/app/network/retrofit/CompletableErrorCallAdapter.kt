package app.network.retrofit

import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.CallAdapter
import io.reactivex.Flowable as h

internal class CompletableErrorCallAdapter(private val wrapped: CallAdapter<Any, h<Any>>) :
    CallAdapter<Any, h<Any>> by wrapped {

    /**
     * Only adapt changes; responseType stays delegated. The throwable given to u is mapped by
     * ServerExceptionMapper.Default before reaching h.error.
     */
    override fun adapt(call: Call<Any>): h<Any> =
        wrapped.adapt(call).onErrorResumeNext(::mapError)

    private companion object {
        fun mapError(throwable: Throwable): h<Any> =
            h.error(ServerExceptionMapper.Default.map(throwable))
    }
}
