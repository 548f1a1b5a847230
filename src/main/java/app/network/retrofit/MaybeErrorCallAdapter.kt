package app.network.retrofit

import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.CallAdapter
import wl0.l

internal class MaybeErrorCallAdapter(private val wrapped: CallAdapter<Any, l<Any>>) :
    CallAdapter<Any, l<Any>> by wrapped {

    /**
     * Only adapt changes; responseType stays delegated. The throwable given to v is mapped by
     * ServerExceptionMapper.Default before reaching l.j.
     */
    override fun adapt(call: Call<Any>): l<Any> =
        wrapped.adapt(call).v(::mapError)

    private companion object {
        fun mapError(throwable: Throwable): l<Any> =
            l.j(ServerExceptionMapper.Default.map(throwable))
    }
}
