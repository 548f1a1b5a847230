package app.network.retrofit

import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.CallAdapter
import wl0.h

internal class CompletableErrorCallAdapter(private val wrapped: CallAdapter<Any, h<Any>>) :
    CallAdapter<Any, h<Any>> by wrapped {

    /**
     * Only adapt changes; responseType stays delegated. The throwable given to u is mapped by
     * ServerExceptionMapper.Default before reaching h.g.
     */
    override fun adapt(call: Call<Any>): h<Any> =
        wrapped.adapt(call).u(::mapError)

    private companion object {
        fun mapError(throwable: Throwable): h<Any> =
            h.g(ServerExceptionMapper.Default.map(throwable))
    }
}
