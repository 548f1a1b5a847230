package app.network.retrofit

import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.CallAdapter
import io.reactivex.Completable as b_2
import io.reactivex.CompletableSource as f

internal class SingleErrorCallAdapter(private val wrapped: CallAdapter<Any, b_2>) :
    CallAdapter<Any, b_2> by wrapped {

    /**
     * Only adapt is overridden; responseType comes from the wrapped adapter. Every throwable is
     * mapped with ServerExceptionMapper.Default before b_2.error builds the replacement.
     */
    override fun adapt(call: Call<Any>): b_2 =
        wrapped.adapt(call).onErrorResumeNext(::mapThrowable)

    private companion object {
        fun mapThrowable(throwable: Throwable): f =
            b_2.error(ServerExceptionMapper.Default.map(throwable))
    }
}
