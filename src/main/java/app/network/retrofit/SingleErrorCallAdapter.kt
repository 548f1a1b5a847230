package app.network.retrofit

import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.CallAdapter
import wl0.b_2
import wl0.f

internal class SingleErrorCallAdapter(private val wrapped: CallAdapter<Any, b_2>) :
    CallAdapter<Any, b_2> by wrapped {

    /**
     * Only adapt is overridden; responseType comes from the wrapped adapter. Every throwable is
     * mapped with ServerExceptionMapper.Default before b_2.w builds the replacement.
     */
    override fun adapt(call: Call<Any>): b_2 =
        wrapped.adapt(call).I(::mapThrowable)

    private companion object {
        fun mapThrowable(throwable: Throwable): f =
            b_2.w(ServerExceptionMapper.Default.map(throwable))
    }
}
