package calladapter

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Call adapters for API methods whose return type is the plain result (no Call, no Rx wrapper):
 * the request runs on the calling thread and the body is returned; a response that is not
 * successful throws HttpException. A Call return type (also used by suspend methods) is left to
 * Retrofit's own factory.
 */
object ResultCallAdapterFactories {

    fun create(): CallAdapter.Factory = ResultCallAdapterFactory()

    private class ResultCallAdapterFactory : CallAdapter.Factory() {

        override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit,
        ): CallAdapter<*, *>? {
            if (getRawType(returnType) == Call::class.java) return null
            return object : CallAdapter<Any, Any?> {
                override fun responseType(): Type = returnType

                override fun adapt(call: Call<Any>): Any? {
                    val response = call.execute()
                    if (!response.isSuccessful) throw HttpException(response)
                    return response.body()
                }
            }
        }
    }
}
