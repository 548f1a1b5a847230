package app.network.retrofit

import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.CallAdapter
import io.reactivex.Maybe as l

internal class MaybeErrorCallAdapter(private val wrapped: CallAdapter<Any, l<Any>>) :
    CallAdapter<Any, l<Any>> by wrapped {

    /**
     * Only adapt changes; responseType stays delegated. The throwable given to v is mapped by
     * ServerExceptionMapper.Default before reaching l.error.
     */
    override fun adapt(call: Call<Any>): l<Any> =
        wrapped.adapt(call).onErrorResumeNext(::mapError)

    private companion object {
        fun mapError(throwable: Throwable): l<Any> =
            l.error(ServerExceptionMapper.Default.map(throwable))
    }
}
