/*
 * Delegates every Call member except enqueue and clone. enqueue picks a callback wrapper, and
 * clone re-wraps the delegate's clone so copies keep the mapping. Non-2xx responses become an
 * HttpException before mapping, so the caller sees them only through onFailure.
 */
package app.network.retrofit

import app.auction.IdListCallback
import com.cydaza.api.exception.ServerExceptionMapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

// Wraps a call so that unsuccessful responses and failures reach the callback as mapped server exceptions.
internal class ErrorMappingCall(private val delegate: Call<Any>) : Call<Any> by delegate {

    override fun enqueue(callback: Callback<Any>) {
        // Checked first because IdListCallback is also a Callback; otherwise handleResponse would
        // never run.
        if (callback is IdListCallback<*>) {
            @Suppress("UNCHECKED_CAST")
            delegate.enqueue(ExpectedCodesCallback(callback as IdListCallback<Any>))
            return
        }
        delegate.enqueue(ErrorMappingCallback(callback))
    }

    override fun clone(): Call<Any> =
        ErrorMappingCall(delegate.clone())

    private open inner class ErrorMappingCallback(private val delegate: Callback<Any>) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful) {
                delegate.onResponse(call, response)
                return
            }
            // HttpException keeps the response, so the mapper receives its status code and the
            // response itself.
            delegate.onFailure(call, ServerExceptionMapper.Default.map(HttpException(response)))
        }

        override fun onFailure(call: Call<Any>, throwable: Throwable) {
            delegate.onFailure(call, ServerExceptionMapper.Default.map(throwable))
        }
    }

    // Additionally notifies the callback when the response code is one of the codes it expects.
    private inner class ExpectedCodesCallback(
        private val codeAwareDelegate: IdListCallback<Any>,
    ) : ErrorMappingCallback(codeAwareDelegate) {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // Mapping runs first. A 404 listed in ids reaches onFailure with the mapped exception,
            // then handleResponse. A listed 200 reaches onResponse, then handleResponse.
            super.onResponse(call, response)
            if (response.isExpectedResponse()) {
                codeAwareDelegate.handleResponse(call, response)
            }
        }

        private fun <T> Response<T>.isExpectedResponse() =
            codeAwareDelegate.ids.contains(code())
    }
}
